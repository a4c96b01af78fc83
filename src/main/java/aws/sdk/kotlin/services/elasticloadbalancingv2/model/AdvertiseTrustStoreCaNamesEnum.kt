/*
 * Maps "on" and "off" to two singleton objects and any other string to SdkUnknown, so fromValue
 * never throws and value always returns the string it was given.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

/**
 * Whether the trust store CA certificate names are advertised.
 */
public sealed class AdvertiseTrustStoreCaNamesEnum {
    public abstract val value: kotlin.String

    public object On : AdvertiseTrustStoreCaNamesEnum() {
        override val value: kotlin.String = "on"
    }

    public object Off : AdvertiseTrustStoreCaNamesEnum() {
        override val value: kotlin.String = "off"
    }

    /**
     * Matching in fromValue is exact and case-sensitive, so "ON" lands here rather than in On.
     */
    public data class SdkUnknown(override val value: kotlin.String) : AdvertiseTrustStoreCaNamesEnum()

    public companion object {
        public fun fromValue(value: kotlin.String): AdvertiseTrustStoreCaNamesEnum = when (value) {
            "on" -> On
            "off" -> Off
            else -> SdkUnknown(value)
        }
    }
}
