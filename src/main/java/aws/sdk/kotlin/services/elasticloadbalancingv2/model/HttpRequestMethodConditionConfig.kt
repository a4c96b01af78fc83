package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A request method condition.
 */
public class HttpRequestMethodConditionConfig private constructor(builder: Builder) {
    /**
     * The request methods to match, such as GET or POST.
     */
    public val values: List<String>? = builder.values

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): HttpRequestMethodConditionConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The request methods to match, such as GET or POST.
         */
        public var values: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): HttpRequestMethodConditionConfig = HttpRequestMethodConditionConfig(this)
    }
}
