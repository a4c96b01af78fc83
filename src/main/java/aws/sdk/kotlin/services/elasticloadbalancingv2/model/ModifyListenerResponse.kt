/*
 * Holds the listeners returned after a listener change, set once through a Builder and read-only
 * afterwards.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ModifyListenerResponse private constructor(builder: Builder) {
    /**
     * Information about the modified listener.
     */
    public val listeners: List<Listener>? = builder.listeners

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ModifyListenerResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Information about the modified listener.
         */
        public var listeners: List<Listener>? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): ModifyListenerResponse = ModifyListenerResponse(this)
    }
}
