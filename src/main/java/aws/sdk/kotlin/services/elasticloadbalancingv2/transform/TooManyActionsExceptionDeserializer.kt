/*
 * Builds a TooManyActionsException from an XML error response. deserialize reads the whole body,
 * passes the bytes and a new builder to deserializeTooManyActionsExceptionError, then builds the
 * exception. That function only writes the message into the builder, so the caller must build
 * after it returns.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TooManyActionsException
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

internal class TooManyActionsExceptionDeserializer : HttpDeserialize<TooManyActionsException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): TooManyActionsException {
        val response = call.response
        val builder = TooManyActionsException.Builder()
        // readAll can yield null; the safe call then skips parsing, and build runs on a builder
        // whose message was never set.
        response.body.readAll()?.let { payload ->
            deserializeTooManyActionsExceptionError(builder, payload)
        }
        return builder.build()
    }
}

internal fun deserializeTooManyActionsExceptionError(builder: TooManyActionsException.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    // Message is the only registered field, so MESSAGE_DESCRIPTOR.index is the only index the loop
    // below stores.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Error"))
        trait(XmlError)
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // findNextFieldIndex returns null once the Error element has no more fields, which
            // ends the loop; any other unrecognised index is skipped.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
