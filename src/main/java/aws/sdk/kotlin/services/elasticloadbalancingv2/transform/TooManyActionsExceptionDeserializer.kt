package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TooManyActionsException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class TooManyActionsExceptionDeserializer : HttpDeserialize<TooManyActionsException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): TooManyActionsException {
        val response = call.response
        val builder = TooManyActionsException.Builder()
        // If readAll returns null there is no payload to parse, and the exception is built with no
        // message.
        res@ response.body.readAll()?.let { payload ->
            deserializeTooManyActionsExceptionError(builder, payload)
        }
        return builder.build()
    }
}
