/*
 * Builds a DuplicateListenerException from the XML body of an error reply. deserialize reads the
 * whole body and, when one is present, passes it with a new builder to
 * deserializeDuplicateListenerExceptionError. That function copies only the Message element into
 * the builder. The exception is returned rather than thrown, so throwing is left to the caller.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.DuplicateListenerException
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

internal class DuplicateListenerExceptionDeserializer : HttpDeserialize<DuplicateListenerException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DuplicateListenerException {
        val response = call.response
        val builder = DuplicateListenerException.Builder()
        // A null body skips parsing entirely, and the exception is built with message left null.
        response.body.readAll()?.let { payload -> deserializeDuplicateListenerExceptionError(builder, payload) }
        return builder.build()
    }
}

internal fun deserializeDuplicateListenerExceptionError(builder: DuplicateListenerException.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Error"))
        trait(XmlError)
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(MESSAGE_DESCRIPTOR)
    }
    
    // Fields are read until findNextFieldIndex returns null at the end of the Error element.
    // Message is copied, any other child element is skipped, and a repeated Message overwrites the
    // earlier one.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
