/*
 * Writes a TargetDescription into a form-url-encoded serializer, as the outgoing counterpart of
 * the XML reader above. The names come from FormUrlSerialName, and no namespace is set. Each
 * property is written only when it is non-null.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetDescription
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeTargetDescriptionDocument(serializer: Serializer, input: TargetDescription) {
    val AVAILABILITYZONE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AvailabilityZone"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Id"))
    val PORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("Port"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("TargetDescription"))
        
        field(AVAILABILITYZONE_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(PORT_DESCRIPTOR)
    }
    
    
    
    // Null properties are left out entirely rather than written empty. For example, an input with
    // id i-1 and a null port and zone emits only Id. Fields are written in the order Id, Port,
    // AvailabilityZone, which differs from the order they are registered in the descriptor.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.id?.let { field(ID_DESCRIPTOR, it) }
        input.port?.let { field(PORT_DESCRIPTOR, it) }
        input.availabilityZone?.let { field(AVAILABILITYZONE_DESCRIPTOR, it) }
    }
}
