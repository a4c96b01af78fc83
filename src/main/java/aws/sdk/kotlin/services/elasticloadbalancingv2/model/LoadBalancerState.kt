package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The state of a load balancer.
 */
public class LoadBalancerState private constructor(builder: Builder) {
    /**
     * The state code, such as active or provisioning.
     */
    public val code: LoadBalancerStateEnum? = builder.code
    /**
     * Why the load balancer is in this state, if the answer says.
     */
    public val reason: String? = builder.reason

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): LoadBalancerState = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The state code, such as active or provisioning.
         */
        public var code: LoadBalancerStateEnum? = null
        /**
         * Why the load balancer is in this state, if the answer says.
         */
        public var reason: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LoadBalancerState = LoadBalancerState(this)
    }
}
