package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.CreateTargetGroupRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateTargetGroupOperationSerializer : HttpSerialize<CreateTargetGroupRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateTargetGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is always root; the request content travels in the form-encoded body.
            path = "/"
        }
        builder.body = ByteArrayContent(serializeCreateTargetGroupOperationBody(context, input))
        // setMissing keeps any Content-Type already present and otherwise marks the body as
        // form-encoded.
        if (builder.body !is HttpBody.Empty) { builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded") }
        return builder
    }

}
