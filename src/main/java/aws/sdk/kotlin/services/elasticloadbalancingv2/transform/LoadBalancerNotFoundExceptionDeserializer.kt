/*
 * Turns an error response body into a LoadBalancerNotFoundException. The class reads the whole
 * body and hands the bytes to the top-level function, which fills the builder's message from an
 * XML Error element in the service namespace. Any other child element is skipped, so the message
 * is the only value taken from the payload.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.LoadBalancerNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlError
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal class LoadBalancerNotFoundExceptionDeserializer : HttpDeserialize<LoadBalancerNotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): LoadBalancerNotFoundException {
        val response = call.response
        val builder = LoadBalancerNotFoundException.Builder()
        // When readAll yields null, nothing is parsed and the exception is built with no message.
        response.body.readAll()?.let { payload -> deserializeLoadBalancerNotFoundExceptionError(builder, payload) }
        return builder.build()
    }
}

internal fun deserializeLoadBalancerNotFoundExceptionError(builder: LoadBalancerNotFoundException.Builder, payload: ByteArray) {
    val deser = XmlDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Message"))
    val objectDescriptor = SdkObjectDescriptor.build {
            trait(XmlSerialName("Error"))
            trait(XmlError)
            trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
            field(messageDescriptor)
    }

    // findNextFieldIndex returns the message field's index for a Message child and null once the
    // element ends; anything else is skipped. A repeated Message overwrites the earlier value.
    deser.deserializeStruct(objectDescriptor) {
            loop@while (true) {
                when (findNextFieldIndex()) {
                    messageDescriptor.index -> builder.message = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
    }
}
