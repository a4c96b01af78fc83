package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SetSecurityGroupsRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the load balancer.
     */
    public val loadBalancerArn: kotlin.String? = builder.loadBalancerArn
    /**
     * The IDs of the security groups.
     */
    public val securityGroups: List<kotlin.String>? = builder.securityGroups

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): SetSecurityGroupsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the load balancer.
         */
        public var loadBalancerArn: kotlin.String? = null
        /**
         * The IDs of the security groups.
         */
        public var securityGroups: List<kotlin.String>? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): SetSecurityGroupsRequest = SetSecurityGroupsRequest(this)
    }
}
