package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeTargetGroupsRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the load balancer.
     */
    public val loadBalancerArn: kotlin.String? = builder.loadBalancerArn
    /**
     * The marker for the next set of results. (You received this marker from a previous call.)
     */
    public val marker: kotlin.String? = builder.marker
    /**
     * The names of the target groups.
     */
    public val names: List<kotlin.String>? = builder.names
    /**
     * The maximum number of results to return with this call.
     */
    public val pageSize: kotlin.Int? = builder.pageSize
    /**
     * The Amazon Resource Names (ARN) of the target groups.
     */
    public val targetGroupArns: List<kotlin.String>? = builder.targetGroupArns

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeTargetGroupsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the load balancer.
         */
        public var loadBalancerArn: kotlin.String? = null
        /**
         * The marker for the next set of results. (You received this marker from a previous call.)
         */
        public var marker: kotlin.String? = null
        /**
         * The names of the target groups.
         */
        public var names: List<kotlin.String>? = null
        /**
         * The maximum number of results to return with this call.
         */
        public var pageSize: kotlin.Int? = null
        /**
         * The Amazon Resource Names (ARN) of the target groups.
         */
        public var targetGroupArns: List<kotlin.String>? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): DescribeTargetGroupsRequest = DescribeTargetGroupsRequest(this)
    }
}
