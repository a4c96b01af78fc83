package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A path pattern condition.
 */
public class PathPatternConditionConfig private constructor(builder: Builder) {
    /**
     * The regular expressions the path is matched against.
     */
    public val regexValues: List<String>? = builder.regexValues
    /**
     * The path patterns to match.
     */
    public val values: List<String>? = builder.values

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PathPatternConditionConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The regular expressions the path is matched against.
         */
        public var regexValues: List<String>? = null
        /**
         * The path patterns to match.
         */
        public var values: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PathPatternConditionConfig = PathPatternConditionConfig(this)
    }
}
