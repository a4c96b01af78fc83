/*
 * Models a tags-added result with no fields, so an instance built through invoke holds no data and
 * the builder block has nothing to set.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AddTagsResponse private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): AddTagsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): AddTagsResponse = AddTagsResponse(this)
    }
}
