/*
 * Turns a CreateListenerRequest into an HTTP request. The serializer class sets the method, path
 * and body, and leaves the body encoding to serializeCreateListenerOperationBody. That function
 * declares one field descriptor per request member and registers them, together with the Action
 * and Version literals, in an object descriptor. It then writes each non-null member through a
 * FormUrlSerializer. Lists of structures go element by element through per-type document
 * functions, and the mutual authentication struct goes through a function imported from the serde
 * package.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.ServiceApiVersion
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.CreateListenerRequest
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

internal class CreateListenerOperationSerializer : HttpSerialize<CreateListenerRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateListenerRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every call is a POST to the root path; the operation's fields travel in the form-encoded
        // body.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        // The body is built in full and wrapped as byte content before the Content-Type check
        // below inspects it.
        val payload = serializeCreateListenerOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // The form Content-Type is only added when there is a body. setMissing keeps any value
        // already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }

        return builder
    }
}

/**
 * Builds the form-urlencoded request body for CreateListener. Members left null are not written.
 */
internal fun serializeCreateListenerOperationBody(context: ExecutionContext, input: CreateListenerRequest): ByteArray {
    // The serializer and every descriptor are created on each call as local values, not kept in
    // fields.
    val serializer = FormUrlSerializer()
    val LOADBALANCERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("LoadBalancerArn"))
    // Protocol is declared as an Enum kind; what gets written for it is the enum's value property,
    // not the Kotlin constant name.
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("Protocol"))
    val PORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("Port"))
    val SSLPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("SslPolicy"))
    val CERTIFICATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Certificates"))
    val DEFAULTACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("DefaultActions"))
    val ALPNPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("AlpnPolicy"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Tags"))
    val MUTUALAUTHENTICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("MutualAuthentication"))

    // Each descriptor used in the struct block below is also registered here, after the name and
    // literal traits.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("CreateListenerInput"))
        // The Action and Version literals lead every body, even when no input member is set.
        trait(QueryLiteral("Action", "CreateListener"))
        trait(QueryLiteral("Version", ServiceApiVersion))
        field(LOADBALANCERARN_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
        field(PORT_DESCRIPTOR)
        field(SSLPOLICY_DESCRIPTOR)
        field(CERTIFICATES_DESCRIPTOR)
        field(DEFAULTACTIONS_DESCRIPTOR)
        field(ALPNPOLICY_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(MUTUALAUTHENTICATION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.loadBalancerArn?.let { field(LOADBALANCERARN_DESCRIPTOR, it) }
        input.protocol?.let { field(PROTOCOL_DESCRIPTOR, it.value) }
        // An Int port such as 443 adds one Port entry. No range check is made here.
        input.port?.let { field(PORT_DESCRIPTOR, it) }
        input.sslPolicy?.let { field(SSLPOLICY_DESCRIPTOR, it) }
        // An empty but non-null list still enters listField with zero elements, while a null list
        // skips the Certificates key entirely.
        input.certificates?.let {
            listField(CERTIFICATES_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeCertificateDocument))
                }
            }
        }
        input.defaultActions?.let {
            listField(DEFAULTACTIONS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeActionDocument))
                }
            }
        }
        // AlpnPolicy holds plain strings, so each element goes through serializeString and needs
        // no document function.
        input.alpnPolicy?.let {
            listField(ALPNPOLICY_DESCRIPTOR) {
                for (el0 in it) serializeString(el0)
            }
        }
        input.tags?.let {
            listField(TAGS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
                }
            }
        }
        // Uses the field overload that takes a serializing function, passing the struct and
        // serializeMutualAuthenticationAttributesDocument together instead of a plain value.
        input.mutualAuthentication?.let { field(MUTUALAUTHENTICATION_DESCRIPTOR, it, ::serializeMutualAuthenticationAttributesDocument) }
    }

    return serializer.toByteArray()
}
