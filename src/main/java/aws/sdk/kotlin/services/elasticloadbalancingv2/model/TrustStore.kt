package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A trust store: the certificate authorities a listener checks client certificates against.
 */
public class TrustStore private constructor(builder: Builder) {
    /**
     * The name of the trust store.
     */
    public val name: String? = builder.name
    /**
     * The status of the trust store, such as ACTIVE or CREATING.
     */
    public val status: String? = builder.status
    /**
     * The Amazon Resource Name (ARN) of the trust store.
     */
    public val trustStoreArn: String? = builder.trustStoreArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TrustStore = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The name of the trust store.
         */
        public var name: String? = null
        /**
         * The status of the trust store, such as ACTIVE or CREATING.
         */
        public var status: String? = null
        /**
         * The Amazon Resource Name (ARN) of the trust store.
         */
        public var trustStoreArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TrustStore = TrustStore(this)

        internal fun correctErrors(): Builder = this
    }
}
