package aws.sdk.kotlin.services.elasticloadbalancingv2.model

/**
 * Base of every error the service returns; the error deserializers fall back to it for codes they do not map.
 */
public open class ElasticLoadBalancingV2Exception : aws.smithy.kotlin.runtime.ServiceException {
    public constructor() : super()

    public constructor(message: kotlin.String?) : super(message)

    public constructor(message: kotlin.String?, cause: kotlin.Throwable?) : super(message, cause)
}
