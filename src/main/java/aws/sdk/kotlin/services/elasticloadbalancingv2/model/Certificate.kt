package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A server certificate attached to a listener.
 */
public class Certificate private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the certificate.
     */
    public val certificateArn: String? = builder.certificateArn
    /**
     * Whether this is the listener's default certificate.
     */
    public val isDefault: Boolean? = builder.isDefault

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Certificate = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the certificate.
         */
        public var certificateArn: String? = null
        /**
         * Whether this is the listener's default certificate.
         */
        public var isDefault: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Certificate = Certificate(this)
    }
}
