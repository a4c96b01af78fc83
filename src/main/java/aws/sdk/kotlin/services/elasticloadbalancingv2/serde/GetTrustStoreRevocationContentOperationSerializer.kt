/*
 * Builds the HTTP request for GetTrustStoreRevocationContent as a form-url encoded POST to the
 * root path. serialize sets the method and path, and it takes its body from
 * serializeGetTrustStoreRevocationContentOperationBody. That function writes the Action and
 * Version literals plus the trust store ARN and the revocation ID, each only when it is non-null.
 * A request with both members null still carries the two literals.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.ServiceApiVersion
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.GetTrustStoreRevocationContentRequest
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

internal class GetTrustStoreRevocationContentOperationSerializer : HttpSerialize<GetTrustStoreRevocationContentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetTrustStoreRevocationContentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeGetTrustStoreRevocationContentOperationBody(context, input))
        // The Content-Type header is added only for a non-empty body and only when the header is
        // not already set.
        if (builder.body !is HttpBody.Empty) { builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded") }
        return builder
    }
}

/**
 * Builds the form-url body for the GetTrustStoreRevocationContent call: the trust store ARN and the
 * revocation ID.
 */
internal fun serializeGetTrustStoreRevocationContentOperationBody(context: ExecutionContext, input: GetTrustStoreRevocationContentRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // RevocationId is declared with the Long kind to match the request's Long member, so it is
    // written as a number, not as a quoted string.
    val REVOCATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, FormUrlSerialName("RevocationId"))
    val TRUSTSTOREARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TrustStoreArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("GetTrustStoreRevocationContentInput"))
        // Action and Version come from traits on the object descriptor, so they are written for
        // every request whatever the input holds.
        trait(QueryLiteral("Action", "GetTrustStoreRevocationContent"))
        trait(QueryLiteral("Version", ServiceApiVersion))
        field(REVOCATIONID_DESCRIPTOR)
        field(TRUSTSTOREARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null member is left out of the body entirely rather than sent empty.
        input.trustStoreArn?.let { field(TRUSTSTOREARN_DESCRIPTOR, it) }
        input.revocationId?.let { field(REVOCATIONID_DESCRIPTOR, it) }
    }

    // The serializer keeps all written pairs until this call, which returns them as the encoded
    // body bytes.
    return serializer.toByteArray()
}
