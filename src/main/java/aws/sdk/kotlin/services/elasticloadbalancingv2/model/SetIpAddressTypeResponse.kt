/*
 * Holds the IP address type from a response. Its inline invoke applies the block to a fresh
 * Builder, and build copies ipAddressType into the immutable instance, where it may stay null.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SetIpAddressTypeResponse private constructor(builder: Builder) {
    /**
     * The IP address type.
     */
    public val ipAddressType: IpAddressType? = builder.ipAddressType

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): SetIpAddressTypeResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The IP address type.
         */
        public var ipAddressType: IpAddressType? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): SetIpAddressTypeResponse = SetIpAddressTypeResponse(this)
    }
}
