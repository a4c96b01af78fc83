/*
 * Reads a RedirectActionConfig from an XML response by matching each child element against six
 * field descriptors and copying its text into the builder. Five of the fields are plain strings.
 * StatusCode is declared with the Enum kind, but it is read as a string and turned into
 * RedirectActionStatusCodeEnum through fromValue. The loop runs until findNextFieldIndex reports
 * no further fields, and then the builder is built.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.RedirectActionConfig
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.RedirectActionStatusCodeEnum
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

fun deserializeRedirectActionConfigDocument(deserializer: Deserializer): RedirectActionConfig {
    val builder = RedirectActionConfig.Builder()
    val HOST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Host"))
    val PATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Path"))
    // Port is kept as a string rather than a number, so its text is passed through without
    // parsing.
    val PORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Port"))
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Protocol"))
    val QUERY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Query"))
    val STATUSCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("StatusCode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("RedirectActionConfig"))
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(HOST_DESCRIPTOR)
        field(PATH_DESCRIPTOR)
        field(PORT_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
        field(QUERY_DESCRIPTOR)
        field(STATUSCODE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                HOST_DESCRIPTOR.index -> builder.host = deserializeString()
                PATH_DESCRIPTOR.index -> builder.path = deserializeString()
                PORT_DESCRIPTOR.index -> builder.port = deserializeString()
                PROTOCOL_DESCRIPTOR.index -> builder.protocol = deserializeString()
                QUERY_DESCRIPTOR.index -> builder.query = deserializeString()
                // The element text is read as a string first and only then mapped to the enum by
                // fromValue.
                STATUSCODE_DESCRIPTOR.index -> builder.statusCode = RedirectActionStatusCodeEnum.fromValue(deserializeString())
                // A null index ends the loop at the close of the struct. Any element not among the
                // six descriptors is skipped instead of failing the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
