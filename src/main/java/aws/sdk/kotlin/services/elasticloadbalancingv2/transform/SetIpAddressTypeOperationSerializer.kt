/*
 * Turns a SetIpAddressTypeRequest into a form-encoded POST for the query protocol. The serializer
 * class sets the method, path and content type and gets the body from the function below. That
 * function writes the load balancer ARN and the address type as flat fields. Both parts build
 * their state per call, so requests share nothing.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.ServiceApiVersion
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.SetIpAddressTypeRequest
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

/**
 * Stateless; the only work done per call is building the body and checking the header.
 */
internal class SetIpAddressTypeOperationSerializer : HttpSerialize<SetIpAddressTypeRequest> {
    override suspend fun serialize(context: ExecutionContext, input: SetIpAddressTypeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every call is a POST to the root path; the operation's fields travel in the form-encoded
        // body.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        val payload = serializeSetIpAddressTypeOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        if (builder.body !is HttpBody.Empty) {
            // An existing Content-Type is left untouched; the form type is filled in only when
            // none was set.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }

        return builder
    }
}

/**
 * Builds the form-urlencoded request body for SetIpAddressType. Members left null are not written.
 */
internal fun serializeSetIpAddressTypeOperationBody(context: ExecutionContext, input: SetIpAddressTypeRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val LOADBALANCERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("LoadBalancerArn"))
    // The address type is declared as an enum kind but written out as a string value.
    val IPADDRESSTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("IpAddressType"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("SetIpAddressTypeInput"))
        // The Action and Version literals lead every body, even when no input member is set.
        trait(QueryLiteral("Action", "SetIpAddressType"))
        trait(QueryLiteral("Version", ServiceApiVersion))
        field(LOADBALANCERARN_DESCRIPTOR)
        field(IPADDRESSTYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.loadBalancerArn?.let { field(LOADBALANCERARN_DESCRIPTOR, it) }
        // it.value is the string the enum holds, so the body carries that string rather than the
        // name of the Kotlin constant.
        input.ipAddressType?.let { field(IPADDRESSTYPE_DESCRIPTOR, it.value) }
    }

    // Returns the finished form text as bytes, which the caller wraps in ByteArrayContent.
    return serializer.toByteArray()
}
