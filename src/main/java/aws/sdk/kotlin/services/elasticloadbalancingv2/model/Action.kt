package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One action a listener or rule takes on a matching request.
 */
public class Action private constructor(builder: Builder) {
    /**
     * The target groups to forward to, for a forward action.
     */
    public val forwardConfig: ForwardActionConfig? = builder.forwardConfig
    /**
     * Where to send the client, for a redirect action.
     */
    public val redirectConfig: RedirectActionConfig? = builder.redirectConfig
    /**
     * The Amazon Resource Name (ARN) of the single target group to forward to.
     */
    public val targetGroupArn: String? = builder.targetGroupArn
    /**
     * The kind of action.
     */
    public val type: ActionTypeEnum? = builder.type

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Action = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The target groups to forward to, for a forward action.
         */
        public var forwardConfig: ForwardActionConfig? = null
        /**
         * Where to send the client, for a redirect action.
         */
        public var redirectConfig: RedirectActionConfig? = null
        /**
         * The Amazon Resource Name (ARN) of the single target group to forward to.
         */
        public var targetGroupArn: String? = null
        /**
         * The kind of action.
         */
        public var type: ActionTypeEnum? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Action = Action(this)
    }
}
