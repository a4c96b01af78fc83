/*
 * Turns a ModifyTrustStoreRequest into an HTTP request for a query-style API: the serializer class
 * sets a POST to the root path and delegates the body to serializeModifyTrustStoreOperationBody.
 * That function describes the request as a form-url object with fixed Action and Version literals
 * plus four optional string fields, then encodes only the fields that are present. The resulting
 * bytes become the request body, and a form-url-encoded Content-Type is added unless one is
 * already set.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.ServiceApiVersion
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ModifyTrustStoreRequest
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
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral

internal class ModifyTrustStoreOperationSerializer : HttpSerialize<ModifyTrustStoreRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ModifyTrustStoreRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Every operation of this query protocol posts to the root path; the operation is named in
        // the body, not in the URL.
        builder.url {
            path = "/"
        }
        // The whole body is built eagerly into a byte array before the request is returned.
        builder.body = ByteArrayContent(serializeModifyTrustStoreOperationBody(context, input))
        // setMissing leaves any Content-Type already on the builder unchanged.
        if (builder.body !is HttpBody.Empty) { builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded") }
        return builder
    }
}

internal fun serializeModifyTrustStoreOperationBody(context: ExecutionContext, input: ModifyTrustStoreRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // The descriptors are rebuilt on every call; each maps a request property to its form
    // parameter name.
    val CACERTIFICATESBUNDLES3BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("CaCertificatesBundleS3Bucket"))
    val CACERTIFICATESBUNDLES3KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("CaCertificatesBundleS3Key"))
    val CACERTIFICATESBUNDLES3OBJECTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("CaCertificatesBundleS3ObjectVersion"))
    val TRUSTSTOREARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TrustStoreArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("ModifyTrustStoreInput"))
        // The Action and Version literals are written on every call, even when all four fields are
        // null, so the smallest body holds only these two pairs.
        trait(QueryLiteral("Action", "ModifyTrustStore"))
        trait(QueryLiteral("Version", ServiceApiVersion))
        field(CACERTIFICATESBUNDLES3BUCKET_DESCRIPTOR)
        field(CACERTIFICATESBUNDLES3KEY_DESCRIPTOR)
        field(CACERTIFICATESBUNDLES3OBJECTVERSION_DESCRIPTOR)
        field(TRUSTSTOREARN_DESCRIPTOR)
    }
    
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are skipped rather than sent empty; for example, with only trustStoreArn
        // set, the body carries Action, Version and TrustStoreArn.
        input.caCertificatesBundleS3Bucket?.let { field(CACERTIFICATESBUNDLES3BUCKET_DESCRIPTOR, it) }
        input.caCertificatesBundleS3Key?.let { field(CACERTIFICATESBUNDLES3KEY_DESCRIPTOR, it) }
        input.caCertificatesBundleS3ObjectVersion?.let { field(CACERTIFICATESBUNDLES3OBJECTVERSION_DESCRIPTOR, it) }
        input.trustStoreArn?.let { field(TRUSTSTOREARN_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
