package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Stickiness across the target groups of a forward action.
 */
public class TargetGroupStickinessConfig private constructor(builder: Builder) {
    /**
     * How long, in seconds, a client stays with the same target group.
     */
    public val durationSeconds: Int? = builder.durationSeconds
    /**
     * Whether target group stickiness is on.
     */
    public val enabled: Boolean? = builder.enabled

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TargetGroupStickinessConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * How long, in seconds, a client stays with the same target group.
         */
        public var durationSeconds: Int? = null
        /**
         * Whether target group stickiness is on.
         */
        public var enabled: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TargetGroupStickinessConfig = TargetGroupStickinessConfig(this)

        internal fun correctErrors(): Builder = this
    }
}
