package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetTrustStoreRevocationContentRequest private constructor(builder: Builder) {
    /**
     * The revocation ID of the revocation file.
     */
    public val revocationId: kotlin.Long? = builder.revocationId
    /**
     * The Amazon Resource Name (ARN) of the trust store.
     */
    public val trustStoreArn: kotlin.String? = builder.trustStoreArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetTrustStoreRevocationContentRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The revocation ID of the revocation file.
         */
        public var revocationId: kotlin.Long? = null
        /**
         * The Amazon Resource Name (ARN) of the trust store.
         */
        public var trustStoreArn: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): GetTrustStoreRevocationContentRequest = GetTrustStoreRevocationContentRequest(this)
    }
}
