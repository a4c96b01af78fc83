/*
 * Holds the target groups returned when a target group is created. invoke applies the caller's
 * block to a fresh builder and then constructs the response from it. A targetGroups list that the
 * block never sets remains null.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateTargetGroupResponse private constructor(builder: Builder) {
    /**
     * Information about the target group.
     */
    public val targetGroups: List<TargetGroup>? = builder.targetGroups

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateTargetGroupResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Information about the target group.
         */
        public var targetGroups: List<TargetGroup>? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal fun build(): CreateTargetGroupResponse = CreateTargetGroupResponse(this)
    }
}
