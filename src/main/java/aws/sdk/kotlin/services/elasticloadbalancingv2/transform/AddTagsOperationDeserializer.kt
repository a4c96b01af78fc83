package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.AddTagsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AddTagsOperationDeserializer : HttpDeserialize<AddTagsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): AddTagsResponse {
        // Any non-2xx status goes to the error path, which always throws.
        if (!call.response.status.isSuccess()) {
            throwAddTagsError(context, call)
        }
        // The result has no members, so a successful body is not read.
        return AddTagsResponse.Builder().build()
    }
}
