/*
 * Builds a RuleNotFoundException from an HTTP response body. The deserialize method reads the
 * whole body and, when a body is present, passes the bytes to
 * deserializeRuleNotFoundExceptionError, which parses the Error element and copies its Message
 * into the builder. The HTTP status is not checked here, and a missing body still yields an
 * exception, just without a message.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.RuleNotFoundException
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

class RuleNotFoundExceptionDeserializer : HttpDeserialize<RuleNotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): RuleNotFoundException {
        val response = call.response
        val builder = RuleNotFoundException.Builder()

        // If readAll returns null, the let block is skipped and the builder stays empty.
        val payload = response.body.readAll()
        payload?.let {
            deserializeRuleNotFoundExceptionError(builder, it)
        }

        return builder.build()
    }
}

@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE", "UNCHECKED_CAST")
fun deserializeRuleNotFoundExceptionError(builder: RuleNotFoundException.Builder, payload: ByteArray) {
    // A fresh XmlDeserializer is made over the raw bytes, so this function can be called with any
    // payload without shared reader state.
    val deserializer = XmlDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Message"))
    val objDescriptor = SdkObjectDescriptor.Builder().apply {
        trait(XmlSerialName("Error"))
        trait(XmlError)
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(messageDescriptor)
    }.build()

    deserializer.deserializeStruct(objDescriptor) {
        // Only Message is read; every other child is skipped, and a repeated Message keeps the
        // last value.
        loop@while (true) {
            when (findNextFieldIndex()) {
                messageDescriptor.index -> 
                    builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

}
