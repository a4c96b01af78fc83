package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One condition of a rule. Field names the condition; the config that matches it carries the values.
 */
public class RuleCondition private constructor(builder: Builder) {
    /**
     * The condition's field, such as host-header or path-pattern.
     */
    public val field: String? = builder.field
    /**
     * The host header condition.
     */
    public val hostHeaderConfig: HostHeaderConditionConfig? = builder.hostHeaderConfig
    /**
     * The HTTP header condition.
     */
    public val httpHeaderConfig: HttpHeaderConditionConfig? = builder.httpHeaderConfig
    /**
     * The request method condition.
     */
    public val httpRequestMethodConfig: HttpRequestMethodConditionConfig? = builder.httpRequestMethodConfig
    /**
     * The path pattern condition.
     */
    public val pathPatternConfig: PathPatternConditionConfig? = builder.pathPatternConfig
    /**
     * The query string condition.
     */
    public val queryStringConfig: QueryStringConditionConfig? = builder.queryStringConfig
    /**
     * The source IP condition.
     */
    public val sourceIpConfig: SourceIpConditionConfig? = builder.sourceIpConfig
    /**
     * The values of the condition, for the host-header and path-pattern fields only.
     */
    public val values: List<String>? = builder.values

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): RuleCondition = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The condition's field, such as host-header or path-pattern.
         */
        public var field: String? = null
        /**
         * The host header condition.
         */
        public var hostHeaderConfig: HostHeaderConditionConfig? = null
        /**
         * The HTTP header condition.
         */
        public var httpHeaderConfig: HttpHeaderConditionConfig? = null
        /**
         * The request method condition.
         */
        public var httpRequestMethodConfig: HttpRequestMethodConditionConfig? = null
        /**
         * The path pattern condition.
         */
        public var pathPatternConfig: PathPatternConditionConfig? = null
        /**
         * The query string condition.
         */
        public var queryStringConfig: QueryStringConditionConfig? = null
        /**
         * The source IP condition.
         */
        public var sourceIpConfig: SourceIpConditionConfig? = null
        /**
         * The values of the condition, for the host-header and path-pattern fields only.
         */
        public var values: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RuleCondition = RuleCondition(this)
    }
}
