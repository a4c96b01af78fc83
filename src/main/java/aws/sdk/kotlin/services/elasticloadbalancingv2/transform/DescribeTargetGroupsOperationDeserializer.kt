package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.DescribeTargetGroupsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DescribeTargetGroupsOperationDeserializer : HttpDeserialize<DescribeTargetGroupsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeTargetGroupsResponse {
        val builder = DescribeTargetGroupsResponse.Builder()
        // throwDescribeTargetGroupsError returns Nothing, so a non-success status never reaches
        // body parsing.
        if (!call.response.status.isSuccess()) {
            throwDescribeTargetGroupsError(context, call)
        }
        val payload = call.response.body.readAll()
        // A missing body gives a response with every field unset, not an error.
        if (payload != null) {
            deserializeDescribeTargetGroupsOperationBody(builder, payload)
        }
        return builder.build()
    }
}
