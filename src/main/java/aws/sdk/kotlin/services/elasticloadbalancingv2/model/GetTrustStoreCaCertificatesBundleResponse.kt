/*
 * Holds the storage location returned for a trust store's CA certificate bundle. invoke applies
 * the block to a fresh builder and constructs the response from it, and location stays null if the
 * block does not set it.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetTrustStoreCaCertificatesBundleResponse private constructor(builder: Builder) {
    /**
     * The ca certificate bundles Amazon S3 URI.
     */
    public val location: kotlin.String? = builder.location

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetTrustStoreCaCertificatesBundleResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The ca certificate bundles Amazon S3 URI.
         */
        public var location: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): GetTrustStoreCaCertificatesBundleResponse = GetTrustStoreCaCertificatesBundleResponse(this)

        /**
         * Returns the builder without changes, since its single field is allowed to be null.
         */
        internal fun correctErrors(): Builder = this
    }
}
