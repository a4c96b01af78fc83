/*
 * Turns a RedirectActionConfig into form-url fields for a query-style request body. It declares
 * one descriptor per member and then writes each member that has a value through the serializer it
 * is given.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.RedirectActionConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a redirect action as form-url fields. Null members are left out; Port stays a string.
 */
internal fun serializeRedirectActionConfigDocument(serializer: Serializer, input: RedirectActionConfig) {
    // Descriptors are local and rebuilt on every call. The name in each FormUrlSerialName is the
    // key written for that member.
    val HOST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Host"))
    val PATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Path"))
    val PORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Port"))
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Protocol"))
    val QUERY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Query"))
    val STATUSCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("StatusCode"))
    // OBJ_DESCRIPTOR names the struct and lists its fields. The serializer passed in belongs to
    // the caller, which decides where in the body this struct is written.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("RedirectActionConfig"))
        field(HOST_DESCRIPTOR)
        field(PATH_DESCRIPTOR)
        field(PORT_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
        field(QUERY_DESCRIPTOR)
        field(STATUSCODE_DESCRIPTOR)
    }
    // Members are written in the order of these calls, from Host through StatusCode.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.host?.let { field(HOST_DESCRIPTOR, it) }
        input.path?.let { field(PATH_DESCRIPTOR, it) }
        // Port is passed as the stored string with no numeric conversion.
        input.port?.let { field(PORT_DESCRIPTOR, it) }
        input.protocol?.let { field(PROTOCOL_DESCRIPTOR, it) }
        input.query?.let { field(QUERY_DESCRIPTOR, it) }
        // StatusCode is sent by its wire value, e.g. HTTP_301.
        input.statusCode?.let { field(STATUSCODE_DESCRIPTOR, it.value) }
    }
}
