package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A query string condition.
 */
public class QueryStringConditionConfig private constructor(builder: Builder) {
    /**
     * The key and value pairs to match.
     */
    public val values: List<QueryStringKeyValuePair>? = builder.values

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): QueryStringConditionConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The key and value pairs to match.
         */
        public var values: List<QueryStringKeyValuePair>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): QueryStringConditionConfig = QueryStringConditionConfig(this)
    }
}
