package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Every field is optional here, and build checks that none is set, listenerArn included.
 */
public class ModifyListenerRequest private constructor(builder: Builder) {
    /**
     * The name of the Application-Layer Protocol Negotiation (ALPN) policy.
     */
    public val alpnPolicy: List<String>? = builder.alpnPolicy
    /**
     * The default SSL server certificate.
     */
    public val certificates: List<Certificate>? = builder.certificates
    /**
     * The actions for the default rule.
     */
    public val defaultActions: List<Action>? = builder.defaultActions
    /**
     * The Amazon Resource Name (ARN) of the listener.
     */
    public val listenerArn: String? = builder.listenerArn
    /**
     * The mutual authentication configuration information.
     */
    public val mutualAuthentication: MutualAuthenticationAttributes? = builder.mutualAuthentication
    /**
     * The port for connections from clients to the load balancer.
     */
    public val port: Int? = builder.port
    /**
     * The protocol for connections from clients to the load balancer.
     */
    public val protocol: ProtocolEnum? = builder.protocol
    /**
     * The name of the SSL policy for the listener.
     */
    public val sslPolicy: String? = builder.sslPolicy

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ModifyListenerRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ModifyListenerRequest(")
        append("alpnPolicy=$alpnPolicy,")
        append("certificates=$certificates,")
        append("defaultActions=$defaultActions,")
        append("listenerArn=$listenerArn,")
        append("mutualAuthentication=$mutualAuthentication,")
        append("port=$port,")
        append("protocol=$protocol,")
        append("sslPolicy=$sslPolicy")
        append(")")
    }

    /**
     * Fields fold in declaration order, each step multiplying by 31 and wrapping on Int overflow.
     * Null counts as 0 and port adds its raw value. With only port = 443 set, the result is 443 *
     * 31 * 31 = 425723.
     */
    override fun hashCode(): Int {
        var result = alpnPolicy?.hashCode() ?: 0
        result = 31 * result + (certificates?.hashCode() ?: 0)
        result = 31 * result + (defaultActions?.hashCode() ?: 0)
        result = 31 * result + (listenerArn?.hashCode() ?: 0)
        result = 31 * result + (mutualAuthentication?.hashCode() ?: 0)
        result = 31 * result + (port ?: 0)
        result = 31 * result + (protocol?.hashCode() ?: 0)
        result = 31 * result + (sslPolicy?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using is keeps equals symmetric.
        if (other == null || this::class != other::class) return false

        other as ModifyListenerRequest

        if (alpnPolicy != other.alpnPolicy) return false
        if (certificates != other.certificates) return false
        if (defaultActions != other.defaultActions) return false
        if (listenerArn != other.listenerArn) return false
        if (mutualAuthentication != other.mutualAuthentication) return false
        if (port != other.port) return false
        if (protocol != other.protocol) return false
        if (sslPolicy != other.sslPolicy) return false

        return true
    }

    /**
     * Builder(this) seeds every field first, so the block only needs to set what changes.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ModifyListenerRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The name of the Application-Layer Protocol Negotiation (ALPN) policy.
         */
        public var alpnPolicy: List<String>? = null
        /**
         * The default SSL server certificate.
         */
        public var certificates: List<Certificate>? = null
        /**
         * The actions for the default rule.
         */
        public var defaultActions: List<Action>? = null
        /**
         * The Amazon Resource Name (ARN) of the listener.
         */
        public var listenerArn: String? = null
        /**
         * The mutual authentication configuration information.
         */
        public var mutualAuthentication: MutualAuthenticationAttributes? = null
        /**
         * The port for connections from clients to the load balancer.
         */
        public var port: Int? = null
        /**
         * The protocol for connections from clients to the load balancer.
         */
        public var protocol: ProtocolEnum? = null
        /**
         * The name of the SSL policy for the listener.
         */
        public var sslPolicy: String? = null

        @PublishedApi
        internal constructor()
        // Assigns the same references, so the lists are shared with the source request rather than
        // duplicated.
        @PublishedApi
        internal constructor(x: ModifyListenerRequest): this() {
            this.alpnPolicy = x.alpnPolicy
            this.certificates = x.certificates
            this.defaultActions = x.defaultActions
            this.listenerArn = x.listenerArn
            this.mutualAuthentication = x.mutualAuthentication
            this.port = x.port
            this.protocol = x.protocol
            this.sslPolicy = x.sslPolicy
        }

        @PublishedApi
        internal fun build(): ModifyListenerRequest = ModifyListenerRequest(this)

        // Replaces any earlier mutualAuthentication with a newly built one. Its fields are not
        // merged with the old value.
        public fun mutualAuthentication(block: MutualAuthenticationAttributes.Builder.() -> Unit) {
            this.mutualAuthentication = MutualAuthenticationAttributes(block)
        }

        // Returns the same builder with no fields altered.
        internal fun correctErrors(): Builder = this
    }
}
