package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import kotlin.PublishedApi

/**
 * Request for creating a listener. Every field is nullable and build only passes the builder to
 * the constructor, so the rules in the field docs, such as exactly one default certificate, are
 * not enforced when the object is built.
 */
public class CreateListenerRequest private constructor(builder: Builder) {
    /**
     * <p>The name of the Application-Layer Protocol Negotiation (ALPN) policy. You can specify one policy name. The following are the possible values:</p>
     * <ul>
     * <li><p><code>HTTP1Only</code></p></li>
     * <li><p><code>HTTP2Only</code></p></li>
     * <li><p><code>HTTP2Optional</code></p></li>
     * <li><p><code>HTTP2Preferred</code></p></li>
     * <li><p><code>None</code></p></li>
     * </ul>
     * <p>For more information, see <a href="https://docs.aws.amazon.com/elasticloadbalancing/latest/application/describe-ssl-policies.html">ALPN Policies</a> in the <i>Application Load Balancers Guide</i>.</p>
     */
    public val alpnPolicy: List<kotlin.String>? = builder.alpnPolicy

    /**
     * <p>[HTTPS listeners] The default SSL server certificate. You must provide exactly one certificate. You can add optional certificates to the certificate list. To create a certificate list, use <a>AddListenerCertificates</a>.</p>
     */
    public val certificates: List<aws.sdk.kotlin.services.elasticloadbalancingv2.model.Certificate>? = builder.certificates

    /**
     * <p>The actions for the default rule. The rule must include one forward action or one or more fixed-response actions.</p>
     * <p>If the action type is <code>forward</code>, you can specify a single target group. The protocol of the target group must be HTTP or HTTPS for an Application Load Balancer. The protocol of the target group must be TCP, TLS, UDP, or TCP_UDP for a Network Load Balancer.</p>
     * <p>[HTTPS listener] If the action type is <code>authenticate-oidc</code>, you authenticate users through an identity provider that is OpenID Connect (OIDC) compliant.</p>
     * <p>[HTTPS listener] If the action type is <code>authenticate-cognito</code>, you authenticate users through the user pools supported by Amazon Cognito.</p>
     * <p>[Application Load Balancer] If the action type is <code>redirect</code>, you redirect specified client requests from one URL to another.</p>
     * <p>[Application Load Balancer] If the action type is <code>fixed-response</code>, you drop specified client requests and return a custom HTTP response.</p>
     */
    public val defaultActions: List<aws.sdk.kotlin.services.elasticloadbalancingv2.model.Action>? = builder.defaultActions

    /**
     * <p>The Amazon Resource Name (ARN) of the load balancer.</p>
     */
    public val loadBalancerArn: kotlin.String? = builder.loadBalancerArn

    /**
     * <p>[HTTPS listeners] The mutual authentication configuration information.</p>
     */
    public val mutualAuthentication: aws.sdk.kotlin.services.elasticloadbalancingv2.model.MutualAuthenticationAttributes? = builder.mutualAuthentication

    /**
     * <p>The port on which the load balancer is listening.</p>
     */
    public val port: kotlin.Int? = builder.port

    /**
     * <p>The protocol for connections from clients to the load balancer. For Application Load Balancers, the supported protocols are HTTP and HTTPS. For Network Load Balancers, the supported protocols are TCP, TLS, UDP, and TCP_UDP.</p>
     */
    public val protocol: aws.sdk.kotlin.services.elasticloadbalancingv2.model.ProtocolEnum? = builder.protocol

    /**
     * <p>[HTTPS listeners] The security policy that defines which protocols and ciphers are supported. For more information, see <a href="https://docs.aws.amazon.com/elasticloadbalancing/latest/application/describe-ssl-policies.html">Security Policies</a> in the <i>Application Load Balancers Guide</i> and <a href="https://docs.aws.amazon.com/elasticloadbalancing/latest/network/create-tls-listener.html#describe-ssl-policies">Security Policies</a> in the <i>Network Load Balancers Guide</i>.</p>
     */
    public val sslPolicy: kotlin.String? = builder.sslPolicy

