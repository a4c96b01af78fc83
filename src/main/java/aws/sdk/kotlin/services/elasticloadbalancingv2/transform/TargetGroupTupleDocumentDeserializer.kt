/*
 * Reads one TargetGroupTuple, made of a target group ARN and a weight, from an XML deserializer
 * positioned on it. It uses the same pattern as the other readers: declare a descriptor for each
 * child element, loop over the children that are found, set the builder, then build.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupTuple
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeTargetGroupTupleDocument(deserializer: Deserializer): TargetGroupTuple {
    val builder = TargetGroupTuple.Builder()
    val TARGETGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("TargetGroupArn"))
    val WEIGHT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("Weight"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("TargetGroupTuple"))
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(TARGETGROUPARN_DESCRIPTOR)
        field(WEIGHT_DESCRIPTOR)
    }
    // The loop ends when findNextFieldIndex returns null at the close of the element; any other
    // unknown child index is skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                TARGETGROUPARN_DESCRIPTOR.index -> builder.targetGroupArn = deserializeString()
                // The weight is read as a plain Int with no range check here, so any value the XML
                // carries is passed through.
                WEIGHT_DESCRIPTOR.index -> builder.weight = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // If ARN or Weight never appeared, the tuple is built with that property unset.
    return builder.build()
}
