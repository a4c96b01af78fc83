/*
 * Prepares the GetTrustStoreCaCertificatesBundle request as a POST to "/" with a form-url-encoded
 * body. The serializer class sets the method and path, then asks
 * serializeGetTrustStoreCaCertificatesBundleOperationBody for the body bytes. That function
 * declares the query shape, with the Action and Version literals plus a TrustStoreArn field, and
 * writes only the fields that are present on the input.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.ServiceApiVersion
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.GetTrustStoreCaCertificatesBundleRequest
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

internal class GetTrustStoreCaCertificatesBundleOperationSerializer : HttpSerialize<GetTrustStoreCaCertificatesBundleRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetTrustStoreCaCertificatesBundleRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeGetTrustStoreCaCertificatesBundleOperationBody(context, input))
        // Content-Type is added only when no value has already been set on the builder.
        if (builder.body !is HttpBody.Empty) { builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded") }
        return builder
    }
}

internal fun serializeGetTrustStoreCaCertificatesBundleOperationBody(context: ExecutionContext, input: GetTrustStoreCaCertificatesBundleRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val TRUSTSTOREARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TrustStoreArn"))
    // The object descriptor ties the TrustStoreArn field to the constant Action and Version pairs,
    // which are emitted for every request.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("GetTrustStoreCaCertificatesBundleInput"))
        trait(QueryLiteral("Action", "GetTrustStoreCaCertificatesBundle"))
        trait(QueryLiteral("Version", ServiceApiVersion))
        field(TRUSTSTOREARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When trustStoreArn is null, the key is left out entirely, so the body contains only the
        // Action and Version pairs.
        input.trustStoreArn?.let { field(TRUSTSTOREARN_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
