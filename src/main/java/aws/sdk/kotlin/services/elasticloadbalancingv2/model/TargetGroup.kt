package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A target group: where requests go, and how its targets are health checked.
 */
public class TargetGroup private constructor(builder: Builder) {
    /**
     * Whether health checks are on.
     */
    public val healthCheckEnabled: Boolean? = builder.healthCheckEnabled
    /**
     * The time, in seconds, between health checks of one target.
     */
    public val healthCheckIntervalSeconds: Int? = builder.healthCheckIntervalSeconds
    /**
     * The path the health check requests.
     */
    public val healthCheckPath: String? = builder.healthCheckPath
    /**
     * The port of the health check, or "traffic-port".
     */
    public val healthCheckPort: String? = builder.healthCheckPort
    /**
     * The protocol of the health check.
     */
    public val healthCheckProtocol: ProtocolEnum? = builder.healthCheckProtocol
    /**
     * The time, in seconds, after which a health check with no answer fails.
     */
    public val healthCheckTimeoutSeconds: Int? = builder.healthCheckTimeoutSeconds
    /**
     * The number of passed checks in a row before a target counts as healthy.
     */
    public val healthyThresholdCount: Int? = builder.healthyThresholdCount
    /**
     * The IP address type of the targets.
     */
    public val ipAddressType: TargetGroupIpAddressTypeEnum? = builder.ipAddressType
    /**
     * The Amazon Resource Names (ARN) of the load balancers that route to this target group.
     */
    public val loadBalancerArns: List<String>? = builder.loadBalancerArns
    /**
     * The codes a healthy target answers with.
     */
    public val matcher: Matcher? = builder.matcher
    /**
     * The port the targets receive traffic on.
     */
    public val port: Int? = builder.port
    /**
     * The protocol used to reach the targets.
     */
    public val protocol: ProtocolEnum? = builder.protocol
    /**
     * The protocol version, such as HTTP1, HTTP2 or GRPC.
     */
    public val protocolVersion: String? = builder.protocolVersion
    /**
     * The port the target control agent listens on.
     */
    public val targetControlPort: Int? = builder.targetControlPort
    /**
     * The Amazon Resource Name (ARN) of the target group.
     */
    public val targetGroupArn: String? = builder.targetGroupArn
    /**
     * The name of the target group.
     */
    public val targetGroupName: String? = builder.targetGroupName
    /**
     * How targets are named: instance, ip, lambda or alb.
     */
    public val targetType: TargetTypeEnum? = builder.targetType
    /**
     * The number of failed checks in a row before a target counts as unhealthy.
     */
    public val unhealthyThresholdCount: Int? = builder.unhealthyThresholdCount
    /**
     * The ID of the virtual private cloud (VPC) of the targets.
     */
    public val vpcId: String? = builder.vpcId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TargetGroup = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Whether health checks are on.
         */
        public var healthCheckEnabled: Boolean? = null
        /**
         * The time, in seconds, between health checks of one target.
         */
        public var healthCheckIntervalSeconds: Int? = null
        /**
         * The path the health check requests.
         */
        public var healthCheckPath: String? = null
        /**
         * The port of the health check, or "traffic-port".
         */
        public var healthCheckPort: String? = null
        /**
         * The protocol of the health check.
         */
        public var healthCheckProtocol: ProtocolEnum? = null
        /**
         * The time, in seconds, after which a health check with no answer fails.
         */
        public var healthCheckTimeoutSeconds: Int? = null
        /**
         * The number of passed checks in a row before a target counts as healthy.
         */
        public var healthyThresholdCount: Int? = null
        /**
         * The IP address type of the targets.
         */
        public var ipAddressType: TargetGroupIpAddressTypeEnum? = null
        /**
         * The Amazon Resource Names (ARN) of the load balancers that route to this target group.
         */
        public var loadBalancerArns: List<String>? = null
        /**
         * The codes a healthy target answers with.
         */
        public var matcher: Matcher? = null
        /**
         * The port the targets receive traffic on.
         */
        public var port: Int? = null
        /**
         * The protocol used to reach the targets.
         */
        public var protocol: ProtocolEnum? = null
        /**
         * The protocol version, such as HTTP1, HTTP2 or GRPC.
         */
        public var protocolVersion: String? = null
        /**
         * The port the target control agent listens on.
         */
        public var targetControlPort: Int? = null
        /**
         * The Amazon Resource Name (ARN) of the target group.
         */
        public var targetGroupArn: String? = null
        /**
         * The name of the target group.
         */
        public var targetGroupName: String? = null
        /**
         * How targets are named: instance, ip, lambda or alb.
         */
        public var targetType: TargetTypeEnum? = null
        /**
         * The number of failed checks in a row before a target counts as unhealthy.
         */
        public var unhealthyThresholdCount: Int? = null
        /**
         * The ID of the virtual private cloud (VPC) of the targets.
         */
        public var vpcId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TargetGroup = TargetGroup(this)
    }
}
