/*
 * Reads a ForwardActionConfig from XML. Field descriptors name the two expected child elements,
 * and an object descriptor adds the element name and namespace. The struct is then walked field by
 * field, filling a builder. The stickiness element goes to its own struct reader, while the target
 * group list is gathered one element at a time. Unrecognised elements are skipped, and the builder
 * is built once no fields remain.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ForwardActionConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeForwardActionConfigDocument(deserializer: Deserializer): ForwardActionConfig {
    val builder = ForwardActionConfig.Builder()
    val TARGETGROUPSTICKINESSCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("TargetGroupStickinessConfig"))
    val TARGETGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("TargetGroups"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ForwardActionConfig"))
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(TARGETGROUPSTICKINESSCONFIG_DESCRIPTOR)
        field(TARGETGROUPS_DESCRIPTOR)
    }
    // findNextFieldIndex gives a listed descriptor's index, null at the end of the struct, or
    // another value for unlisted elements, which skipValue consumes so the loop keeps advancing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                TARGETGROUPSTICKINESSCONFIG_DESCRIPTOR.index -> builder.targetGroupStickinessConfig = deserializeTargetGroupStickinessConfigDocument(deserializer)
                // Each TargetGroups element assigns a fresh list, so if the element appears twice
                // the later one replaces the earlier.
                TARGETGROUPS_DESCRIPTOR.index -> builder.targetGroups = deserializer.deserializeList(TARGETGROUPS_DESCRIPTOR) {
                    val col0 = mutableListOf<aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupTuple>()
                    while (hasNextElement()) {
                        // null entries are consumed and left out of the list
                        val el0 = if (nextHasValue()) { deserializeTargetGroupTupleDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fields missing from the input are never assigned, so the builder keeps its initial values
    // for them.
    return builder.build()
}
