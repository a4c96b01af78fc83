package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A revocation file added to a trust store.
 */
public class TrustStoreRevocation private constructor(builder: Builder) {
    /**
     * The number of revoked certificates in the file.
     */
    public val numberOfRevokedEntries: Long? = builder.numberOfRevokedEntries
    /**
     * The ID of the revocation file.
     */
    public val revocationId: Long? = builder.revocationId
    /**
     * The kind of revocation file.
     */
    public val revocationType: RevocationType? = builder.revocationType
    /**
     * The Amazon Resource Name (ARN) of the trust store.
     */
    public val trustStoreArn: String? = builder.trustStoreArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TrustStoreRevocation = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The number of revoked certificates in the file.
         */
        public var numberOfRevokedEntries: Long? = null
        /**
         * The ID of the revocation file.
         */
        public var revocationId: Long? = null
        /**
         * The kind of revocation file.
         */
        public var revocationType: RevocationType? = null
        /**
         * The Amazon Resource Name (ARN) of the trust store.
         */
        public var trustStoreArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TrustStoreRevocation = TrustStoreRevocation(this)

        internal fun correctErrors(): Builder = this
    }
}
