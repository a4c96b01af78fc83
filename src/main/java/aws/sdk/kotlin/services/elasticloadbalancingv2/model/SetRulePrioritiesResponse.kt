/*
 * Holds the rules returned in a response. The DSL invoke fills a Builder, and build copies its
 * rules list into an immutable property. The list may be null when no rules were set.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SetRulePrioritiesResponse private constructor(builder: Builder) {
    /**
     * Information about the rules.
     */
    public val rules: List<Rule>? = builder.rules

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): SetRulePrioritiesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Information about the rules.
         */
        public var rules: List<Rule>? = null

        @kotlin.PublishedApi
        internal constructor()

        /**
         * The constructor reads rules at this point, so the built object keeps the list that was
         * assigned when build was called.
         */
        @kotlin.PublishedApi
        internal fun build(): SetRulePrioritiesResponse = SetRulePrioritiesResponse(this)
    }
}
