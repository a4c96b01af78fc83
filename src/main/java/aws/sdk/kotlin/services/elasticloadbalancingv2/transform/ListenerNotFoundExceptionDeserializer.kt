/*
 * Turns an HTTP error response into a ListenerNotFoundException. The HttpDeserialize
 * implementation reads the entire response body. If a body is present, it hands the bytes to the
 * XML reader function, which fills the builder's message from the Error element. The exception is
 * built whether or not a body was read.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ListenerNotFoundException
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

class ListenerNotFoundExceptionDeserializer : HttpDeserialize<ListenerNotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListenerNotFoundException {
        val builder = ListenerNotFoundException.Builder()
        // If readAll yields null, parsing is skipped and the exception is built with no message
        // set.
        call.response.body.readAll()?.let { payload ->
            deserializeListenerNotFoundExceptionError(builder, payload)
        }
        return builder.build()
    }
}

internal fun deserializeListenerNotFoundExceptionError(builder: ListenerNotFoundException.Builder, payload: ByteArray) {
    // The XML reader is created over the complete payload byte array already read into memory.
    val deserializer = XmlDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        // The Error element name, XmlError trait and namespace describe the error document the
        // reader expects.
        trait(XmlSerialName("Error"))
        trait(XmlError)
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // Message is the only field read. Any other element in the error document falls to
                // skipValue.
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
