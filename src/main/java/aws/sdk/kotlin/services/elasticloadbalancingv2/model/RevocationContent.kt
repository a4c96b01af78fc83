package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Where a revocation file to add to a trust store is stored.
 */
public class RevocationContent private constructor(builder: Builder) {
    /**
     * The kind of revocation file.
     */
    public val revocationType: RevocationType? = builder.revocationType
    /**
     * The bucket that holds the file.
     */
    public val s3Bucket: String? = builder.s3Bucket
    /**
     * The key of the file in the bucket.
     */
    public val s3Key: String? = builder.s3Key
    /**
     * The version of the file, if the bucket keeps versions.
     */
    public val s3ObjectVersion: String? = builder.s3ObjectVersion

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): RevocationContent = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The kind of revocation file.
         */
        public var revocationType: RevocationType? = null
        /**
         * The bucket that holds the file.
         */
        public var s3Bucket: String? = null
        /**
         * The key of the file in the bucket.
         */
        public var s3Key: String? = null
        /**
         * The version of the file, if the bucket keeps versions.
         */
        public var s3ObjectVersion: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RevocationContent = RevocationContent(this)
    }
}
