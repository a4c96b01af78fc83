package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.UnsupportedProtocolException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UnsupportedProtocolExceptionDeserializer : HttpDeserialize<UnsupportedProtocolException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UnsupportedProtocolException {
        val response = call.response
        val builder = UnsupportedProtocolException.Builder()
        // With a null body nothing is parsed, and the built exception carries no message. It is
        // returned for the caller to raise.
        response.body.readAll()?.let { payload ->
            deserializeUnsupportedProtocolExceptionError(builder, payload)
        }
        return builder.build()
    }
}
