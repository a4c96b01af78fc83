package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateRuleRequest private constructor(builder: Builder) {
    /**
     * The actions.
     */
    public val actions: List<Action>? = builder.actions
    /**
     * The conditions.
     */
    public val conditions: List<RuleCondition>? = builder.conditions
    /**
     * The Amazon Resource Name (ARN) of the listener.
     */
    public val listenerArn: kotlin.String? = builder.listenerArn
    /**
     * The rule priority. A listener can't have multiple rules with the same priority.
     */
    public val priority: kotlin.Int? = builder.priority
    /**
     * The tags to assign to the rule.
     */
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateRuleRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The actions.
         */
        public var actions: List<Action>? = null
        /**
         * The conditions.
         */
        public var conditions: List<RuleCondition>? = null
        /**
         * The Amazon Resource Name (ARN) of the listener.
         */
        public var listenerArn: kotlin.String? = null
        /**
         * The rule priority. A listener can't have multiple rules with the same priority.
         */
        public var priority: kotlin.Int? = null
        /**
         * The tags to assign to the rule.
         */
        public var tags: List<Tag>? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): CreateRuleRequest = CreateRuleRequest(this)
    }
}
