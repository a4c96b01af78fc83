/*
 * Turns an error HTTP response into a HealthUnavailableException. The deserializer class reads the
 * whole response body and hands the bytes to the error reader, which parses an XML Error element
 * and copies its Message into the builder. If the body yields nothing, the exception is built with
 * no fields set.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.HealthUnavailableException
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

internal class HealthUnavailableExceptionDeserializer : HttpDeserialize<HealthUnavailableException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): HealthUnavailableException {
        val builder = HealthUnavailableException.Builder()
        // When readAll returns null, the let block does not run and the builder stays empty.
        call.response.body.readAll()?.let { payload ->
            deserializeHealthUnavailableExceptionError(builder, payload)
        }
        return builder.build()
    }
}

/**
 * Fills the given builder in place rather than returning a value, so the caller builds the
 * exception afterwards. Only the Message element is read, and every other child element is
 * skipped.
 */
internal fun deserializeHealthUnavailableExceptionError(builder: HealthUnavailableException.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Error"))
        trait(XmlError)
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                // A repeated Message element overwrites the value read earlier.
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
