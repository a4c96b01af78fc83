package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetTrustStoreCaCertificatesBundleRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the trust store.
     */
    public val trustStoreArn: kotlin.String? = builder.trustStoreArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetTrustStoreCaCertificatesBundleRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the trust store.
         */
        public var trustStoreArn: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): GetTrustStoreCaCertificatesBundleRequest = GetTrustStoreCaCertificatesBundleRequest(this)
    }
}
