package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A rule and the priority to give it.
 */
public class RulePriorityPair private constructor(builder: Builder) {
    /**
     * The new priority of the rule.
     */
    public val priority: Int? = builder.priority
    /**
     * The Amazon Resource Name (ARN) of the rule.
     */
    public val ruleArn: String? = builder.ruleArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): RulePriorityPair = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The new priority of the rule.
         */
        public var priority: Int? = null
        /**
         * The Amazon Resource Name (ARN) of the rule.
         */
        public var ruleArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RulePriorityPair = RulePriorityPair(this)
    }
}
