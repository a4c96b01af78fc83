/*
 * Carries the resource ARNs and tags for a tagging call as an immutable value built only through
 * its Builder. Both invoke and copy run a block against a Builder and then call build. Copy seeds
 * the Builder from this instance first, so only the fields the block sets differ.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AddTagsRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the resource.
     */
    public val resourceArns: List<String>? = builder.resourceArns
    /**
     * The tags.
     */
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): AddTagsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AddTagsRequest(")
        // The trailing comma separates the fields, giving for example
        // AddTagsRequest(resourceArns=[a],tags=null).
        append("resourceArns=$resourceArns,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): Int {
        // The order of the fields matters: the resourceArns hash is multiplied by 31 before the
        // tags hash is added, so swapping the two values between fields changes the result.
        var result = resourceArns?.hashCode() ?: 0
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires exactly the same class; the list fields are then compared element by element,
        // in order, under List equality.
        if (other == null || this::class != other::class) return false

        other as AddTagsRequest

        if (resourceArns != other.resourceArns) return false
        if (tags != other.tags) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): AddTagsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the resource.
         */
        public var resourceArns: List<String>? = null
        /**
         * The tags.
         */
        public var tags: List<Tag>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        @Suppress("ConvertSecondaryConstructorToPrimary")
        internal constructor(x: AddTagsRequest) {
            this.resourceArns = x.resourceArns
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): AddTagsRequest = AddTagsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
