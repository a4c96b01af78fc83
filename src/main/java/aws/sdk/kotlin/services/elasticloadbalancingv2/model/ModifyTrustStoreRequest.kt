package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ModifyTrustStoreRequest private constructor(builder: Builder) {
    /**
     * The Amazon S3 bucket for the ca certificates bundle.
     */
    public val caCertificatesBundleS3Bucket: kotlin.String? = builder.caCertificatesBundleS3Bucket
    /**
     * The Amazon S3 path for the ca certificates bundle.
     */
    public val caCertificatesBundleS3Key: kotlin.String? = builder.caCertificatesBundleS3Key
    /**
     * The Amazon S3 object version for the ca certificates bundle. If undefined the current version is used.
     */
    public val caCertificatesBundleS3ObjectVersion: kotlin.String? = builder.caCertificatesBundleS3ObjectVersion
    /**
     * The Amazon Resource Name (ARN) of the trust store.
     */
    public val trustStoreArn: kotlin.String? = builder.trustStoreArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ModifyTrustStoreRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The Amazon S3 bucket for the ca certificates bundle.
         */
        public var caCertificatesBundleS3Bucket: kotlin.String? = null
        /**
         * The Amazon S3 path for the ca certificates bundle.
         */
        public var caCertificatesBundleS3Key: kotlin.String? = null
        /**
         * The Amazon S3 object version for the ca certificates bundle. If undefined the current version is used.
         */
        public var caCertificatesBundleS3ObjectVersion: kotlin.String? = null
        /**
         * The Amazon Resource Name (ARN) of the trust store.
         */
        public var trustStoreArn: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): ModifyTrustStoreRequest = ModifyTrustStoreRequest(this)
    }
}
