package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A listener: a port and protocol on a load balancer, with its default actions.
 */
public class Listener private constructor(builder: Builder) {
    /**
     * The Application-Layer Protocol Negotiation (ALPN) policy.
     */
    public val alpnPolicy: List<String>? = builder.alpnPolicy
    /**
     * The default certificate of the listener.
     */
    public val certificates: List<Certificate>? = builder.certificates
    /**
     * The actions of the default rule.
     */
    public val defaultActions: List<Action>? = builder.defaultActions
    /**
     * The Amazon Resource Name (ARN) of the listener.
     */
    public val listenerArn: String? = builder.listenerArn
    /**
     * The Amazon Resource Name (ARN) of the load balancer.
     */
    public val loadBalancerArn: String? = builder.loadBalancerArn
    /**
     * The port the load balancer listens on.
     */
    public val port: Int? = builder.port
    /**
     * The protocol clients use to reach the load balancer.
     */
    public val protocol: ProtocolEnum? = builder.protocol
    /**
     * The security policy for TLS connections.
     */
    public val sslPolicy: String? = builder.sslPolicy

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Listener = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The Application-Layer Protocol Negotiation (ALPN) policy.
         */
        public var alpnPolicy: List<String>? = null
        /**
         * The default certificate of the listener.
         */
        public var certificates: List<Certificate>? = null
        /**
         * The actions of the default rule.
         */
        public var defaultActions: List<Action>? = null
        /**
         * The Amazon Resource Name (ARN) of the listener.
         */
        public var listenerArn: String? = null
        /**
         * The Amazon Resource Name (ARN) of the load balancer.
         */
        public var loadBalancerArn: String? = null
        /**
         * The port the load balancer listens on.
         */
        public var port: Int? = null
        /**
         * The protocol clients use to reach the load balancer.
         */
        public var protocol: ProtocolEnum? = null
        /**
         * The security policy for TLS connections.
         */
        public var sslPolicy: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Listener = Listener(this)
    }
}
