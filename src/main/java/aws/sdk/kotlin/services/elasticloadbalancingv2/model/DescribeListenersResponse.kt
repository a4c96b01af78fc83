package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeListenersResponse private constructor(builder: Builder) {
    /**
     * Information about the listeners.
     */
    public val listeners: List<Listener>? = builder.listeners
    /**
     * If there are additional results, this is the marker for the next set of results. Otherwise, this is null.
     */
    public val nextMarker: kotlin.String? = builder.nextMarker

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeListenersResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Information about the listeners.
         */
        public var listeners: List<Listener>? = null
        /**
         * If there are additional results, this is the marker for the next set of results. Otherwise, this is null.
         */
        public var nextMarker: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): DescribeListenersResponse = DescribeListenersResponse(this)
    }
}
