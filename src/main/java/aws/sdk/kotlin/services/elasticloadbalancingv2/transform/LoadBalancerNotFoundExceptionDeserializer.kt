package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.LoadBalancerNotFoundException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlError
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * Fills only the builder's message from the raw error body bytes; any other builder fields are
 * left as they were.
 */
internal fun deserializeLoadBalancerNotFoundExceptionError(builder: LoadBalancerNotFoundException.Builder, payload: ByteArray) {
    val deser = XmlDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Message"))
    val objectDescriptor = SdkObjectDescriptor.build {
            trait(XmlSerialName("Error"))
            // The XmlError trait marks the payload as an error document rather than an ordinary
            // response struct.
            trait(XmlError)
            trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
            field(messageDescriptor)
    }

    deser.deserializeStruct(objectDescriptor) {
            loop@while (true) {
                // Elements other than Message are skipped, so extra content in the error body does
                // not stop parsing. A null index ends the struct.
                when (findNextFieldIndex()) {
                    messageDescriptor.index -> builder.message = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
    }
}
