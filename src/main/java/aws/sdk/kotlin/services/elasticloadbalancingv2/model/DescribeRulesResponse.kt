package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeRulesResponse private constructor(builder: Builder) {
    /**
     * If there are additional results, this is the marker for the next set of results. Otherwise, this is null.
     */
    public val nextMarker: kotlin.String? = builder.nextMarker
    /**
     * Information about the rules.
     */
    public val rules: List<Rule>? = builder.rules

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeRulesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * If there are additional results, this is the marker for the next set of results. Otherwise, this is null.
         */
        public var nextMarker: kotlin.String? = null
        /**
         * Information about the rules.
         */
        public var rules: List<Rule>? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): DescribeRulesResponse = DescribeRulesResponse(this)
    }
}
