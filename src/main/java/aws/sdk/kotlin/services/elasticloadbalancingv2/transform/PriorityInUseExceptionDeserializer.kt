/*
 * Turns an HTTP error response into a PriorityInUseException. The deserialize method reads the
 * whole response body. If there is a body, it passes the bytes and the builder to
 * deserializePriorityInUseExceptionError, which parses them as XML under an Error element and
 * copies Message into that same builder. The exception is built only after that call returns.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.PriorityInUseException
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

class PriorityInUseExceptionDeserializer : HttpDeserialize<PriorityInUseException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall) : PriorityInUseException {
        val builder = PriorityInUseException.Builder()

        // When readAll yields null, parsing is skipped, and the exception is built with no message
        // set.
        call.response.body.readAll()?.let { payload ->
            deserializePriorityInUseExceptionError(builder, payload)
        }

        return builder.build()
    }
}

fun deserializePriorityInUseExceptionError(builder: PriorityInUseException.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Message"))
    val objDescriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("Error"))
        trait(XmlError)
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(messageDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // Message is the only element copied. Every other element is skipped. If Message
                // appears twice, the builder keeps the value read last.
                messageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return
}
