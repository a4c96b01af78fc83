package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import kotlin.PublishedApi

/**
 * <p>You've reached the limit on the number of listeners per load balancer.</p>
 */
public class TooManyListenersException private constructor(builder: Builder) : ElasticLoadBalancingV2Exception(builder.message) {
    init {
        // Set in init so every instance is tagged as a client-side error in its metadata.
        sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ServiceErrorMetadata.ErrorType] = aws.smithy.kotlin.runtime.ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.elasticloadbalancingv2.model.TooManyListenersException {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {

        public var message: kotlin.String? = null
        @PublishedApi
        internal constructor() {}

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.elasticloadbalancingv2.model.TooManyListenersException = TooManyListenersException(this)

        internal fun correctErrors(): Builder {

            return this
        }
    }
}
