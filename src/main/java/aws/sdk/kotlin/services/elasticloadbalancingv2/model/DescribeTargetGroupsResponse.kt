package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeTargetGroupsResponse private constructor(builder: Builder) {
    /**
     * If there are additional results, this is the marker for the next set of results. Otherwise, this is null.
     */
    public val nextMarker: kotlin.String? = builder.nextMarker
    /**
     * Information about the target groups.
     */
    public val targetGroups: List<TargetGroup>? = builder.targetGroups

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeTargetGroupsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * If there are additional results, this is the marker for the next set of results. Otherwise, this is null.
         */
        public var nextMarker: kotlin.String? = null
        /**
         * Information about the target groups.
         */
        public var targetGroups: List<TargetGroup>? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): DescribeTargetGroupsResponse = DescribeTargetGroupsResponse(this)
    }
}
