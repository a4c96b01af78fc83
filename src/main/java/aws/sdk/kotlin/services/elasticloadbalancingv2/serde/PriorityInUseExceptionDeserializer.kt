package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.PriorityInUseException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PriorityInUseExceptionDeserializer : HttpDeserializer.NonStreaming<PriorityInUseException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PriorityInUseException {
        val response = call.response

        // Parsing is skipped for a null body, but correctErrors and build run either way, so a
        // PriorityInUseException is always returned.
        return PriorityInUseException.Builder().apply {
            if (payload != null) {
                deserializePriorityInUseExceptionError(this, payload)
            }

            correctErrors()
        }.build()
    }
}
