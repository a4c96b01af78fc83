/*
 * Maps revocation-type strings to a sealed class. "CRL" becomes the Crl singleton. Any other
 * string, including lowercase "crl", is wrapped in SdkUnknown with its text intact.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

/**
 * The type of a trust store revocation file.
 */
public sealed class RevocationType {
    public abstract val value: kotlin.String

    public object Crl : RevocationType() {
        override val value: kotlin.String = "CRL"
    }

    public data class SdkUnknown(override val value: kotlin.String) : RevocationType()

    public companion object {
        public fun fromValue(value: kotlin.String): RevocationType = when (value) {
            "CRL" -> Crl
            else -> SdkUnknown(value)
        }
    }
}
