package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ModifyListenerRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ModifyListenerOperationSerializer : HttpSerialize<ModifyListenerRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ModifyListenerRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is always the root; nothing from the input is placed in the URL.
        builder.url {
            path = "/"
        }

        val payload = serializeModifyListenerOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // Content-Type is set only for a non-empty body, and only if the header is not already
        // present, so a value set earlier is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}
