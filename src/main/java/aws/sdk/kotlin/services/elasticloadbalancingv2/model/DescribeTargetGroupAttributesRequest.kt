package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeTargetGroupAttributesRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the target group.
     */
    public val targetGroupArn: kotlin.String? = builder.targetGroupArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeTargetGroupAttributesRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the target group.
         */
        public var targetGroupArn: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): DescribeTargetGroupAttributesRequest = DescribeTargetGroupAttributesRequest(this)
    }
}
