/*
 * Reads one Listener structure from a Deserializer into a Listener model through its builder. Each
 * field gets a descriptor, and the descriptors are registered on an object descriptor that carries
 * the element name and namespace. deserializeStruct then walks the fields as they appear and
 * dispatches on the matched descriptor's index. List fields are gathered element by element.
 * Nested Certificate and Action elements go to their own document readers, which share the same
 * deserializer.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.Action
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.Certificate
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.Listener
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ProtocolEnum
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * The caller must have the deserializer positioned at a Listener structure, because nested readers
 * continue from that same shared reader position.
 */
internal fun deserializeListenerDocument(deserializer: Deserializer): Listener {
    val builder = Listener.Builder()
    // The descriptors are created fresh on every call. The when branches below match on their
    // indexes, so a descriptor that is not registered in OBJ_DESCRIPTOR can never be matched.
    val ALPNPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("AlpnPolicy"))
    val CERTIFICATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Certificates"))
    val DEFAULTACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("DefaultActions"))
    val LISTENERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ListenerArn"))
    val LOADBALANCERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("LoadBalancerArn"))
    val PORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("Port"))
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("Protocol"))
    val SSLPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("SslPolicy"))
    // The Listener name and service namespace traits tell the XML reader which element and
    // namespace this structure corresponds to.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Listener"))
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(ALPNPOLICY_DESCRIPTOR)
        field(CERTIFICATES_DESCRIPTOR)
        field(DEFAULTACTIONS_DESCRIPTOR)
        field(LISTENERARN_DESCRIPTOR)
        field(LOADBALANCERARN_DESCRIPTOR)
        field(PORT_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
        field(SSLPOLICY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Runs until findNextFieldIndex returns null, which means the structure has no more
        // fields.
        loop@while(true) {
            when (findNextFieldIndex()) {
                ALPNPOLICY_DESCRIPTOR.index -> {
                    builder.alpnPolicy = deserializer.deserializeList(ALPNPOLICY_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // A valueless entry is still consumed with deserializeNull so the
                            // reader moves past it, and then it is dropped. For example, three
                            // entries with one empty yield a two-item list.
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); null}
                            if (el0 != null) {
                                col0.add(el0)
                            }
                        }
                        col0
                    }
                }
                CERTIFICATES_DESCRIPTOR.index -> {
                    builder.certificates = deserializer.deserializeList(CERTIFICATES_DESCRIPTOR) {
                        val col1 = mutableListOf<Certificate>()
                        while (hasNextElement()) {
                            // Each present certificate is parsed by the nested reader from the
                            // same deserializer, then appended in document order.
                            val el0 = if (nextHasValue()) { deserializeCertificateDocument(deserializer) } else { deserializeNull(); null}
                            if (el0 != null) {
                                col1.add(el0)
                            }
                        }
                        col1
                    }
                }
                DEFAULTACTIONS_DESCRIPTOR.index -> {
                    builder.defaultActions = deserializer.deserializeList(DEFAULTACTIONS_DESCRIPTOR) {
                        val col2 = mutableListOf<Action>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeActionDocument(deserializer) } else { deserializeNull(); null}
                            if (el0 != null) {
                                col2.add(el0)
                            }
                        }
                        col2
                    }
                }
                LISTENERARN_DESCRIPTOR.index -> builder.listenerArn = deserializeString()
                LOADBALANCERARN_DESCRIPTOR.index -> builder.loadBalancerArn = deserializeString()
                PORT_DESCRIPTOR.index -> builder.port = deserializeInt()
                // The text is converted with ProtocolEnum.fromValue instead of being stored as a
                // raw string.
                PROTOCOL_DESCRIPTOR.index -> builder.protocol = ProtocolEnum.fromValue(deserializeString())
                SSLPOLICY_DESCRIPTOR.index -> builder.sslPolicy = deserializeString()
                // Null ends the loop. Any index not listed above goes to skipValue, so undeclared
                // elements are passed over rather than stopping the parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Built only after the whole structure is consumed. Fields that never appeared keep the
    // builder's defaults.
    return builder.build()
}
