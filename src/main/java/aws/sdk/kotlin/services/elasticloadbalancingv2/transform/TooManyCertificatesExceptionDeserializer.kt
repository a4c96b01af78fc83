package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TooManyCertificatesException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class TooManyCertificatesExceptionDeserializer : HttpDeserialize<TooManyCertificatesException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): TooManyCertificatesException {
        val response = call.response
        val builder = TooManyCertificatesException.Builder()
        // A null body from readAll skips parsing. The exception is still returned, just without a
        // message.
        res@ response.body.readAll()?.let { payload ->
            deserializeTooManyCertificatesExceptionError(builder, payload)
        }
        return builder.build()
    }
}
