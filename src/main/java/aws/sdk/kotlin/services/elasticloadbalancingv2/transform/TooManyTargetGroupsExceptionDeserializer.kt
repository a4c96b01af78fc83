/*
 * Builds a TooManyTargetGroupsException from an error answer's XML body. deserialize reads the
 * whole body and, when there is one, passes it to deserializeTooManyTargetGroupsExceptionError,
 * which fills the builder's message from the `Message` element of the error struct. With no body,
 * the exception is built with nothing set.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TooManyTargetGroupsException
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

internal class TooManyTargetGroupsExceptionDeserializer : HttpDeserialize<TooManyTargetGroupsException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): TooManyTargetGroupsException {
        val response = call.response
        val builder = TooManyTargetGroupsException.Builder()
        response.body.readAll()?.let { payload -> deserializeTooManyTargetGroupsExceptionError(builder, payload) }
        return builder.build()
    }
}

private val TooManyTargetGroupsException_MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Message"))

private val TooManyTargetGroupsException_OBJ_DESCRIPTOR =
    SdkObjectDescriptor.build {
        trait(XmlSerialName("Error"))
        // With this trait, the XML deserializer steps from an `<ErrorResponse>` root into its
        // `<Error>` child before reading fields, so wrapped and bare error documents both work.
        trait(XmlError)
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        // Registering the field gives it index 0, which is the value findNextFieldIndex returns
        // for `<Message>` and the value compared against below.
        field(TooManyTargetGroupsException_MESSAGE_DESCRIPTOR)
    }

internal fun deserializeTooManyTargetGroupsExceptionError(
    builder: TooManyTargetGroupsException.Builder,
    payload: ByteArray,
) {
    val deserializer = XmlDeserializer(payload)
    deserializer.deserializeStruct(TooManyTargetGroupsException_OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                TooManyTargetGroupsException_MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // Null means the struct has no more children; any other element gets an index that
                // matches no descriptor, so it goes to skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
