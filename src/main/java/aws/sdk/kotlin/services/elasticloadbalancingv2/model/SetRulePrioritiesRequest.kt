/*
 * Carries the list of rule and priority pairs for a request. build passes the builder's list
 * through unchanged: a null list stays null, and nothing here checks entries for duplicates or
 * missing fields.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SetRulePrioritiesRequest private constructor(builder: Builder) {
    /**
     * The rule priorities.
     */
    public val rulePriorities: List<RulePriorityPair>? = builder.rulePriorities

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): SetRulePrioritiesRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The rule priorities.
         */
        public var rulePriorities: List<RulePriorityPair>? = null

        @kotlin.PublishedApi
        internal constructor()

        /**
         * The constructor reads rulePriorities once, so setting the builder property again after
         * build has no effect on the built object.
         */
        @kotlin.PublishedApi
        internal fun build(): SetRulePrioritiesRequest = SetRulePrioritiesRequest(this)
    }
}
