package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SetIpAddressTypeRequest private constructor(builder: Builder) {
    /**
     * The IP address type.
     */
    public val ipAddressType: IpAddressType? = builder.ipAddressType
    /**
     * The Amazon Resource Name (ARN) of the load balancer.
     */
    public val loadBalancerArn: kotlin.String? = builder.loadBalancerArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): SetIpAddressTypeRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The IP address type.
         */
        public var ipAddressType: IpAddressType? = null
        /**
         * The Amazon Resource Name (ARN) of the load balancer.
         */
        public var loadBalancerArn: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): SetIpAddressTypeRequest = SetIpAddressTypeRequest(this)
    }
}
