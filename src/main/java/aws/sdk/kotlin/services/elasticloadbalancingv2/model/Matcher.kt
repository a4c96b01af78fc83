package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The codes a target must answer a health check with to count as healthy.
 */
public class Matcher private constructor(builder: Builder) {
    /**
     * The gRPC codes, such as "0" or "0-99".
     */
    public val grpcCode: String? = builder.grpcCode
    /**
     * The HTTP codes, such as "200", "200,202" or "200-299".
     */
    public val httpCode: String? = builder.httpCode

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Matcher = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The gRPC codes, such as "0" or "0-99".
         */
        public var grpcCode: String? = null
        /**
         * The HTTP codes, such as "200", "200,202" or "200-299".
         */
        public var httpCode: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Matcher = Matcher(this)
    }
}
