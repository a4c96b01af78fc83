package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ModifyLoadBalancerAttributesRequest private constructor(builder: Builder) {
    /**
     * The load balancer attributes.
     */
    public val attributes: List<LoadBalancerAttribute>? = builder.attributes
    /**
     * The Amazon Resource Name (ARN) of the load balancer.
     */
    public val loadBalancerArn: kotlin.String? = builder.loadBalancerArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ModifyLoadBalancerAttributesRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The load balancer attributes.
         */
        public var attributes: List<LoadBalancerAttribute>? = null
        /**
         * The Amazon Resource Name (ARN) of the load balancer.
         */
        public var loadBalancerArn: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): ModifyLoadBalancerAttributesRequest = ModifyLoadBalancerAttributesRequest(this)
    }
}
