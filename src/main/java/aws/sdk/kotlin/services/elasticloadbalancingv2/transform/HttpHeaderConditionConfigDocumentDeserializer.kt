/*
 * Reads an HttpHeaderConditionConfig from an XML document. It first builds descriptors for
 * HttpHeaderName and Values, then loops over the struct's fields, matching each by descriptor
 * index and storing it in a builder. Unknown fields are skipped, and the loop ends when no field
 * is left, after which the object is built.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.HttpHeaderConditionConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

fun deserializeHttpHeaderConditionConfigDocument(deserializer: Deserializer): HttpHeaderConditionConfig {
    val builder = HttpHeaderConditionConfig.Builder()
    // Field indexes follow the order in which the descriptors are registered with field() below.
    // That order lets the when branches tell HttpHeaderName apart from Values.
    val HTTPHEADERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("HttpHeaderName"))
    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Values"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("HttpHeaderConditionConfig"))
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(HTTPHEADERNAME_DESCRIPTOR)
        field(VALUES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index ends the loop. Any other unmatched index has its value skipped, so
            // unfamiliar elements do not stop the read.
            when (findNextFieldIndex()) {
                // The header name is read as one string at the current field. A repeated element
                // overwrites the earlier value.
                HTTPHEADERNAME_DESCRIPTOR.index -> builder.httpHeaderName = deserializeString()
                // The whole list is assigned in one step, so a second Values element replaces the
                // first one and is not appended to it.
                VALUES_DESCRIPTOR.index -> builder.values =
                    deserializer.deserializeList(VALUES_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // null entries are consumed but not added
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // The builder is built only after deserializeStruct has consumed every field.
    return builder.build()
}
