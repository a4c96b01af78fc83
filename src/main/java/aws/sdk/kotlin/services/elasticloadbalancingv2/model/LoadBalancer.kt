package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A load balancer.
 */
public class LoadBalancer private constructor(builder: Builder) {
    /**
     * The public DNS name of the load balancer.
     */
    public val dnsName: String? = builder.dnsName
    /**
     * The IP address type of the load balancer.
     */
    public val ipAddressType: IpAddressType? = builder.ipAddressType
    /**
     * The Amazon Resource Name (ARN) of the load balancer.
     */
    public val loadBalancerArn: String? = builder.loadBalancerArn
    /**
     * The name of the load balancer.
     */
    public val loadBalancerName: String? = builder.loadBalancerName
    /**
     * The IDs of the security groups of the load balancer.
     */
    public val securityGroups: List<String>? = builder.securityGroups
    /**
     * The state of the load balancer.
     */
    public val state: LoadBalancerState? = builder.state
    /**
     * The ID of the virtual private cloud (VPC) of the load balancer.
     */
    public val vpcId: String? = builder.vpcId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): LoadBalancer = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The public DNS name of the load balancer.
         */
        public var dnsName: String? = null
        /**
         * The IP address type of the load balancer.
         */
        public var ipAddressType: IpAddressType? = null
        /**
         * The Amazon Resource Name (ARN) of the load balancer.
         */
        public var loadBalancerArn: String? = null
        /**
         * The name of the load balancer.
         */
        public var loadBalancerName: String? = null
        /**
         * The IDs of the security groups of the load balancer.
         */
        public var securityGroups: List<String>? = null
        /**
         * The state of the load balancer.
         */
        public var state: LoadBalancerState? = null
        /**
         * The ID of the virtual private cloud (VPC) of the load balancer.
         */
        public var vpcId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LoadBalancer = LoadBalancer(this)
    }
}
