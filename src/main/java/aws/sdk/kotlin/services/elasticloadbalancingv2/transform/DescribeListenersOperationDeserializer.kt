package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.DescribeListenersResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeListenersOperationDeserializer : HttpDeserialize<DescribeListenersResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeListenersResponse {
        val response = call.response
        // Any non-2xx status goes to the error path, which always throws, so no response builder
        // is created for it.
        if (!response.status.isSuccess()) {
            throwDescribeListenersError(context, call)
        }

        val builder = DescribeListenersResponse.Builder()
        val payload = response.body.readAll()
        // A missing body is not an error here: the response is built with every field left unset.
        if (payload != null) {
            deserializeDescribeListenersOperationBody(builder, payload)
        }
        return builder.build()
    }
}
