/*
 * Defines the error for a certificate that cannot be found. Its only state is the message, which
 * is passed to the ElasticLoadBalancingV2Exception base when built. Instances come from the
 * companion invoke or from copy, and both go through Builder.build. Equality, hashing and toString
 * all use only the message.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import kotlin.PublishedApi

/**
 * <p>The specified certificate does not exist.</p>
 */
public class CertificateNotFoundException private constructor(builder: Builder) : ElasticLoadBalancingV2Exception(builder.message) {
    init {
        // Every instance is tagged in its error metadata as a Client error type, so code that
        // reads sdkErrorMetadata can tell it apart from service-side faults.
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ServiceErrorMetadata.ErrorType] = aws.smithy.kotlin.runtime.ServiceException.ErrorType.Client
    }


    public companion object {
        /**
         * Lets callers write CertificateNotFoundException { message = "..." }; a block that sets
         * nothing leaves the message null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.elasticloadbalancingv2.model.CertificateNotFoundException {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }

    override fun toString(): String = buildString {
        append("CertificateNotFoundException(")
        append("message=$message")
        append(")")
    }

    /**
     * A null message hashes to 0, which matches equals treating two null messages as equal.
     */
    override fun hashCode(): Int = message?.hashCode() ?:0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CertificateNotFoundException

        if (message != other.message) return false

        return true
    }

    /**
     * Copy this [aws.sdk.kotlin.services.elasticloadbalancingv2.model.CertificateNotFoundException] and optionally change field(s) by calling [block] on its [aws.sdk.kotlin.services.elasticloadbalancingv2.model.CertificateNotFoundException.Builder]
     * @return A new [aws.sdk.kotlin.services.elasticloadbalancingv2.model.CertificateNotFoundException] instance with field(s) changed by [block].
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.elasticloadbalancingv2.model.CertificateNotFoundException {
        // The builder starts with this message, so the default empty block gives a new instance
        // equal to this one.
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {

        public var message: kotlin.String? = null
        @PublishedApi
        internal constructor() {}

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.elasticloadbalancingv2.model.CertificateNotFoundException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.elasticloadbalancingv2.model.CertificateNotFoundException = CertificateNotFoundException(this)

        /**
         * Returns the builder unchanged, since its one nullable field needs no default filled in.
         */
        internal fun correctErrors(): Builder {

            return this
        }
    }


}
