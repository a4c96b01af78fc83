package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SetSecurityGroupsResponse private constructor(builder: Builder) {
    /**
     * The IDs of the security groups associated with the load balancer.
     */
    public val securityGroupIds: List<kotlin.String>? = builder.securityGroupIds

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): SetSecurityGroupsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The IDs of the security groups associated with the load balancer.
         */
        public var securityGroupIds: List<kotlin.String>? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): SetSecurityGroupsResponse = SetSecurityGroupsResponse(this)
    }
}
