package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A listener rule: conditions, and the actions taken when they match.
 */
public class Rule private constructor(builder: Builder) {
    /**
     * The actions of the rule.
     */
    public val actions: List<Action>? = builder.actions
    /**
     * The conditions of the rule.
     */
    public val conditions: List<RuleCondition>? = builder.conditions
    /**
     * Whether this is the listener's default rule.
     */
    public val default: Boolean? = builder.default
    /**
     * The priority, as text; "default" for the default rule.
     */
    public val priority: String? = builder.priority
    /**
     * The Amazon Resource Name (ARN) of the rule.
     */
    public val ruleArn: String? = builder.ruleArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Rule = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The actions of the rule.
         */
        public var actions: List<Action>? = null
        /**
         * The conditions of the rule.
         */
        public var conditions: List<RuleCondition>? = null
        /**
         * Whether this is the listener's default rule.
         */
        public var default: Boolean? = null
        /**
         * The priority, as text; "default" for the default rule.
         */
        public var priority: String? = null
        /**
         * The Amazon Resource Name (ARN) of the rule.
         */
        public var ruleArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Rule = Rule(this)
    }
}
