/*
 * Reads one LoadBalancerState XML element into the model. Its code and reason are each optional
 * and are collected into a builder, which is built once the element is exhausted.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.LoadBalancerState
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.LoadBalancerStateEnum
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeLoadBalancerStateDocument(deserializer: Deserializer): LoadBalancerState {
    val builder = LoadBalancerState.Builder()
    // Code is declared as an enum but arrives as text, so it is read as a string and converted
    // below.
    val codeDescriptor = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("Code"))
    val reasonDescriptor = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Reason"))
    val objectDescriptor = SdkObjectDescriptor.build {
            trait(XmlSerialName("LoadBalancerState"))
            trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
            field(codeDescriptor)
            field(reasonDescriptor)
    }

    deserializer.deserializeStruct(objectDescriptor) {
            loop@while (true) {
                when (findNextFieldIndex()) {
                    // fromValue maps the text to a LoadBalancerStateEnum entry; how an unlisted
                    // value is handled is up to that enum.
                    codeDescriptor.index -> builder.code = deserializeString().let { LoadBalancerStateEnum.fromValue(it) }
                    reasonDescriptor.index -> builder.reason = deserializeString()
                    // A null index marks the end of the element. Any other unknown child is
                    // skipped, so extra fields do not stop parsing.
                    null -> break@loop
                    else -> skipValue()
                }
            }
    }

    return builder.build()
}
