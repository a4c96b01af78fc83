/*
 * Turns an AddListenerCertificatesRequest into an HTTP request for the form-urlencoded query
 * protocol. serialize fixes the method and path, then calls
 * serializeAddListenerCertificatesOperationBody. That function writes the Action and Version
 * literals and the set input members through a FormUrlSerializer, and returns the encoded bytes as
 * the request body. Each certificate is written as a nested struct by
 * serializeCertificateDocument.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.ServiceApiVersion
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.AddListenerCertificatesRequest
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

internal class AddListenerCertificatesOperationSerializer : HttpSerialize<AddListenerCertificatesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: AddListenerCertificatesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every call is a POST to the root path; the operation's fields travel in the form-encoded
        // body.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        val payload = serializeAddListenerCertificatesOperationBody(context, input)
        // The encoded bytes become the body as-is; the body is not streamed.
        builder.body = ByteArrayContent(payload)

        // setMissing leaves any Content-Type already on the builder unchanged and adds the
        // form-urlencoded type only when none is set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }

        return builder
    }
}

/**
 * Builds the form-urlencoded request body for AddListenerCertificates. Members left null are not written.
 */
internal fun serializeAddListenerCertificatesOperationBody(context: ExecutionContext, input: AddListenerCertificatesRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // Descriptors are local to each call, and their serial names are the form keys written into
    // the body.
    val LISTENERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ListenerArn"))
    val CERTIFICATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Certificates"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("AddListenerCertificatesInput"))
        // The Action and Version literals lead every body, even when no input member is set.
        trait(QueryLiteral("Action", "AddListenerCertificates"))
        trait(QueryLiteral("Version", ServiceApiVersion))
        field(LISTENERARN_DESCRIPTOR)
        field(CERTIFICATES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // ListenerArn is written only when set.
        input.listenerArn?.let { field(LISTENERARN_DESCRIPTOR, it) }
        input.certificates?.let {
            // Certificates are written in list order, one nested struct per element, each encoded
            // by serializeCertificateDocument. A null list writes no Certificates entries at all.
            listField(CERTIFICATES_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeCertificateDocument))
                }
            }
        }
    }

    // The serializer holds everything written above, and toByteArray returns the whole encoded
    // form body.
    return serializer.toByteArray()
}
