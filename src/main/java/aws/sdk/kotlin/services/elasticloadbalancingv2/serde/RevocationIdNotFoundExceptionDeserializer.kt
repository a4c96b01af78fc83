package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.RevocationIdNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class RevocationIdNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<RevocationIdNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): RevocationIdNotFoundException {
        val response = call.response
        val builder = RevocationIdNotFoundException.Builder()
        val payloadOrNull = payload
        // A null payload skips parsing, and the exception is still built from the untouched
        // builder instead of failing.
        if (payloadOrNull != null) {
            deserializeRevocationIdNotFoundExceptionError(builder, payloadOrNull)
        }
        // correctErrors runs on both paths, always before build.
        builder.correctErrors()
        return builder.build()
    }
}
