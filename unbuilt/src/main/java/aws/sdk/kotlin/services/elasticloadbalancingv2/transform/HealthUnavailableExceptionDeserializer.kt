package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.HealthUnavailableException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class HealthUnavailableExceptionDeserializer : HttpDeserialize<HealthUnavailableException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): HealthUnavailableException {
        val builder = HealthUnavailableException.Builder()
        // If readAll gives no body, the exception is built with only its defaults and no message.
        call.response.body.readAll()?.let { payload ->
            deserializeHealthUnavailableExceptionError(builder, payload)
        }
        return builder.build()
    }
}
