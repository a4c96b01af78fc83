package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TooManyTargetsException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class TooManyTargetsExceptionDeserializer : HttpDeserialize<TooManyTargetsException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): TooManyTargetsException {
        val response = call.response
        val builder = TooManyTargetsException.Builder()
        // A null body skips parsing and leaves message unset. An exception is still built and
        // returned, not thrown, so the caller decides how to raise it.
        response.body.readAll()?.let { payload ->
            deserializeTooManyTargetsExceptionError(builder, payload)
        }
        return builder.build()
    }
}
