package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TooManyUniqueTargetGroupsPerLoadBalancerException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class TooManyUniqueTargetGroupsPerLoadBalancerExceptionDeserializer : HttpDeserialize<TooManyUniqueTargetGroupsPerLoadBalancerException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): TooManyUniqueTargetGroupsPerLoadBalancerException {
        val response = call.response
        val builder = TooManyUniqueTargetGroupsPerLoadBalancerException.Builder()
        // When readAll yields null, no XML is parsed. The exception is still built with message
        // left unset rather than failing here.
        response.body.readAll()?.let { payload ->
            deserializeTooManyUniqueTargetGroupsPerLoadBalancerExceptionError(builder, payload)
        }
        // The result is returned to the HTTP layer as a value. This method does not throw it.
        return builder.build()
    }
}
