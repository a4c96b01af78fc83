/*
 * Builds the HTTP request for DescribeTargetGroupAttributes. serialize sets the method and path,
 * then takes the body from serializeDescribeTargetGroupAttributesOperationBody, which form-encodes
 * the Action and Version literals plus the optional TargetGroupArn. The builder is returned
 * unsent, with Content-Type defaulted to form-urlencoded.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.ServiceApiVersion
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.DescribeTargetGroupAttributesRequest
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

internal class DescribeTargetGroupAttributesOperationSerializer : HttpSerialize<DescribeTargetGroupAttributesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeTargetGroupAttributesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every call is a POST to the root path; the operation's fields travel in the form-encoded
        // body.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        val payload = serializeDescribeTargetGroupAttributesOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // setMissing fills Content-Type only when the headers hold no value for it, so an existing
        // value is not overwritten.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }

        return builder
    }
}

/**
 * Returns the bytes of a fresh FormUrlSerializer, so no state is shared between calls.
 */
internal fun serializeDescribeTargetGroupAttributesOperationBody(context: ExecutionContext, input: DescribeTargetGroupAttributesRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val TARGETGROUPARN_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.String,
        FormUrlSerialName("TargetGroupArn"),
    )

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DescribeTargetGroupAttributesInput"))
        // The Action and Version pairs come from the descriptor rather than the input, so they are
        // written even when targetGroupArn is null.
        trait(QueryLiteral("Action", "DescribeTargetGroupAttributes"))
        trait(QueryLiteral("Version", ServiceApiVersion))
        field(TARGETGROUPARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null targetGroupArn writes no TargetGroupArn field. A value such as tg1 adds
        // TargetGroupArn=tg1 alongside the two literals.
        input.targetGroupArn?.let { field(TARGETGROUPARN_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
