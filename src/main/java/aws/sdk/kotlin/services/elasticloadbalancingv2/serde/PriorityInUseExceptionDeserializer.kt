/*
 * Turns an HTTP error response into a PriorityInUseException. The deserializer makes a builder,
 * fills it from the body only when a payload exists, calls correctErrors and builds. The body is
 * read as XML and passed through unwrapWrappedXmlErrorResponse, and the returned reader's child
 * tags are scanned for Message.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.PriorityInUseException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.tryData
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

class PriorityInUseExceptionDeserializer : HttpDeserializer.NonStreaming<PriorityInUseException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PriorityInUseException {
        return PriorityInUseException.Builder().apply {
            // With a null payload nothing is parsed, but correctErrors and build still run on the
            // empty builder.
            if (payload != null) {
                deserializePriorityInUseExceptionError(this, payload)
            }

            correctErrors()
        }.build()
    }
}

fun deserializePriorityInUseExceptionError(builder: PriorityInUseException.Builder, payload: ByteArray) {
    val documentDecoder = xmlTagReader(payload)
    val err = unwrapWrappedXmlErrorResponse(documentDecoder)
    while (true) {
        val curr = err.nextTag() ?: break
        when {
            curr.tagName == "Message" -> {
                builder.message = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.elasticloadbalancingv2#ErrorDescription`)", it) }
            }
        }
        // Every tag is dropped before the next nextTag call, whether it matched or not, so tags
        // other than Message are passed over.
        curr.drop()
    }
}
