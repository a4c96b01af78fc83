package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A source IP condition.
 */
public class SourceIpConditionConfig private constructor(builder: Builder) {
    /**
     * The source addresses to match, in CIDR form.
     */
    public val values: List<String>? = builder.values

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): SourceIpConditionConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The source addresses to match, in CIDR form.
         */
        public var values: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): SourceIpConditionConfig = SourceIpConditionConfig(this)
    }
}
