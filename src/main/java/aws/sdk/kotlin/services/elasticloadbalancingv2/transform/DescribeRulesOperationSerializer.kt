/*
 * Builds the HTTP request for DescribeRules, a POST to path "/" whose body is the form-urlencoded
 * input. serialize creates the request builder and leaves the body encoding to
 * serializeDescribeRulesOperationBody. That function writes the Action and Version literals from
 * the object descriptor, then each non-null input member in the order ListenerArn, RuleArns,
 * Marker, PageSize.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.ServiceApiVersion
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.DescribeRulesRequest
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

class DescribeRulesOperationSerializer : HttpSerialize<DescribeRulesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeRulesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeDescribeRulesOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type header that is already present.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

/**
 * Builds the form-urlencoded request body for DescribeRules. Members left null are not written.
 */
internal fun serializeDescribeRulesOperationBody(context: ExecutionContext, input: DescribeRulesRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val LISTENERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ListenerArn"))
    val RULEARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("RuleArns"))
    val MARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Marker"))
    val PAGESIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("PageSize"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DescribeRulesInput"))
        // The Action and Version literals lead every body, even when no input member is set.
        trait(QueryLiteral("Action", "DescribeRules"))
        trait(QueryLiteral("Version", ServiceApiVersion))
        field(LISTENERARN_DESCRIPTOR)
        field(RULEARNS_DESCRIPTOR)
        field(MARKER_DESCRIPTOR)
        field(PAGESIZE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.listenerArn?.let { field(LISTENERARN_DESCRIPTOR, it) }
        // Each ARN is written as a string element of the list; a non-null empty list still reaches
        // listField, unlike a null one.
        input.ruleArns?.let {
            listField(RULEARNS_DESCRIPTOR) {
                for (el0 in it) serializeString(el0)
            }
        }
        input.marker?.let { field(MARKER_DESCRIPTOR, it) }
        // PageSize is written with an integer descriptor, not a string one.
        input.pageSize?.let { field(PAGESIZE_DESCRIPTOR, it) }
    }

    // The bytes are taken only after the serializeStruct block has closed the struct.
    return serializer.toByteArray()
}
