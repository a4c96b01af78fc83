/*
 * Maps the IP address type strings of a load balancer to singleton objects, with SdkUnknown
 * holding any other string so that value still returns the text that came in.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

/**
 * The IP address type of a load balancer.
 */
public sealed class IpAddressType {
    public abstract val value: kotlin.String

    public object Ipv4 : IpAddressType() {
        override val value: kotlin.String = "ipv4"
    }

    public object Dualstack : IpAddressType() {
        override val value: kotlin.String = "dualstack"
    }

    public object DualstackWithoutPublicIpv4 : IpAddressType() {
        override val value: kotlin.String = "dualstack-without-public-ipv4"
    }

    public data class SdkUnknown(override val value: kotlin.String) : IpAddressType()

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "IPv4" falls to else and yields
         * SdkUnknown("IPv4").
         */
        public fun fromValue(value: kotlin.String): IpAddressType = when (value) {
            "ipv4" -> Ipv4
            "dualstack" -> Dualstack
            "dualstack-without-public-ipv4" -> DualstackWithoutPublicIpv4
            else -> SdkUnknown(value)
        }
    }
}
