/*
 * Turns an error response body into a TooManyCertificatesException. The class reads the full body
 * and creates a builder. When bytes are present, it gives both to
 * deserializeTooManyCertificatesExceptionError, which fills in the message from an XML Error
 * element. The class then calls build on that same builder.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TooManyCertificatesException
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

internal class TooManyCertificatesExceptionDeserializer : HttpDeserialize<TooManyCertificatesException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): TooManyCertificatesException {
        val response = call.response
        val builder = TooManyCertificatesException.Builder()
        // With no body, nothing is parsed and the exception is built with its message unset.
        response.body.readAll()?.let { payload ->
            deserializeTooManyCertificatesExceptionError(builder, payload)
        }
        return builder.build()
    }
}

internal fun deserializeTooManyCertificatesExceptionError(builder: TooManyCertificatesException.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Message"))
    // The descriptor is rebuilt on every call. The XmlError trait makes the reader treat the
    // payload as an error shape with Message as its single field.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Error"))
        trait(XmlError)
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(MESSAGE_DESCRIPTOR)
    }
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Only Message is kept; other elements are skipped rather than failing the parse, and
            // null from findNextFieldIndex ends the loop.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
