/*
 * Carries the load balancer attributes returned after a change, as a possibly null list taken from
 * the builder when build runs.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ModifyLoadBalancerAttributesResponse private constructor(builder: Builder) {
    /**
     * Information about the load balancer attributes.
     */
    public val attributes: List<LoadBalancerAttribute>? = builder.attributes

    public companion object {
        /**
         * Creates a Builder, applies the block, then builds; attributes stays null when the block
         * leaves it unset.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ModifyLoadBalancerAttributesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Information about the load balancer attributes.
         */
        public var attributes: List<LoadBalancerAttribute>? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): ModifyLoadBalancerAttributesResponse = ModifyLoadBalancerAttributesResponse(this)
    }
}
