/*
 * Builds the HTTP request for the ModifyListener call: a POST to the root path whose body is the
 * form-url encoding of the request. The body function declares a descriptor for each request
 * member and tags the struct with Action and Version literals. It writes each non-null member,
 * handing certificates, actions and mutual authentication to their own document serializers.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.ServiceApiVersion
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ModifyListenerRequest
import aws.sdk.kotlin.services.elasticloadbalancingv2.serde.serializeMutualAuthenticationAttributesDocument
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
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class ModifyListenerOperationSerializer : HttpSerialize<ModifyListenerRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ModifyListenerRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        // The body is fully encoded to a byte array up front and wrapped as ByteArrayContent.
        val payload = serializeModifyListenerOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder and adds the form type only
            // when none is present.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

internal fun serializeModifyListenerOperationBody(context: ExecutionContext, input: ModifyListenerRequest): ByteArray {
    val serializer = FormUrlSerializer()

    val ALPNPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("AlpnPolicy"))
    val CERTIFICATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Certificates"))
    val DEFAULTACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("DefaultActions"))
    val LISTENERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ListenerArn"))
    val MUTUALAUTHENTICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("MutualAuthentication"))
    val PORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("Port"))
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("Protocol"))
    val SSLPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("SslPolicy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("ModifyListenerInput"))
        // These literals put Action=ModifyListener and Version=ServiceApiVersion into the body
        // alongside the members, which is how the query protocol names the operation.
        trait(QueryLiteral("Action", "ModifyListener"))
        trait(QueryLiteral("Version", ServiceApiVersion))
        field(ALPNPOLICY_DESCRIPTOR)
        field(CERTIFICATES_DESCRIPTOR)
        field(DEFAULTACTIONS_DESCRIPTOR)
        field(LISTENERARN_DESCRIPTOR)
        field(MUTUALAUTHENTICATION_DESCRIPTOR)
        field(PORT_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
        field(SSLPOLICY_DESCRIPTOR)
    }

    // Each member is written only when non-null. An absent list is omitted, while a present but
    // empty list is still passed to listField.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.alpnPolicy?.let { listField(ALPNPOLICY_DESCRIPTOR) {
            for(el0 in it) {
                serializeString(el0)
            }
        } }
        // Certificate and action elements are structs, so each is wrapped with its document
        // serializer and written as a nested member.
        input.certificates?.let { listField(CERTIFICATES_DESCRIPTOR) {
            for(el0 in it) {
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeCertificateDocument))
            }
        } }
        input.defaultActions?.let { listField(DEFAULTACTIONS_DESCRIPTOR) {
            for(el0 in it) {
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeActionDocument))
            }
        } }
        input.listenerArn?.let { field(LISTENERARN_DESCRIPTOR, it) }
        input.port?.let { field(PORT_DESCRIPTOR, it) }
        // Protocol is sent as its enum's wire value, not the Kotlin name.
        input.protocol?.let { field(PROTOCOL_DESCRIPTOR, it.value) }
        input.sslPolicy?.let { field(SSLPOLICY_DESCRIPTOR, it) }
        // Mutual authentication is a single nested struct written through its own serializer,
        // placed last after the scalar members.
        input.mutualAuthentication?.let { field(MUTUALAUTHENTICATION_DESCRIPTOR, it, ::serializeMutualAuthenticationAttributesDocument) }
    }
    // toByteArray returns everything written above, literals included.
    return serializer.toByteArray()
}
