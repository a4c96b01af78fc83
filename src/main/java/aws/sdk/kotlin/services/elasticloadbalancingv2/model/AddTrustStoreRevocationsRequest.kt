/*
 * Holds the revocation contents and trust store ARN for a revocation request as an immutable
 * value. Values come only from a Builder: invoke starts from an empty one, and copy starts from
 * one filled with this instance's fields. Each then runs the caller's block before build passes
 * the builder to the private constructor. No field is required or checked here.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AddTrustStoreRevocationsRequest private constructor(builder: Builder) {
    /**
     * The revocation files to add.
     */
    public val revocationContents: List<RevocationContent>? = builder.revocationContents
    /**
     * The Amazon Resource Name (ARN) of the trust store.
     */
    public val trustStoreArn: String? = builder.trustStoreArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): AddTrustStoreRevocationsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AddTrustStoreRevocationsRequest(")
        append("revocationContents=$revocationContents,")
        append("trustStoreArn=$trustStoreArn")
        append(")")
    }

    override fun hashCode(): Int {
        var result = revocationContents?.hashCode() ?: 0
        // For a request with only trustStoreArn set, the hash is 31 * 0 +
        // trustStoreArn.hashCode(), since a null list counts as 0.
        result = 31 * result + (trustStoreArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AddTrustStoreRevocationsRequest

        // Fields are compared in declaration order, and the first mismatch returns false.
        if (revocationContents != other.revocationContents) return false
        if (trustStoreArn != other.trustStoreArn) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): AddTrustStoreRevocationsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The revocation files to add.
         */
        public var revocationContents: List<RevocationContent>? = null
        /**
         * The Amazon Resource Name (ARN) of the trust store.
         */
        public var trustStoreArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        @Suppress("ConvertSecondaryConstructorToPrimary")
        internal constructor(x: AddTrustStoreRevocationsRequest) {
            // Takes the list reference as it is, so the new builder and the source instance share
            // the same list object.
            this.revocationContents = x.revocationContents
            this.trustStoreArn = x.trustStoreArn
        }

        @PublishedApi
        internal fun build(): AddTrustStoreRevocationsRequest = AddTrustStoreRevocationsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
