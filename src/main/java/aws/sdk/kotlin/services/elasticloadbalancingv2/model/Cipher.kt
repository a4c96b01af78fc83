package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import kotlin.PublishedApi

/**
 * <p>Information about a cipher used in a predefined security policy.</p>
 */
public class Cipher private constructor(builder: Builder) {
    /**
     * <p>The name of the cipher.</p>
     */
    public val name: kotlin.String? = builder.name

    /**
     * <p>The priority of the cipher.</p>
     */
    public val priority: kotlin.Int? = builder.priority

    /**
     * Builder fields the block leaves unset stay null; build performs no checks.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.elasticloadbalancingv2.model.Cipher {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }

    override fun toString(): String = buildString {
        append("Cipher(")
        append("name=$name,")
        append("priority=$priority")
        append(")")
    }

    /**
     * Fields fold in declaration order with multiplier 31, with null counting as 0. For example,
     * name = null and priority = 5 gives 31 * 0 + 5 = 5.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?:0
        result = 31 * result + (priority?.hashCode() ?:0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Cipher

        // Both fields must match, and two nulls count as equal, so two empty Cipher instances are
        // equal.
        if (name != other.name) return false
        if (priority != other.priority) return false

        return true
    }

    /**
     * Copy this [aws.sdk.kotlin.services.elasticloadbalancingv2.model.Cipher] and optionally change field(s) by calling [block] on its [aws.sdk.kotlin.services.elasticloadbalancingv2.model.Cipher.Builder]
     * @return A new [aws.sdk.kotlin.services.elasticloadbalancingv2.model.Cipher] instance with field(s) changed by [block].
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.elasticloadbalancingv2.model.Cipher {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * <p>The name of the cipher.</p>
         */
        public var name: kotlin.String? = null

        /**
         * <p>The priority of the cipher.</p>
         */
        public var priority: kotlin.Int? = null

        @PublishedApi
        internal constructor() {}

        /**
         * Seeds the builder from an existing instance, so copy changes only the fields its block
         * sets.
         */
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.elasticloadbalancingv2.model.Cipher) : this() {
            this.name = x.name
            this.priority = x.priority
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.elasticloadbalancingv2.model.Cipher = Cipher(this)

        internal fun correctErrors(): Builder {

            return this
        }
    }


}
