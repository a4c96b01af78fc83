package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The target groups a forward action sends requests to.
 */
public class ForwardActionConfig private constructor(builder: Builder) {
    /**
     * Whether requests from one client stay with one target group.
     */
    public val targetGroupStickinessConfig: TargetGroupStickinessConfig? = builder.targetGroupStickinessConfig
    /**
     * The target groups and their weights.
     */
    public val targetGroups: List<TargetGroupTuple>? = builder.targetGroups

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ForwardActionConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Whether requests from one client stay with one target group.
         */
        public var targetGroupStickinessConfig: TargetGroupStickinessConfig? = null
        /**
         * The target groups and their weights.
         */
        public var targetGroups: List<TargetGroupTuple>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ForwardActionConfig = ForwardActionConfig(this)
    }
}
