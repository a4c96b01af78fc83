package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.PriorityInUseException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PriorityInUseExceptionDeserializer : HttpDeserialize<PriorityInUseException> {
    /**
     * Builds the exception from the response body alone; the context is not read.
     */
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall) : PriorityInUseException {
        val builder = PriorityInUseException.Builder()

        // With no body the exception is built with no message instead of failing.
        call.response.body.readAll()?.let { payload ->
            deserializePriorityInUseExceptionError(builder, payload)
        }

        return builder.build()
    }
}