    /**
     * <p>The tags to assign to the listener.</p>
     */
    public val tags: List<aws.sdk.kotlin.services.elasticloadbalancingv2.model.Tag>? = builder.tags

    /**
     * Runs block on an empty builder; any field the block does not set stays null.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.elasticloadbalancingv2.model.CreateListenerRequest {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }

    /**
     * Every field is printed, including the ARN and tags; lists appear through their own toString.
     */
    override fun toString(): String = buildString {
        append("CreateListenerRequest(")
        append("alpnPolicy=$alpnPolicy,")
        append("certificates=$certificates,")
        append("defaultActions=$defaultActions,")
        append("loadBalancerArn=$loadBalancerArn,")
        append("mutualAuthentication=$mutualAuthentication,")
        append("port=$port,")
        append("protocol=$protocol,")
        append("sslPolicy=$sslPolicy,")
        append("tags=$tags")
        append(")")
    }

    /**
     * Fields fold in declaration order with multiplier 31 and null as 0, so reordering fields
     * changes every hash. With only port = 443 set, each of the three later fields multiplies by
     * 31: 443 * 29791 = 13197413. Larger values wrap on Int overflow without error.
     */
    override fun hashCode(): Int {
        var result = alpnPolicy?.hashCode() ?:0
        result = 31 * result + (certificates?.hashCode() ?:0)
        result = 31 * result + (defaultActions?.hashCode() ?:0)
        result = 31 * result + (loadBalancerArn?.hashCode() ?:0)
        result = 31 * result + (mutualAuthentication?.hashCode() ?:0)
        result = 31 * result + (port?.hashCode() ?:0)
        result = 31 * result + (protocol?.hashCode() ?:0)
        result = 31 * result + (sslPolicy?.hashCode() ?:0)
        result = 31 * result + (tags?.hashCode() ?:0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateListenerRequest

        // Lists compare element by element in order, so the same tags listed in a different order
        // make two requests unequal.
        if (alpnPolicy != other.alpnPolicy) return false
        if (certificates != other.certificates) return false
        if (defaultActions != other.defaultActions) return false
        if (loadBalancerArn != other.loadBalancerArn) return false
        if (mutualAuthentication != other.mutualAuthentication) return false
        if (port != other.port) return false
        if (protocol != other.protocol) return false
        if (sslPolicy != other.sslPolicy) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Copy this [aws.sdk.kotlin.services.elasticloadbalancingv2.model.CreateListenerRequest] and optionally change field(s) by calling [block] on its [aws.sdk.kotlin.services.elasticloadbalancingv2.model.CreateListenerRequest.Builder]
     * @return A new [aws.sdk.kotlin.services.elasticloadbalancingv2.model.CreateListenerRequest] instance with field(s) changed by [block].
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.elasticloadbalancingv2.model.CreateListenerRequest {
        // Starts from a builder seeded with this instance's values; fields the block leaves alone
        // keep their current values.
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * <p>The name of the Application-Layer Protocol Negotiation (ALPN) policy. You can specify one policy name. The following are the possible values:</p>
         * <ul>
         * <li><p><code>HTTP1Only</code></p></li>
         * <li><p><code>HTTP2Only</code></p></li>
         * <li><p><code>HTTP2Optional</code></p></li>
         * <li><p><code>HTTP2Preferred</code></p></li>
         * <li><p><code>None</code></p></li>
         * </ul>
         * <p>For more information, see <a href="https://docs.aws.amazon.com/elasticloadbalancing/latest/application/describe-ssl-policies.html">ALPN Policies</a> in the <i>Application Load Balancers Guide</i>.</p>
         */
        public var alpnPolicy: List<kotlin.String>? = null

        /**
         * <p>[HTTPS listeners] The default SSL server certificate. You must provide exactly one certificate. You can add optional certificates to the certificate list. To create a certificate list, use <a>AddListenerCertificates</a>.</p>
         */
        public var certificates: List<aws.sdk.kotlin.services.elasticloadbalancingv2.model.Certificate>? = null

        /**
         * <p>The actions for the default rule. The rule must include one forward action or one or more fixed-response actions.</p>
         * <p>If the action type is <code>forward</code>, you can specify a single target group. The protocol of the target group must be HTTP or HTTPS for an Application Load Balancer. The protocol of the target group must be TCP, TLS, UDP, or TCP_UDP for a Network Load Balancer.</p>
         * <p>[HTTPS listener] If the action type is <code>authenticate-oidc</code>, you authenticate users through an identity provider that is OpenID Connect (OIDC) compliant.</p>
         * <p>[HTTPS listener] If the action type is <code>authenticate-cognito</code>, you authenticate users through the user pools supported by Amazon Cognito.</p>
         * <p>[Application Load Balancer] If the action type is <code>redirect</code>, you redirect specified client requests from one URL to another.</p>
         * <p>[Application Load Balancer] If the action type is <code>fixed-response</code>, you drop specified client requests and return a custom HTTP response.</p>
         */
        public var defaultActions: List<aws.sdk.kotlin.services.elasticloadbalancingv2.model.Action>? = null

        /**
         * <p>The Amazon Resource Name (ARN) of the load balancer.</p>
         */
        public var loadBalancerArn: kotlin.String? = null

        /**
         * <p>[HTTPS listeners] The mutual authentication configuration information.</p>
         */
        public var mutualAuthentication: aws.sdk.kotlin.services.elasticloadbalancingv2.model.MutualAuthenticationAttributes? = null

        /**
         * <p>The port on which the load balancer is listening.</p>
         */
        public var port: kotlin.Int? = null

        /**
         * <p>The protocol for connections from clients to the load balancer. For Application Load Balancers, the supported protocols are HTTP and HTTPS. For Network Load Balancers, the supported protocols are TCP, TLS, UDP, and TCP_UDP.</p>
         */
        public var protocol: aws.sdk.kotlin.services.elasticloadbalancingv2.model.ProtocolEnum? = null

        /**
         * <p>[HTTPS listeners] The security policy that defines which protocols and ciphers are supported. For more information, see <a href="https://docs.aws.amazon.com/elasticloadbalancing/latest/application/describe-ssl-policies.html">Security Policies</a> in the <i>Application Load Balancers Guide</i> and <a href="https://docs.aws.amazon.com/elasticloadbalancing/latest/network/create-tls-listener.html#describe-ssl-policies">Security Policies</a> in the <i>Network Load Balancers Guide</i>.</p>
         */
        public var sslPolicy: kotlin.String? = null

        /**
         * <p>The tags to assign to the listener.</p>
         */
        public var tags: List<aws.sdk.kotlin.services.elasticloadbalancingv2.model.Tag>? = null

        /**
         * PublishedApi keeps these constructors internal while still letting public inline code
         * call them; outside callers go through invoke or copy.
         */
        @PublishedApi
        internal constructor() {}

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.elasticloadbalancingv2.model.CreateListenerRequest) : this() {
            // Lists and nested objects are assigned by reference, so a copy shares the same list
            // instances as its source.
            this.alpnPolicy = x.alpnPolicy
            this.certificates = x.certificates
            this.defaultActions = x.defaultActions
            this.loadBalancerArn = x.loadBalancerArn
            this.mutualAuthentication = x.mutualAuthentication
            this.port = x.port
            this.protocol = x.protocol
            this.sslPolicy = x.sslPolicy
            this.tags = x.tags
        }

        /**
         * Hands the builder straight to the private constructor, with no checking or copying step
         * in between.
         */
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.elasticloadbalancingv2.model.CreateListenerRequest = CreateListenerRequest(this)

        /**
         * Replaces mutualAuthentication with a value built from block alone. The block does not
         * see the current value, so to amend existing settings, assign a copy of that value
         * instead.
         */
        public fun mutualAuthentication(block: aws.sdk.kotlin.services.elasticloadbalancingv2.model.MutualAuthenticationAttributes.Builder.() -> kotlin.Unit) {
            this.mutualAuthentication = MutualAuthenticationAttributes(block)
        }

        internal fun correctErrors(): Builder {

            return this
        }
    }


}
