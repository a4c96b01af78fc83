/*
 * Builds the HTTP request for AddTrustStoreRevocations as a form-url encoded POST to the root
 * path. serialize sets the method and path, then takes the body from
 * serializeAddTrustStoreRevocationsOperationBody. That function describes the input with field
 * descriptors and writes the Action and Version literals together with whichever members are
 * present. Each entry of the revocation list is written by serializeRevocationContentDocument, so
 * this file only handles the list wrapper and the ARN.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.ServiceApiVersion
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.AddTrustStoreRevocationsRequest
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
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class AddTrustStoreRevocationsOperationSerializer : HttpSerialize<AddTrustStoreRevocationsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: AddTrustStoreRevocationsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeAddTrustStoreRevocationsOperationBody(context, input))
        // setMissing fills Content-Type only when no value is there yet, so a header set earlier
        // on the builder is kept.
        if (builder.body !is HttpBody.Empty) { builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded") }
        return builder
    }
}

/**
 * Builds the form-url body for the AddTrustStoreRevocations call: the trust store ARN and the list
 * of revocation files, each written as a nested struct.
 */
internal fun serializeAddTrustStoreRevocationsOperationBody(context: ExecutionContext, input: AddTrustStoreRevocationsRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // The descriptors are rebuilt on every call. The name passed to FormUrlSerialName is the key
    // that appears in the encoded body. Each QueryLiteral trait adds a fixed key and value pair
    // whatever the input holds.
    val REVOCATIONCONTENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("RevocationContents"))
    val TRUSTSTOREARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TrustStoreArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("AddTrustStoreRevocationsInput"))
        trait(QueryLiteral("Action", "AddTrustStoreRevocations"))
        trait(QueryLiteral("Version", ServiceApiVersion))
        field(REVOCATIONCONTENTS_DESCRIPTOR)
        field(TRUSTSTOREARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null ARN is left out of the body instead of being sent as an empty value.
        input.trustStoreArn?.let { field(TRUSTSTOREARN_DESCRIPTOR, it) }
        // A null list leaves RevocationContents out; an empty one still goes through listField.
        if (input.revocationContents != null) {
            listField(REVOCATIONCONTENTS_DESCRIPTOR) {
                for (el0 in input.revocationContents) {
                    // Each element is passed through asSdkSerializable with
                    // serializeRevocationContentDocument, so its members are written nested under
                    // this list entry, in list order.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeRevocationContentDocument))
                }
            }
        }
    }

    return serializer.toByteArray()
}
