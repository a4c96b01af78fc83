package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ListenerNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListenerNotFoundExceptionDeserializer : HttpDeserialize<ListenerNotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListenerNotFoundException {
        val builder = ListenerNotFoundException.Builder()
        // A null body skips parsing, so the exception is still returned, just without a message.
        call.response.body.readAll()?.let { parsePayload ->
            deserializeListenerNotFoundExceptionError(builder, parsePayload)
        }
        return builder.build()
    }
}
