package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeListenersRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Names (ARN) of the listeners.
     */
    public val listenerArns: List<kotlin.String>? = builder.listenerArns
    /**
     * The Amazon Resource Name (ARN) of the load balancer.
     */
    public val loadBalancerArn: kotlin.String? = builder.loadBalancerArn
    /**
     * The marker for the next set of results. (You received this marker from a previous call.)
     */
    public val marker: kotlin.String? = builder.marker
    /**
     * The maximum number of results to return with this call.
     */
    public val pageSize: kotlin.Int? = builder.pageSize

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeListenersRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Names (ARN) of the listeners.
         */
        public var listenerArns: List<kotlin.String>? = null
        /**
         * The Amazon Resource Name (ARN) of the load balancer.
         */
        public var loadBalancerArn: kotlin.String? = null
        /**
         * The marker for the next set of results. (You received this marker from a previous call.)
         */
        public var marker: kotlin.String? = null
        /**
         * The maximum number of results to return with this call.
         */
        public var pageSize: kotlin.Int? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): DescribeListenersRequest = DescribeListenersRequest(this)
    }
}
