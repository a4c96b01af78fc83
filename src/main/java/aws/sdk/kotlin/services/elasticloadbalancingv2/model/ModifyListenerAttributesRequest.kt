/*
 * Holds the input for changing a listener's attributes as an immutable value made only through the
 * nested Builder. The companion invoke runs a DSL block on a fresh Builder and builds it, while
 * copy seeds a Builder from an existing instance so fields the block leaves alone keep their
 * values. Equality and hashing compare both properties by value.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ModifyListenerAttributesRequest private constructor(builder: Builder) {
    /**
     * The listener attributes.
     */
    public val attributes: List<ListenerAttribute>? = builder.attributes
    /**
     * The Amazon Resource Name (ARN) of the listener.
     */
    public val listenerArn: String? = builder.listenerArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ModifyListenerAttributesRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ModifyListenerAttributesRequest(")
        append("attributes=$attributes,")
        append("listenerArn=$listenerArn")
        append(")")
    }

    override fun hashCode(): Int {
        var result = attributes?.hashCode() ?: 0
        // Folds listenerArn into the attributes hash with a multiplier of 31, counting null as 0;
        // with no attributes and listenerArn "a", the result is 31 * 0 + 97 = 97.
        result = 31 * result + (listenerArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ModifyListenerAttributesRequest

        if (attributes != other.attributes) return false
        if (listenerArn != other.listenerArn) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ModifyListenerAttributesRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The listener attributes.
         */
        public var attributes: List<ListenerAttribute>? = null
        /**
         * The Amazon Resource Name (ARN) of the listener.
         */
        public var listenerArn: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ModifyListenerAttributesRequest): this() {
            this.attributes = x.attributes
            this.listenerArn = x.listenerArn
        }

        @PublishedApi
        internal fun build(): ModifyListenerAttributesRequest = ModifyListenerAttributesRequest(this)

        // Returns the builder unchanged; no field is checked or filled in.
        internal fun correctErrors(): Builder = this
    }
}
