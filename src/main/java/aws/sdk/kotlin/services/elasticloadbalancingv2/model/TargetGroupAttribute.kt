package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One attribute of a target group.
 */
public class TargetGroupAttribute private constructor(builder: Builder) {
    /**
     * The name of the attribute.
     */
    public val key: String? = builder.key
    /**
     * The value of the attribute.
     */
    public val value: String? = builder.value

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TargetGroupAttribute = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The name of the attribute.
         */
        public var key: String? = null
        /**
         * The value of the attribute.
         */
        public var value: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TargetGroupAttribute = TargetGroupAttribute(this)

        internal fun correctErrors(): Builder = this
    }
}
