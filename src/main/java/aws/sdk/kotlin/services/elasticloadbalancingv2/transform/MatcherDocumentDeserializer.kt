/*
 * Reads a Matcher XML element into the model, taking GrpcCode and HttpCode as plain strings; if
 * either is absent, that builder field stays unset.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.Matcher
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeMatcherDocument(deserializer: Deserializer): Matcher {
    val builder = Matcher.Builder()
    val grpcCodeDescriptor = SdkFieldDescriptor(SerialKind.String, XmlSerialName("GrpcCode"))
    val httpCodeDescriptor = SdkFieldDescriptor(SerialKind.String, XmlSerialName("HttpCode"))
    val objectDescriptor = SdkObjectDescriptor.build {
            trait(XmlSerialName("Matcher"))
            trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
            field(grpcCodeDescriptor)
            field(httpCodeDescriptor)
    }

    // Fields are matched by descriptor index in any order. A child that appears twice keeps the
    // last value, and unknown children are skipped until findNextFieldIndex returns null.
    deserializer.deserializeStruct(objectDescriptor) {
            loop@while (true) {
                when (findNextFieldIndex()) {
                    grpcCodeDescriptor.index -> builder.grpcCode = deserializeString()
                    httpCodeDescriptor.index -> builder.httpCode = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
    }

    // The object is built after the loop, so a Matcher with no known children still yields an
    // object, with both codes unset.
    return builder.build()
}
