package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One key and value of a query string condition.
 */
public class QueryStringKeyValuePair private constructor(builder: Builder) {
    /**
     * The key; null matches any key.
     */
    public val key: String? = builder.key
    /**
     * The value.
     */
    public val value: String? = builder.value

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): QueryStringKeyValuePair = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The key; null matches any key.
         */
        public var key: String? = null
        /**
         * The value.
         */
        public var value: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): QueryStringKeyValuePair = QueryStringKeyValuePair(this)
    }
}
