package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A host header condition.
 */
public class HostHeaderConditionConfig private constructor(builder: Builder) {
    /**
     * The host names to match; any one matching is enough.
     */
    public val values: List<String>? = builder.values

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): HostHeaderConditionConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The host names to match; any one matching is enough.
         */
        public var values: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): HostHeaderConditionConfig = HostHeaderConditionConfig(this)
    }
}
