/*
 * Holds one page of load balancer results along with a marker that tells the caller whether more
 * results follow. Instances are created only through Builder: the companion invoke runs a block on
 * a new Builder, and copy starts a Builder from an existing instance. Either way, build hands the
 * Builder to the private constructor, which reads both fields into read-only properties. equals,
 * hashCode and toString all work from those two values.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeLoadBalancersResponse private constructor(builder: Builder) {
    /**
     * Information about the load balancers.
     */
    public val loadBalancers: List<LoadBalancer>? = builder.loadBalancers
    /**
     * The marker to use when requesting the next set of results.
     */
    public val nextMarker: kotlin.String? = builder.nextMarker

    override fun toString(): kotlin.String = buildString {
        append("DescribeLoadBalancersResponse(")
        append("loadBalancers=$loadBalancers,")
        append("nextMarker=$nextMarker")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Each field is folded in with the factor 31, and a null field counts as 0, so an instance
        // with both fields null hashes to 0.
        var result = loadBalancers?.hashCode() ?: 0
        result = 31 * result + (nextMarker?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeLoadBalancersResponse

        if (loadBalancers != other.loadBalancers) return false
        if (nextMarker != other.nextMarker) return false

        return true
    }

    /**
     * With the default empty block, this returns an equal but separate instance that reuses the
     * same list reference.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeLoadBalancersResponse = Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeLoadBalancersResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Information about the load balancers.
         */
        public var loadBalancers: List<LoadBalancer>? = null
        /**
         * The marker to use when requesting the next set of results.
         */
        public var nextMarker: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: DescribeLoadBalancersResponse) : this() {
            this.loadBalancers = x.loadBalancers
            this.nextMarker = x.nextMarker
        }

        @kotlin.PublishedApi
        internal fun build(): DescribeLoadBalancersResponse = DescribeLoadBalancersResponse(this)

        /**
         * Returns the builder unchanged; nothing is filled in or adjusted.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
