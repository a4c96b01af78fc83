/*
 * Turns an AddTagsRequest into an HTTP request for the form-urlencoded query protocol. serialize
 * sets a POST to the root path and takes its body from serializeAddTagsOperationBody. That
 * function writes the Action and Version literals, then ResourceArns as a list of strings and Tags
 * as a list of nested structs, each encoded by serializeTagDocument. The returned byte array is
 * the complete request body.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.ServiceApiVersion
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.AddTagsRequest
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

internal class AddTagsOperationSerializer : HttpSerialize<AddTagsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: AddTagsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every call is a POST to the root path; the operation's fields travel in the form-encoded
        // body.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        val payload = serializeAddTagsOperationBody(context, input)
        // The encoded form bytes are used directly as the body content.
        builder.body = ByteArrayContent(payload)

        // setMissing adds the form-urlencoded Content-Type only when the builder does not already
        // have one.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }

        return builder
    }
}

/**
 * Builds the form-urlencoded request body for AddTags. Members left null are not written.
 */
internal fun serializeAddTagsOperationBody(context: ExecutionContext, input: AddTagsRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // Both members are lists, and the serial names given here are the form keys they are written
    // under.
    val RESOURCEARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("ResourceArns"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Tags"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("AddTagsInput"))
        // The Action and Version literals lead every body, even when no input member is set.
        trait(QueryLiteral("Action", "AddTags"))
        trait(QueryLiteral("Version", ServiceApiVersion))
        field(RESOURCEARNS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // ARNs are written as plain strings in list order. A null list writes nothing for
        // ResourceArns.
        input.resourceArns?.let {
            listField(RESOURCEARNS_DESCRIPTOR) {
                for (el0 in it) serializeString(el0)
            }
        }
        // Each tag is written as a nested struct by serializeTagDocument, in list order. A null
        // tag list is omitted entirely.
        input.tags?.let {
            listField(TAGS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
                }
            }
        }
    }

    // The serializer holds everything written above, and toByteArray returns the encoded body.
    return serializer.toByteArray()
}
