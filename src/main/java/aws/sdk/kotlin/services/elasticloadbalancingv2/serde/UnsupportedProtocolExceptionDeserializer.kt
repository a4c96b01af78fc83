package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.UnsupportedProtocolException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UnsupportedProtocolExceptionDeserializer : HttpDeserializer.NonStreaming<UnsupportedProtocolException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UnsupportedProtocolException {
        val response = call.response
        val builder = UnsupportedProtocolException.Builder()
        val payloadOrNull = payload
        // Parsing runs only for a non-null payload. Without one, the builder stays empty, yet
        // correctErrors and build still produce the exception.
        if (payloadOrNull != null) {
            deserializeUnsupportedProtocolExceptionError(builder, payloadOrNull)
        }
        builder.correctErrors()
        return builder.build()
    }
}
