package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.InvalidConfigurationRequestException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds the exception from the XML error body, so callers get a typed error instead of a raw HTTP
 * response.
 */
internal class InvalidConfigurationRequestExceptionDeserializer : HttpDeserialize<InvalidConfigurationRequestException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): InvalidConfigurationRequestException {
        val response = call.response
        val builder = InvalidConfigurationRequestException.Builder()
        // If reading the body yields null, parsing is skipped and an exception with no message is
        // still returned.
        response.body.readAll()?.let { payload -> deserializeInvalidConfigurationRequestExceptionError(builder, payload) }
        return builder.build()
    }
}
