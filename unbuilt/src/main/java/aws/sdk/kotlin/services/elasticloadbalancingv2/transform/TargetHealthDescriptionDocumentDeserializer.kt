/*
 * Reads one TargetHealthDescription XML element from a shared Deserializer into a model object.
 * The health-check port is read as a string. The nested Target and TargetHealth elements are
 * handed to their own document functions. Any field that never appears leaves its builder property
 * untouched before build.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetHealthDescription
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeTargetHealthDescriptionDocument(deserializer: Deserializer): TargetHealthDescription {
    val builder = TargetHealthDescription.Builder()
    val HEALTHCHECKPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("HealthCheckPort"))
    val TARGET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("Target"))
    val TARGETHEALTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("TargetHealth"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("TargetHealthDescription"))
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(HEALTHCHECKPORT_DESCRIPTOR)
        field(TARGET_DESCRIPTOR)
        field(TARGETHEALTH_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                HEALTHCHECKPORT_DESCRIPTOR.index -> builder.healthCheckPort = deserializeString()
                // The nested readers receive the same deserializer, so they continue reading from
                // the current position inside this struct.
                TARGET_DESCRIPTOR.index -> builder.target = deserializeTargetDescriptionDocument(deserializer)
                // deserializeTargetHealthDocument parses the nested element's description, reason
                // and state.
                TARGETHEALTH_DESCRIPTOR.index -> builder.targetHealth = deserializeTargetHealthDocument(deserializer)
                // null means no fields remain; unknown elements fall to skipValue so that the loop
                // can keep going.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
