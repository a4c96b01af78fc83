/*
 * Builds a PriorRequestNotCompleteException from an HTTP error response. The HttpDeserializer
 * entry point creates a builder and, for a non-null payload, hands it to the parsing function,
 * then calls correctErrors and build. Parsing opens the XML body, unwraps it with
 * unwrapWrappedXmlErrorResponse, and copies the Message tag's text into the builder.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.PriorRequestNotCompleteException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.tryData
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

class PriorRequestNotCompleteExceptionDeserializer : HttpDeserializer.NonStreaming<PriorRequestNotCompleteException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PriorRequestNotCompleteException {
        return PriorRequestNotCompleteException.Builder().apply {
            // A missing body is not an error here: the exception is still built, just without any
            // fields read from a payload.
            if (payload != null) {
                deserializePriorRequestNotCompleteExceptionError(this, payload)
            }

            correctErrors()
        }.build()
    }
}

fun deserializePriorRequestNotCompleteExceptionError(builder: PriorRequestNotCompleteException.Builder, payload: ByteArray) {
    val documentDecoder = xmlTagReader(payload)
    val err = unwrapWrappedXmlErrorResponse(documentDecoder)
    while (true) {
        // nextTag returns null when there are no more child tags, which is the only exit from this
        // loop.
        val curr = err.nextTag() ?: break
        when {
            curr.tagName == "Message" -> {
                // A repeated Message tag overwrites the earlier value, and unreadable text throws
                // a DeserializationException wrapping the cause.
                builder.message = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.elasticloadbalancingv2#ErrorDescription`)", it) }
            }
        }
        curr.drop()
    }
}
