/*
 * Maps one LoadBalancer XML element onto the LoadBalancer model. Seven field descriptors are
 * registered on an object descriptor, and deserializeStruct then yields child indexes one at a
 * time. Plain strings are copied straight onto the builder. IpAddressType goes through
 * IpAddressType.fromValue, SecurityGroups is read as a string list, and State is handed to
 * deserializeLoadBalancerStateDocument on the shared deserializer. The builder is built only after
 * the loop reaches the end of the element.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.IpAddressType
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.LoadBalancer
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * Reads one LoadBalancer element. Fields may arrive in any order; any field absent from the XML
 * stays unset.
 */
internal fun deserializeLoadBalancerDocument(deserializer: Deserializer): LoadBalancer {
    val builder = LoadBalancer.Builder()
    val DNSNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("DNSName"))
    val IPADDRESSTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("IpAddressType"))
    val LOADBALANCERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("LoadBalancerArn"))
    val LOADBALANCERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("LoadBalancerName"))
    val SECURITYGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("SecurityGroups"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("State"))
    val VPCID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("VpcId"))
    // findNextFieldIndex never matches a descriptor that is declared above but not added here, so
    // that property would stay unset.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("LoadBalancer"))
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(DNSNAME_DESCRIPTOR)
        field(IPADDRESSTYPE_DESCRIPTOR)
        field(LOADBALANCERARN_DESCRIPTOR)
        field(LOADBALANCERNAME_DESCRIPTOR)
        field(SECURITYGROUPS_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(VPCID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DNSNAME_DESCRIPTOR.index -> builder.dnsName = deserializeString()
                // The element text is first read as a plain string and only then mapped to the
                // enum by fromValue.
                IPADDRESSTYPE_DESCRIPTOR.index -> builder.ipAddressType = IpAddressType.fromValue(deserializeString())
                LOADBALANCERARN_DESCRIPTOR.index -> builder.loadBalancerArn = deserializeString()
                LOADBALANCERNAME_DESCRIPTOR.index -> builder.loadBalancerName = deserializeString()
                // Each SecurityGroups element replaces the whole list, so a second occurrence does
                // not append to the first.
                SECURITYGROUPS_DESCRIPTOR.index -> builder.securityGroups = deserializer.deserializeList(SECURITYGROUPS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // Empty members are consumed and dropped, so the list never holds nulls.
                        val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        // Only members that had a value reach this line, because the else branch
                        // continues to the next element.
                        col0.add(el0)
                    }
                    col0
                }
                // The State element is read with the same deserializer, which is positioned on it.
                STATE_DESCRIPTOR.index -> builder.state = deserializeLoadBalancerStateDocument(deserializer)
                VPCID_DESCRIPTOR.index -> builder.vpcId = deserializeString()
                // Breaking here is the only exit from the loop; the builder is built after
                // deserializeStruct returns.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
