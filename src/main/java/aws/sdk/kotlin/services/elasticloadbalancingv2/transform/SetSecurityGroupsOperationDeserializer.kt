package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.SetSecurityGroupsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class SetSecurityGroupsOperationDeserializer : HttpDeserialize<SetSecurityGroupsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): SetSecurityGroupsResponse {
        val response = call.response
        // A non-success status goes to the error path before any body is read as a response.
        if (!response.status.isSuccess()) { throwSetSecurityGroupsError(context, call) }
        val builder = SetSecurityGroupsResponse.Builder()
        // readAll can yield null; parsing is then skipped and build() runs on an unfilled builder.
        response.body.readAll()?.also { deserializeSetSecurityGroupsOperationBody(builder, it) }
        return builder.build()
    }
}
