/*
 * Turns the body of an error HTTP response into a TooManyTargetsException. deserialize reads the
 * whole body and passes the bytes to deserializeTooManyTargetsExceptionError, which fills the
 * builder's message from the XML using the two file-level descriptors. The builder is built
 * whether or not a body was read.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TooManyTargetsException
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

internal class TooManyTargetsExceptionDeserializer : HttpDeserialize<TooManyTargetsException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): TooManyTargetsException {
        val response = call.response
        val builder = TooManyTargetsException.Builder()
        // readAll can yield null; parsing is then skipped and the exception is built with message
        // left unset.
        response.body.readAll()?.let { payload ->
            deserializeTooManyTargetsExceptionError(builder, payload)
        }
        return builder.build()
    }
}

/**
 * The only field descriptor; its index is the value findNextFieldIndex returns when a Message
 * element is reached.
 */
private val TooManyTargetsException_MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Message"))

private val TooManyTargetsException_OBJ_DESCRIPTOR =
    SdkObjectDescriptor.build {
        // These traits give the XML deserializer the Error element name, the error marker and the
        // namespace the payload is read against.
        trait(XmlSerialName("Error"))
        trait(XmlError)
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(TooManyTargetsException_MESSAGE_DESCRIPTOR)
    }

internal fun deserializeTooManyTargetsExceptionError(
    builder: TooManyTargetsException.Builder,
    payload: ByteArray,
) {
    val deserializer = XmlDeserializer(payload)
    deserializer.deserializeStruct(TooManyTargetsException_OBJ_DESCRIPTOR) {
        // Ends only when findNextFieldIndex returns null; any element other than Message is
        // skipped so that extra fields do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                TooManyTargetsException_MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
