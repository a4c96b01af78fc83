/*
 * Holds the trust stores returned after a trust store change, built through the inline companion
 * invoke.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ModifyTrustStoreResponse private constructor(builder: Builder) {
    /**
     * Information about the modified trust store.
     */
    public val trustStores: List<TrustStore>? = builder.trustStores

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ModifyTrustStoreResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Information about the modified trust store.
         */
        public var trustStores: List<TrustStore>? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): ModifyTrustStoreResponse = ModifyTrustStoreResponse(this)

        /**
         * Returns this builder untouched; it alters no field before build.
         */
        internal fun correctErrors(): Builder = this
    }
}
