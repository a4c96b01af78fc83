/*
 * Reads one TargetDescription from a caller-supplied XML deserializer. It follows the same
 * descriptor-and-loop pattern as the other readers. AvailabilityZone and Id are read as strings
 * and Port as an integer, and all three go onto a builder that is returned built.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetDescription
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

public fun deserializeTargetDescriptionDocument(deserializer: Deserializer): TargetDescription {
    val builder = TargetDescription.Builder()
    val AVAILABILITYZONE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AvailabilityZone"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Id"))
    // Port is declared with SerialKind.Integer, which is why the loop reads it with deserializeInt
    // instead of as a string.
    val PORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("Port"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("TargetDescription"))
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))

        field(AVAILABILITYZONE_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(PORT_DESCRIPTOR)
    }
    
    
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // The match order here does not depend on element order. A document with Port before
            // Id fills the same builder fields. Unknown children are skipped.
            when (findNextFieldIndex()) {
                AVAILABILITYZONE_DESCRIPTOR.index -> builder.availabilityZone = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                PORT_DESCRIPTOR.index -> builder.port = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields absent from the XML stay unset. For example, a description with only <Id>i-1</Id>
    // builds with a null port and a null availabilityZone.
    return builder.build()
}
