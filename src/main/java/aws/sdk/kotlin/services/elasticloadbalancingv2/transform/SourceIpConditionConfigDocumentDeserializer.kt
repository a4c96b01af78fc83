/*
 * Reads a SourceIpConditionConfig from XML. It loops over child elements, collects every Values
 * member that has a value into a list of strings, and builds the config once the element has no
 * more children.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.SourceIpConditionConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * Reads the XML form of SourceIpConditionConfig. Elements not declared in OBJ_DESCRIPTOR are skipped.
 */
fun deserializeSourceIpConditionConfigDocument(deserializer: Deserializer): SourceIpConditionConfig {
    val builder = SourceIpConditionConfig.Builder()
    // Values is List kind, so its branch opens a list reader rather than reading a scalar.
    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Values"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("SourceIpConditionConfig"))
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(VALUES_DESCRIPTOR)
    }
    // The lambda's receiver is the struct reader. Field lookups and skipValue act on the
    // SourceIpConditionConfig element itself.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A second Values element replaces the first list rather than extending it.
                VALUES_DESCRIPTOR.index -> builder.values =
                    deserializer.deserializeList(VALUES_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // null entries are consumed but not added
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        // An element with no members returns this empty list, so values becomes an
                        // empty list rather than null.
                        col0
                    }
                // Null marks the end of the element's children and exits the labeled loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
