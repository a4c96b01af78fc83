/*
 * Holds the two inputs for adding certificates to a listener as an immutable value that can only
 * be made through its Builder. The companion invoke and copy both run a caller's block on a
 * Builder and then call build. Build hands the builder to the private constructor, so each
 * property takes the builder's value at that moment. Nothing checks the fields, so either may stay
 * null.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AddListenerCertificatesRequest private constructor(builder: Builder) {
    /**
     * The certificate to add.
     */
    public val certificates: List<Certificate>? = builder.certificates
    /**
     * The Amazon Resource Name (ARN) of the listener.
     */
    public val listenerArn: String? = builder.listenerArn

    public companion object {
        /**
         * Lets callers write AddListenerCertificatesRequest { listenerArn = ... } and get a built
         * value in one step.
         */
        public operator fun invoke(block: Builder.() -> Unit): AddListenerCertificatesRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AddListenerCertificatesRequest(")
        append("certificates=$certificates,")
        append("listenerArn=$listenerArn")
        append(")")
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so a request with both fields null gets 31 * 0 + 0 = 0.
        var result = certificates?.hashCode() ?: 0
        result = 31 * result + (listenerArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AddListenerCertificatesRequest

        if (certificates != other.certificates) return false
        if (listenerArn != other.listenerArn) return false

        return true
    }

    /**
     * Because this is inline, the Builder constructor and build are marked PublishedApi so they
     * can be called from here; an empty block gives a copy equal to this one.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): AddListenerCertificatesRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The certificate to add.
         */
        public var certificates: List<Certificate>? = null
        /**
         * The Amazon Resource Name (ARN) of the listener.
         */
        public var listenerArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        @Suppress("ConvertSecondaryConstructorToPrimary")
        internal constructor(x: AddListenerCertificatesRequest) {
            this.certificates = x.certificates
            this.listenerArn = x.listenerArn
        }

        @PublishedApi
        internal fun build(): AddListenerCertificatesRequest = AddListenerCertificatesRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
