package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.RuleNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class RuleNotFoundExceptionDeserializer : HttpDeserialize<RuleNotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): RuleNotFoundException {
        val response = call.response
        val builder = RuleNotFoundException.Builder()

        // If readAll gives null, nothing is parsed and the exception is built with no message.
        val payload = response.body.readAll()
        payload?.let {
            deserializeRuleNotFoundExceptionError(builder, it)
        }

        return builder.build()
    }
}
