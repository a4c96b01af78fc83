/*
 * Holds the listeners returned when a listener is created. The list is read from a DSL builder at
 * build time, and invoke runs the block and builds in one step. The field stays null when the
 * block leaves it unset.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateListenerResponse private constructor(builder: Builder) {
    /**
     * Information about the listener.
     */
    public val listeners: List<Listener>? = builder.listeners

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateListenerResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Information about the listener.
         */
        public var listeners: List<Listener>? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): CreateListenerResponse = CreateListenerResponse(this)
    }
}
