/*
 * Turns an error response from the load-balancing service into a
 * TargetGroupAssociationLimitException. The deserialize method reads the whole response body and
 * hands the bytes to the helper function below. That function parses the bytes as XML and copies
 * the Message child of the error element onto the shared builder. Control then returns to
 * deserialize, which builds the exception from whatever the helper set.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupAssociationLimitException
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

internal class TargetGroupAssociationLimitExceptionDeserializer : HttpDeserialize<TargetGroupAssociationLimitException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): TargetGroupAssociationLimitException {
        val builder = TargetGroupAssociationLimitException.Builder()
        // The body is read in full before any parsing, so the helper always works on a complete
        // byte array.
        val payload = call.response.body.readAll()
        // With a null body the parse is skipped and build() still runs, so the exception comes
        // back with its message left unset.
        if (payload != null) {
            deserializeTargetGroupAssociationLimitExceptionError(builder, payload)
        }
        return builder.build()
    }
}

internal fun deserializeTargetGroupAssociationLimitExceptionError(builder: TargetGroupAssociationLimitException.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    // The descriptors are rebuilt on every call, and the field loop below matches against their
    // indexes.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Error"))
        // The XmlError trait, together with the Error name, describes the error document rather
        // than an ordinary result shape.
        trait(XmlError)
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))

        field(MESSAGE_DESCRIPTOR)
    }
    
    
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null. Children it does not recognise
        // go through skipValue and are ignored. If Message appears twice, the second value
        // overwrites the first.
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
