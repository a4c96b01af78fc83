package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ResourceNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceNotFoundException {
        val response = call.response
        val builder = ResourceNotFoundException.Builder()
        val payloadOrNull = payload
        // A null payload skips parsing, and the exception is still built from the untouched
        // builder instead of failing.
        if (payloadOrNull != null) {
            deserializeResourceNotFoundExceptionError(builder, payloadOrNull)
        }
        // correctErrors runs on both paths, always before build.
        builder.correctErrors()
        return builder.build()
    }
}
