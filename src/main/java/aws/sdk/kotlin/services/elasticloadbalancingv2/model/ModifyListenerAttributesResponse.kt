/*
 * Holds the reply to a listener attribute change as an immutable value wrapping one nullable
 * attribute list, made through the nested Builder. The companion invoke and copy both run a DSL
 * block on a Builder, fresh or seeded from an existing instance, then build it.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ModifyListenerAttributesResponse private constructor(builder: Builder) {
    /**
     * Information about the attributes.
     */
    public val attributes: List<ListenerAttribute>? = builder.attributes

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ModifyListenerAttributesResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ModifyListenerAttributesResponse(")
        append("attributes=$attributes")
        append(")")
    }

    override fun hashCode(): Int {
        // With a single property the hash is just the list's hash, or 0 when the list is null.
        return attributes?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ModifyListenerAttributesResponse

        if (attributes != other.attributes) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ModifyListenerAttributesResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Information about the attributes.
         */
        public var attributes: List<ListenerAttribute>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ModifyListenerAttributesResponse): this() {
            // Takes the source's list reference as is, so the copy and the source share one list.
            this.attributes = x.attributes
        }

        @PublishedApi
        internal fun build(): ModifyListenerAttributesResponse = ModifyListenerAttributesResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
