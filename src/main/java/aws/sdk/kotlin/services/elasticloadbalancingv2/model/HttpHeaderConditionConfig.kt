package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An HTTP header condition.
 */
public class HttpHeaderConditionConfig private constructor(builder: Builder) {
    /**
     * The name of the header.
     */
    public val httpHeaderName: String? = builder.httpHeaderName
    /**
     * The header values to match.
     */
    public val values: List<String>? = builder.values

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): HttpHeaderConditionConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The name of the header.
         */
        public var httpHeaderName: String? = null
        /**
         * The header values to match.
         */
        public var values: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): HttpHeaderConditionConfig = HttpHeaderConditionConfig(this)
    }
}
