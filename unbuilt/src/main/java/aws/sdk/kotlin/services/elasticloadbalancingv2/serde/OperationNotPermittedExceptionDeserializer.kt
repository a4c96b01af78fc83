package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.OperationNotPermittedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class OperationNotPermittedExceptionDeserializer : HttpDeserializer.NonStreaming<OperationNotPermittedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): OperationNotPermittedException {
        val response = call.response

        // A null payload skips parsing, yet correctErrors still runs before build, so the
        // exception is built even when the response has no body.
        return OperationNotPermittedException.Builder().apply {
            if (payload != null) {
                deserializeOperationNotPermittedExceptionError(this, payload)
            }

            correctErrors()
        }.build()
    }
}
