/*
 * Reads one TargetGroupAttribute from a deserializer the caller supplies. It copies the Key and
 * Value children as strings onto a builder and returns the built attribute. The caller owns the
 * deserializer, so this function reads exactly one struct and leaves the rest of the stream to the
 * caller.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupAttribute
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

public fun deserializeTargetGroupAttributeDocument(deserializer: Deserializer): TargetGroupAttribute {
    val builder = TargetGroupAttribute.Builder()
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Key"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Value"))
    // The struct name and namespace traits must match the incoming XML for the descriptor lookup
    // in the loop to find Key and Value.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("TargetGroupAttribute"))
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))

        field(KEY_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    
    
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // For input such as <Key>k</Key><Other>x</Other><Value>v</Value>, the loop sets key to
            // k, skips Other, sets value to v, and then stops at null.
            when (findNextFieldIndex()) {
                KEY_DESCRIPTOR.index -> builder.key = deserializeString()
                VALUE_DESCRIPTOR.index -> builder.value = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // A Key or Value missing from the XML stays unset on the builder, and the attribute is built
    // without it.
    return builder.build()
}
