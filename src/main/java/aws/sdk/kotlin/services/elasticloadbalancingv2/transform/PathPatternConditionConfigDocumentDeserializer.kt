/*
 * Reads a PathPatternConditionConfig from XML. A descriptor names the element and its namespace
 * and declares a single list field, Values. The struct loop then fills a builder from each field
 * that the deserializer reports. Any field other than Values is skipped, so Values is the only
 * builder property this function sets.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.PathPatternConditionConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

fun deserializePathPatternConditionConfigDocument(deserializer: Deserializer): PathPatternConditionConfig {
    val builder = PathPatternConditionConfig.Builder()
    val valuesDescriptor = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Values"))
    val objDescriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("PathPatternConditionConfig"))
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(valuesDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                valuesDescriptor.index -> builder.values = deserializeList(valuesDescriptor) {
                val col0 = mutableListOf<kotlin.String>()
                while (hasNextElement()) {
                    // A nil entry is still consumed through deserializeNull so the reader moves
                    // past it, and then it is dropped. For example, the entries "/a", nil, "/b"
                    // give the list ["/a", "/b"].
                    val el0 = if (nextHasValue()) {
                        deserializeString()
                    } else {
                        deserializeNull()
                        null
                        }
                    if (el0 != null) { col0.add(el0) }
                }
                col0
            }
                // findNextFieldIndex returns null once the struct has no fields left, which ends
                // the loop. A second Values element would be assigned over the first list.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
