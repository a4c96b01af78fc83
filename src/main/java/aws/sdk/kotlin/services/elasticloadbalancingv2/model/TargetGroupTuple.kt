package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A target group and its weight in a forward action.
 */
public class TargetGroupTuple private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the target group.
     */
    public val targetGroupArn: String? = builder.targetGroupArn
    /**
     * The share of requests this target group gets, relative to the others.
     */
    public val weight: Int? = builder.weight

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TargetGroupTuple = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the target group.
         */
        public var targetGroupArn: String? = null
        /**
         * The share of requests this target group gets, relative to the others.
         */
        public var weight: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TargetGroupTuple = TargetGroupTuple(this)
    }
}
