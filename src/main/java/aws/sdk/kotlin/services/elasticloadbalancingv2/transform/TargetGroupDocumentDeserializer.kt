/*
 * Builds a TargetGroup from its XML element by repeatedly asking the struct reader for the next
 * known child and dispatching on that child's descriptor index. Scalars are read with the call
 * that matches each descriptor's kind. Four enum members are parsed from their string text through
 * fromValue. LoadBalancerArns is gathered into a list, and Matcher is handed to its own document
 * reader on the same deserializer. When the reader reports no more children, the loop exits and
 * the builder produces the result.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ProtocolEnum
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroup
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupIpAddressTypeEnum
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetTypeEnum
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * Reads one TargetGroup element. Fields may come in any order; a repeated field keeps the last
 * value, and unknown elements are skipped.
 */
internal fun deserializeTargetGroupDocument(deserializer: Deserializer): TargetGroup {
    // Starts empty, so a member whose element never appears stays unset in the built TargetGroup.
    val builder = TargetGroup.Builder()
    val HEALTHCHECKENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("HealthCheckEnabled"))
    val HEALTHCHECKINTERVALSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("HealthCheckIntervalSeconds"))
    val HEALTHCHECKPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("HealthCheckPath"))
    // HealthCheckPort is declared String kind and read with deserializeString. Port and
    // TargetControlPort are Integer kind and read with deserializeInt. Keep each descriptor's kind
    // matched to the reader call in the when below.
    val HEALTHCHECKPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("HealthCheckPort"))
    val HEALTHCHECKPROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("HealthCheckProtocol"))
    val HEALTHCHECKTIMEOUTSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("HealthCheckTimeoutSeconds"))
    val HEALTHYTHRESHOLDCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("HealthyThresholdCount"))
    val IPADDRESSTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("IpAddressType"))
    // LoadBalancerArns is List kind, so its branch opens a list reader instead of reading a
    // scalar.
    val LOADBALANCERARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("LoadBalancerArns"))
    val MATCHER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("Matcher"))
    val PORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("Port"))
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("Protocol"))
    val PROTOCOLVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ProtocolVersion"))
    val TARGETCONTROLPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("TargetControlPort"))
    val TARGETGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("TargetGroupArn"))
    val TARGETGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("TargetGroupName"))
    val TARGETTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("TargetType"))
    val UNHEALTHYTHRESHOLDCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("UnhealthyThresholdCount"))
    val VPCID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("VpcId"))
    // Every descriptor used in the when must be registered here with field(). A child whose name
    // is not registered is not matched to its branch and falls through to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("TargetGroup"))
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(HEALTHCHECKENABLED_DESCRIPTOR)
        field(HEALTHCHECKINTERVALSECONDS_DESCRIPTOR)
        field(HEALTHCHECKPATH_DESCRIPTOR)
        field(HEALTHCHECKPORT_DESCRIPTOR)
        field(HEALTHCHECKPROTOCOL_DESCRIPTOR)
        field(HEALTHCHECKTIMEOUTSECONDS_DESCRIPTOR)
        field(HEALTHYTHRESHOLDCOUNT_DESCRIPTOR)
        field(IPADDRESSTYPE_DESCRIPTOR)
        field(LOADBALANCERARNS_DESCRIPTOR)
        field(MATCHER_DESCRIPTOR)
        field(PORT_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
        field(PROTOCOLVERSION_DESCRIPTOR)
        field(TARGETCONTROLPORT_DESCRIPTOR)
        field(TARGETGROUPARN_DESCRIPTOR)
        field(TARGETGROUPNAME_DESCRIPTOR)
        field(TARGETTYPE_DESCRIPTOR)
        field(UNHEALTHYTHRESHOLDCOUNT_DESCRIPTOR)
        field(VPCID_DESCRIPTOR)
    }
    // Inside the lambda the struct reader is the receiver, so unqualified calls read from the
    // current TargetGroup element.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                HEALTHCHECKENABLED_DESCRIPTOR.index -> builder.healthCheckEnabled = deserializeBoolean()
                HEALTHCHECKINTERVALSECONDS_DESCRIPTOR.index -> builder.healthCheckIntervalSeconds = deserializeInt()
                HEALTHCHECKPATH_DESCRIPTOR.index -> builder.healthCheckPath = deserializeString()
                HEALTHCHECKPORT_DESCRIPTOR.index -> builder.healthCheckPort = deserializeString()
                // HealthCheckProtocol and Protocol both go through ProtocolEnum.fromValue, so they
                // share one set of wire strings.
                HEALTHCHECKPROTOCOL_DESCRIPTOR.index -> builder.healthCheckProtocol = ProtocolEnum.fromValue(deserializeString())
                HEALTHCHECKTIMEOUTSECONDS_DESCRIPTOR.index -> builder.healthCheckTimeoutSeconds = deserializeInt()
                HEALTHYTHRESHOLDCOUNT_DESCRIPTOR.index -> builder.healthyThresholdCount = deserializeInt()
                IPADDRESSTYPE_DESCRIPTOR.index -> builder.ipAddressType = TargetGroupIpAddressTypeEnum.fromValue(deserializeString())
                // The assignment replaces any list from an earlier LoadBalancerArns element
                // instead of appending to it. An element with no members yields an empty list, not
                // null.
                LOADBALANCERARNS_DESCRIPTOR.index -> builder.loadBalancerArns =
                    deserializer.deserializeList(LOADBALANCERARNS_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // null entries are consumed but not added
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // The outer deserializer is passed rather than the struct reader, so the Matcher
                // reader opens its own struct on the same input.
                MATCHER_DESCRIPTOR.index -> builder.matcher = deserializeMatcherDocument(deserializer)
                // Port is parsed as an Int, so the text 8080 is stored as the number 8080.
                PORT_DESCRIPTOR.index -> builder.port = deserializeInt()
                PROTOCOL_DESCRIPTOR.index -> builder.protocol = ProtocolEnum.fromValue(deserializeString())
                PROTOCOLVERSION_DESCRIPTOR.index -> builder.protocolVersion = deserializeString()
                TARGETCONTROLPORT_DESCRIPTOR.index -> builder.targetControlPort = deserializeInt()
                TARGETGROUPARN_DESCRIPTOR.index -> builder.targetGroupArn = deserializeString()
                TARGETGROUPNAME_DESCRIPTOR.index -> builder.targetGroupName = deserializeString()
                TARGETTYPE_DESCRIPTOR.index -> builder.targetType = TargetTypeEnum.fromValue(deserializeString())
                UNHEALTHYTHRESHOLDCOUNT_DESCRIPTOR.index -> builder.unhealthyThresholdCount = deserializeInt()
                VPCID_DESCRIPTOR.index -> builder.vpcId = deserializeString()
                // Null means the element has no more children. Breaking here lets
                // deserializeStruct finish before the builder is built.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // build() runs only after the whole element is consumed, so every branch above has already
    // written its value.
    return builder.build()
}
