/*
 * Wraps the certificate list returned after adding listener certificates in an immutable value. A
 * Builder collects the field and build passes it to the private constructor. The companion invoke
 * starts from an empty Builder, while copy starts from one filled by the secondary constructor, so
 * unchanged fields carry over.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AddListenerCertificatesResponse private constructor(builder: Builder) {
    /**
     * Information about the certificates in the certificate list.
     */
    public val certificates: List<Certificate>? = builder.certificates

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): AddListenerCertificatesResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AddListenerCertificatesResponse(")
        // With no list set, this prints AddListenerCertificatesResponse(certificates=null).
        append("certificates=$certificates")
        append(")")
    }

    override fun hashCode(): Int {
        // Uses only the list's hash, or 0 when null, which keeps equal responses hashing alike
        // since equals also compares only this list.
        return certificates?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AddListenerCertificatesResponse

        if (certificates != other.certificates) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): AddListenerCertificatesResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Information about the certificates in the certificate list.
         */
        public var certificates: List<Certificate>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        @Suppress("ConvertSecondaryConstructorToPrimary")
        internal constructor(x: AddListenerCertificatesResponse) {
            this.certificates = x.certificates
        }

        @PublishedApi
        internal fun build(): AddListenerCertificatesResponse = AddListenerCertificatesResponse(this)

        // Changes nothing and returns the same builder, with a null field left as null.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
