package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Where a redirect action sends the client. Parts left null keep their value from the original request.
 */
public class RedirectActionConfig private constructor(builder: Builder) {
    /**
     * The host name.
     */
    public val host: String? = builder.host
    /**
     * The absolute path, starting with a slash.
     */
    public val path: String? = builder.path
    /**
     * The port, as text.
     */
    public val port: String? = builder.port
    /**
     * The protocol, HTTP or HTTPS.
     */
    public val protocol: String? = builder.protocol
    /**
     * The query string, without the leading question mark.
     */
    public val query: String? = builder.query
    /**
     * The HTTP redirect code, permanent or temporary.
     */
    public val statusCode: RedirectActionStatusCodeEnum? = builder.statusCode

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): RedirectActionConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The host name.
         */
        public var host: String? = null
        /**
         * The absolute path, starting with a slash.
         */
        public var path: String? = null
        /**
         * The port, as text.
         */
        public var port: String? = null
        /**
         * The protocol, HTTP or HTTPS.
         */
        public var protocol: String? = null
        /**
         * The query string, without the leading question mark.
         */
        public var query: String? = null
        /**
         * The HTTP redirect code, permanent or temporary.
         */
        public var statusCode: RedirectActionStatusCodeEnum? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RedirectActionConfig = RedirectActionConfig(this)
    }
}
