/*
 * Builds the HTTP request for CreateTargetGroup as a form-urlencoded POST to the path "/".
 * serialize creates the request builder and takes its body bytes from
 * serializeCreateTargetGroupOperationBody. That function declares one descriptor per request
 * member and registers them all in an object descriptor together with the Action and Version
 * literals. It then writes each member that is set. Enum members are written through their value
 * string, while the Matcher and each Tag are written by their own document serializers.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.ServiceApiVersion
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.CreateTargetGroupRequest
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

class CreateTargetGroupOperationSerializer : HttpSerialize<CreateTargetGroupRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateTargetGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // The operation is named in the body by the Action literal rather than in the path, so the
        // method and path are the same for every request.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeCreateTargetGroupOperationBody(context, input))
        // setMissing adds Content-Type only when no value is already present, so a header set
        // earlier is kept.
        if (builder.body !is HttpBody.Empty) { builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded") }
        return builder
    }

}

/**
 * Builds the form-urlencoded request body for CreateTargetGroup. Members left null are not written.
 */
internal fun serializeCreateTargetGroupOperationBody(context: ExecutionContext, input: CreateTargetGroupRequest): ByteArray {
    val serializer = FormUrlSerializer()
    // Each descriptor pairs the form key with a SerialKind. The kind tells the serializer how to
    // encode the value, such as a string, integer, boolean, struct or list.
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Name"))
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("Protocol"))
    val PROTOCOLVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ProtocolVersion"))
    val PORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("Port"))
    val VPCID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("VpcId"))
    val HEALTHCHECKPROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("HealthCheckProtocol"))
    val HEALTHCHECKPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("HealthCheckPort"))
    val HEALTHCHECKENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("HealthCheckEnabled"))
    val HEALTHCHECKPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("HealthCheckPath"))
    val HEALTHCHECKINTERVALSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("HealthCheckIntervalSeconds"))
    val HEALTHCHECKTIMEOUTSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("HealthCheckTimeoutSeconds"))
    val HEALTHYTHRESHOLDCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("HealthyThresholdCount"))
    val UNHEALTHYTHRESHOLDCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("UnhealthyThresholdCount"))
    val MATCHER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("Matcher"))
    val TARGETTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("TargetType"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Tags"))
    val IPADDRESSTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("IpAddressType"))
    val TARGETCONTROLPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("TargetControlPort"))

    // The object descriptor names the input shape, carries the literals written with every
    // request, and registers each member descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("CreateTargetGroupInput"))
        // The Action and Version literals lead every body, even when no input member is set.
        trait(QueryLiteral("Action", "CreateTargetGroup"))
        trait(QueryLiteral("Version", ServiceApiVersion))
        field(NAME_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
        field(PROTOCOLVERSION_DESCRIPTOR)
        field(PORT_DESCRIPTOR)
        field(VPCID_DESCRIPTOR)
        field(HEALTHCHECKPROTOCOL_DESCRIPTOR)
        field(HEALTHCHECKPORT_DESCRIPTOR)
        field(HEALTHCHECKENABLED_DESCRIPTOR)
        field(HEALTHCHECKPATH_DESCRIPTOR)
        field(HEALTHCHECKINTERVALSECONDS_DESCRIPTOR)
        field(HEALTHCHECKTIMEOUTSECONDS_DESCRIPTOR)
        field(HEALTHYTHRESHOLDCOUNT_DESCRIPTOR)
        field(UNHEALTHYTHRESHOLDCOUNT_DESCRIPTOR)
        field(MATCHER_DESCRIPTOR)
        field(TARGETTYPE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(IPADDRESSTYPE_DESCRIPTOR)
        field(TARGETCONTROLPORT_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // Enums are written as their value property, the wire string, rather than the Kotlin enum
        // name.
        input.protocol?.let { field(PROTOCOL_DESCRIPTOR, it.value) }
        input.protocolVersion?.let { field(PROTOCOLVERSION_DESCRIPTOR, it) }
        // Integer members are written as decimal text. For example, a port of 8080 becomes the
        // Port key with value 8080.
        input.port?.let { field(PORT_DESCRIPTOR, it) }
        input.vpcId?.let { field(VPCID_DESCRIPTOR, it) }
        input.healthCheckProtocol?.let { field(HEALTHCHECKPROTOCOL_DESCRIPTOR, it.value) }
        input.healthCheckPort?.let { field(HEALTHCHECKPORT_DESCRIPTOR, it) }
        input.healthCheckEnabled?.let { field(HEALTHCHECKENABLED_DESCRIPTOR, it) }
        input.healthCheckPath?.let { field(HEALTHCHECKPATH_DESCRIPTOR, it) }
        input.healthCheckIntervalSeconds?.let { field(HEALTHCHECKINTERVALSECONDS_DESCRIPTOR, it) }
        input.healthCheckTimeoutSeconds?.let { field(HEALTHCHECKTIMEOUTSECONDS_DESCRIPTOR, it) }
        input.healthyThresholdCount?.let { field(HEALTHYTHRESHOLDCOUNT_DESCRIPTOR, it) }
        input.unhealthyThresholdCount?.let { field(UNHEALTHYTHRESHOLDCOUNT_DESCRIPTOR, it) }
        // The Matcher is a nested structure, and serializeMatcherDocument writes its members under
        // the Matcher field descriptor.
        input.matcher?.let { field(MATCHER_DESCRIPTOR, it, ::serializeMatcherDocument) }
        input.targetType?.let { field(TARGETTYPE_DESCRIPTOR, it.value) }
        // A non-null tags list always enters listField, even when it is empty. Each element is
        // wrapped by asSdkSerializable so that serializeTagDocument writes it as one list entry.
        input.tags?.let {
            listField(TAGS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
                }
            }
        }
        input.ipAddressType?.let { field(IPADDRESSTYPE_DESCRIPTOR, it.value) }
        input.targetControlPort?.let { field(TARGETCONTROLPORT_DESCRIPTOR, it) }
    }

    // Returns the encoded form body accumulated by the serializer, which serialize wraps in
    // ByteArrayContent.
    return serializer.toByteArray()
}
