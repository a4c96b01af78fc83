/*
 * Reads a QueryStringConditionConfig from XML, where the Values field is a list of key/value pair
 * structures. Each non-nil list entry is handed to deserializeQueryStringKeyValuePairDocument
 * along with the same deserializer, which has to consume exactly that one entry for the list loop
 * to stay in step. Nil entries are read and then dropped, and fields other than Values are
 * skipped.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.QueryStringConditionConfig
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.QueryStringKeyValuePair
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

fun deserializeQueryStringConditionConfigDocument(deserializer: Deserializer): QueryStringConditionConfig {
    val builder = QueryStringConditionConfig.Builder()
    val valuesDescriptor = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Values"))
    val objDescriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("QueryStringConditionConfig"))
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(valuesDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // For example, a Values list holding two pairs and one nil entry becomes a
                // two-element list on the builder.
                valuesDescriptor.index -> builder.values = deserializeList(valuesDescriptor) {
                val col0 = mutableListOf<QueryStringKeyValuePair>()
                while (hasNextElement()) {
                    val el0 = if (nextHasValue()) { deserializeQueryStringKeyValuePairDocument(deserializer) } else {
                        deserializeNull()
                        null
                        }
                    if (el0 != null) { col0.add(el0) }
                }
                col0
            }
                // The loop ends once no field remains. If no Values element appeared,
                // builder.values is never assigned.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
