/*
 * Reads a TargetHealth XML element into a TargetHealth model. Description is kept as a plain
 * string. Reason and State are read as strings and converted with their enums' fromValue. The
 * function is called from deserializeTargetHealthDescriptionDocument with that caller's
 * deserializer, so it consumes the element in place.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetHealth
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetHealthReasonEnum
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetHealthStateEnum
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeTargetHealthDocument(deserializer: Deserializer): TargetHealth {
    val builder = TargetHealth.Builder()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Description"))
    // Reason and State are declared as Enum kinds, yet they are read as text; the enum types then
    // do the mapping.
    val REASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("Reason"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("State"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("TargetHealth"))
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(DESCRIPTION_DESCRIPTOR)
        field(REASON_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // Whatever fromValue returns for the string, including for a value it does not
                // recognise, is stored as the reason.
                REASON_DESCRIPTOR.index -> builder.reason = TargetHealthReasonEnum.fromValue(deserializeString())
                STATE_DESCRIPTOR.index -> builder.state = TargetHealthStateEnum.fromValue(deserializeString())
                // The loop exits when the element has no more fields, and anything unrecognised is
                // skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
