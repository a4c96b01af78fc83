/*
 * Builds the HTTP request for GetResourcePolicy: a POST to the root path with a form-url-encoded
 * body. The body carries the Action and Version literals and, when it is set, the ResourceArn. The
 * serializer class creates the request and delegates the body to
 * serializeGetResourcePolicyOperationBody, which describes the input shape and writes it in a
 * single pass.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.ServiceApiVersion
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.GetResourcePolicyRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class GetResourcePolicyOperationSerializer : HttpSerialize<GetResourcePolicyRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetResourcePolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeGetResourcePolicyOperationBody(context, input))
        // setMissing leaves any Content-Type already present on the builder unchanged.
        if (builder.body !is HttpBody.Empty) { builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded") }
        return builder
    }
}

internal fun serializeGetResourcePolicyOperationBody(context: ExecutionContext, input: GetResourcePolicyRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ResourceArn"))
    // The QueryLiteral traits are written for every request, so the body always names
    // Action=GetResourcePolicy and the API version, even if no field is set.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("GetResourcePolicyInput"))
        trait(QueryLiteral("Action", "GetResourcePolicy"))
        trait(QueryLiteral("Version", ServiceApiVersion))
        field(RESOURCEARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null resourceArn is omitted rather than sent empty, which leaves a body holding only
        // the Action and Version pairs.
        input.resourceArn?.let { field(RESOURCEARN_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
