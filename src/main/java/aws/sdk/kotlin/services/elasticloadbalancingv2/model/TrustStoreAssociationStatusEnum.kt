/*
 * Maps a trust store association status between wire strings and typed values. SdkUnknown holds
 * any string other than "active" or "removed".
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

/**
 * The status of a trust store association.
 */
public sealed class TrustStoreAssociationStatusEnum {
    public abstract val value: kotlin.String

    public object Active : TrustStoreAssociationStatusEnum() {
        override val value: kotlin.String = "active"
    }

    public object Removed : TrustStoreAssociationStatusEnum() {
        override val value: kotlin.String = "removed"
    }

    public data class SdkUnknown(override val value: kotlin.String) : TrustStoreAssociationStatusEnum()

    public companion object {
        /**
         * Matching is exact and case-sensitive. For example, "ACTIVE" yields SdkUnknown("ACTIVE")
         * with the string kept as received.
         */
        public fun fromValue(value: kotlin.String): TrustStoreAssociationStatusEnum = when (value) {
            "active" -> Active
            "removed" -> Removed
            else -> SdkUnknown(value)
        }
    }
}
