package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeLoadBalancersRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Names (ARN) of the load balancers.
     */
    public val loadBalancerArns: List<kotlin.String>? = builder.loadBalancerArns
    /**
     * The marker for the next set of results.
     */
    public val marker: kotlin.String? = builder.marker
    /**
     * The names of the load balancers.
     */
    public val names: List<kotlin.String>? = builder.names
    /**
     * The maximum number of results to return with this call.
     */
    public val pageSize: kotlin.Int? = builder.pageSize

    /**
     * Null fields print as "null", so an empty request still lists all four names.
     */
    override fun toString(): kotlin.String = buildString {
        append("DescribeLoadBalancersRequest(")
        append("loadBalancerArns=$loadBalancerArns,")
        append("marker=$marker,")
        append("names=$names,")
        append("pageSize=$pageSize")
        append(")")
    }

    /**
     * Null fields add 0 and pageSize adds its own value, so an all-null request hashes to 0.
     * Fields are folded in the same order that equals compares them.
     */
    override fun hashCode(): kotlin.Int {
        var result = loadBalancerArns?.hashCode() ?: 0
        result = 31 * result + (marker?.hashCode() ?: 0)
        result = 31 * result + (names?.hashCode() ?: 0)
        result = 31 * result + (pageSize ?: 0)
        return result
    }

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeLoadBalancersRequest

        // Lists compare element by element in order, so ["a","b"] and ["b","a"] make two requests
        // unequal.
        if (loadBalancerArns != other.loadBalancerArns) return false
        if (marker != other.marker) return false
        if (names != other.names) return false
        if (pageSize != other.pageSize) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeLoadBalancersRequest = Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeLoadBalancersRequest = Builder().apply(block).build()
    }

    /**
     * Every field is optional and stays null unless it is set.
     */
    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Names (ARN) of the load balancers.
         */
        public var loadBalancerArns: List<kotlin.String>? = null
        /**
         * The marker for the next set of results.
         */
        public var marker: kotlin.String? = null
        /**
         * The names of the load balancers.
         */
        public var names: List<kotlin.String>? = null
        /**
         * The maximum number of results to return with this call.
         */
        public var pageSize: kotlin.Int? = null

        /**
         * PublishedApi lets the public inline copy and invoke call these internal members from the
         * caller's code.
         */
        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: DescribeLoadBalancersRequest) : this() {
            // Takes the same list references as x. Nothing here copies them.
            this.loadBalancerArns = x.loadBalancerArns
            this.marker = x.marker
            this.names = x.names
            this.pageSize = x.pageSize
        }

        @kotlin.PublishedApi
        internal fun build(): DescribeLoadBalancersRequest = DescribeLoadBalancersRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
