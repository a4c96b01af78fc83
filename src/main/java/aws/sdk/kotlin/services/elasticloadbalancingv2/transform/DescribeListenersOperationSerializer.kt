/*
 * Builds the HTTP request for DescribeListeners as a form-urlencoded POST to the root path. The
 * operation serializer sets the method and path, then calls
 * serializeDescribeListenersOperationBody. That function describes the query fields with
 * descriptors and writes only the request members that are set, after the Action and Version
 * literals. The resulting bytes become the body, and the form content type is added unless the
 * caller already set one.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.ServiceApiVersion
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.DescribeListenersRequest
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

internal class DescribeListenersOperationSerializer : HttpSerialize<DescribeListenersRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeListenersRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        val payload = serializeDescribeListenersOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves a Content-Type already on the request untouched, so a
            // caller-supplied value wins.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }

        return builder
    }
}

/**
 * Builds the form-urlencoded request body for DescribeListeners. Members left null are not written.
 */
internal fun serializeDescribeListenersOperationBody(context: ExecutionContext, input: DescribeListenersRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // Each descriptor's FormUrlSerialName is the key written into the body, so a set
    // loadBalancerArn appears under LoadBalancerArn.
    val LOADBALANCERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("LoadBalancerArn"))
    val LISTENERARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("ListenerArns"))
    val MARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Marker"))
    val PAGESIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("PageSize"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DescribeListenersInput"))
        // The Action and Version literals lead every body, even when no input member is set.
        trait(QueryLiteral("Action", "DescribeListeners"))
        trait(QueryLiteral("Version", ServiceApiVersion))
        field(LOADBALANCERARN_DESCRIPTOR)
        field(LISTENERARNS_DESCRIPTOR)
        field(MARKER_DESCRIPTOR)
        field(PAGESIZE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.loadBalancerArn?.let { field(LOADBALANCERARN_DESCRIPTOR, it) }
        // A non-null but empty list still goes through listField, while a null list writes nothing
        // at all.
        input.listenerArns?.let {
            listField(LISTENERARNS_DESCRIPTOR) {
                for (el0 in it) serializeString(el0)
            }
        }
        input.marker?.let { field(MARKER_DESCRIPTOR, it) }
        // The page size is written exactly as given; this code applies no bounds to it.
        input.pageSize?.let { field(PAGESIZE_DESCRIPTOR, it) }
    }

    // The bytes returned here are what the operation serializer wraps in ByteArrayContent as the
    // request body.
    return serializer.toByteArray()
}
