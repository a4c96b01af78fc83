package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AddTrustStoreRevocationsResponse private constructor(builder: Builder) {
    /**
     * Information about the revocation file added to the trust store.
     */
    public val trustStoreRevocations: List<TrustStoreRevocation>? = builder.trustStoreRevocations

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): AddTrustStoreRevocationsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Information about the revocation file added to the trust store.
         */
        public var trustStoreRevocations: List<TrustStoreRevocation>? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): AddTrustStoreRevocationsResponse = AddTrustStoreRevocationsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
