package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ModifyLoadBalancerAttributesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ModifyLoadBalancerAttributesOperationDeserializer : HttpDeserialize<ModifyLoadBalancerAttributesResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ModifyLoadBalancerAttributesResponse {
        val response = call.response
        // Failing statuses go to the error path before the body is read.
        if (!response.status.isSuccess()) {
            throwModifyLoadBalancerAttributesError(context, call)
        }

        val builder = ModifyLoadBalancerAttributesResponse.Builder()
        // A null body skips parsing, so the response is built with its members unset.
        response.body.readAll()?.let { deserializeModifyLoadBalancerAttributesOperationBody(builder, it) }
        return builder.build()
    }
}
