package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.PriorRequestNotCompleteException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PriorRequestNotCompleteExceptionDeserializer : HttpDeserializer.NonStreaming<PriorRequestNotCompleteException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PriorRequestNotCompleteException {
        val response = call.response

        // With no payload, the builder keeps its defaults. correctErrors is always applied before
        // build.
        return PriorRequestNotCompleteException.Builder().apply {
            if (payload != null) {
                deserializePriorRequestNotCompleteExceptionError(this, payload)
            }

            correctErrors()
        }.build()
    }
}
