package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * How a listener checks client certificates.
 */
public class MutualAuthenticationAttributes private constructor(builder: Builder) {
    /**
     * Whether the trust store's certificate authority names are sent to clients.
     */
    public val advertiseTrustStoreCaNames: AdvertiseTrustStoreCaNamesEnum? = builder.advertiseTrustStoreCaNames
    /**
     * Whether expired client certificates are accepted.
     */
    public val ignoreClientCertificateExpiry: Boolean? = builder.ignoreClientCertificateExpiry
    /**
     * The mode, such as off, passthrough or verify.
     */
    public val mode: String? = builder.mode
    /**
     * The Amazon Resource Name (ARN) of the trust store.
     */
    public val trustStoreArn: String? = builder.trustStoreArn
    /**
     * Whether the trust store is still associated with the listener.
     */
    public val trustStoreAssociationStatus: TrustStoreAssociationStatusEnum? = builder.trustStoreAssociationStatus

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): MutualAuthenticationAttributes = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Whether the trust store's certificate authority names are sent to clients.
         */
        public var advertiseTrustStoreCaNames: AdvertiseTrustStoreCaNamesEnum? = null
        /**
         * Whether expired client certificates are accepted.
         */
        public var ignoreClientCertificateExpiry: Boolean? = null
        /**
         * The mode, such as off, passthrough or verify.
         */
        public var mode: String? = null
        /**
         * The Amazon Resource Name (ARN) of the trust store.
         */
        public var trustStoreArn: String? = null
        /**
         * Whether the trust store is still associated with the listener.
         */
        public var trustStoreAssociationStatus: TrustStoreAssociationStatusEnum? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): MutualAuthenticationAttributes = MutualAuthenticationAttributes(this)

        internal fun correctErrors(): Builder = this
    }
}
