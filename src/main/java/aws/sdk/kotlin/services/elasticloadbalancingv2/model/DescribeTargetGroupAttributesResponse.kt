/*
 * Holds the attributes returned for a target group. The list is taken from a DSL builder when
 * build runs, and invoke chains builder creation, the caller's block and build. An unset list
 * stays null instead of becoming empty.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeTargetGroupAttributesResponse private constructor(builder: Builder) {
    /**
     * Information about the target group attributes.
     */
    public val attributes: List<TargetGroupAttribute>? = builder.attributes

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeTargetGroupAttributesResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Information about the target group attributes.
         */
        public var attributes: List<TargetGroupAttribute>? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): DescribeTargetGroupAttributesResponse = DescribeTargetGroupAttributesResponse(this)

        /**
         * Returns the builder untouched, because the one field may be null and there is nothing to
         * correct.
         */
        internal fun correctErrors(): Builder = this
    }
}
