/*
 * Maps a target group's IP address type between wire strings and typed values; fromValue is the
 * only way to turn a string back into a subtype.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

/**
 * The IP address type of a target group.
 */
public sealed class TargetGroupIpAddressTypeEnum {
    public abstract val value: kotlin.String

    public object Ipv4 : TargetGroupIpAddressTypeEnum() {
        override val value: kotlin.String = "ipv4"
    }

    public object Ipv6 : TargetGroupIpAddressTypeEnum() {
        override val value: kotlin.String = "ipv6"
    }

    public data class SdkUnknown(override val value: kotlin.String) : TargetGroupIpAddressTypeEnum()

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "IPV4" becomes SdkUnknown("IPV4") rather than
         * Ipv4.
         */
        public fun fromValue(value: kotlin.String): TargetGroupIpAddressTypeEnum = when (value) {
            "ipv4" -> Ipv4
            "ipv6" -> Ipv6
            else -> SdkUnknown(value)
        }
    }
}
