/*
 * Gives each known load balancer state code a singleton object whose value is the wire string, and
 * lets fromValue turn a string back into one of them.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

/**
 * The state code of a load balancer.
 */
public sealed class LoadBalancerStateEnum {
    public abstract val value: kotlin.String

    public object Active : LoadBalancerStateEnum() {
        override val value: kotlin.String = "active"
    }

    public object Provisioning : LoadBalancerStateEnum() {
        override val value: kotlin.String = "provisioning"
    }

    public object ActiveImpaired : LoadBalancerStateEnum() {
        override val value: kotlin.String = "active_impaired"
    }

    public object Failed : LoadBalancerStateEnum() {
        override val value: kotlin.String = "failed"
    }

    /**
     * Holds any code not listed above; as a data class, two instances with equal strings compare
     * equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : LoadBalancerStateEnum()

    public companion object {
        /**
         * For example "failed" gives Failed, while "Active" gives SdkUnknown("Active").
         */
        public fun fromValue(value: kotlin.String): LoadBalancerStateEnum = when (value) {
            "active" -> Active
            "provisioning" -> Provisioning
            "active_impaired" -> ActiveImpaired
            "failed" -> Failed
            else -> SdkUnknown(value)
        }
    }
}
