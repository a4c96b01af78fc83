/*
 * Holds the resource policy text returned for a resource. invoke runs the caller's block on a new
 * builder and builds from it, and policy keeps whatever string or null the block left.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetResourcePolicyResponse private constructor(builder: Builder) {
    /**
     * The content of the resource policy.
     */
    public val policy: kotlin.String? = builder.policy

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetResourcePolicyResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The content of the resource policy.
         */
        public var policy: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): GetResourcePolicyResponse = GetResourcePolicyResponse(this)

        /**
         * Returns the same builder, because policy is optional and null needs no correction.
         */
        internal fun correctErrors(): Builder = this
    }
}
