/*
 * Builds a RevocationIdNotFoundException from an error body that has already been read.
 * deserialize starts a builder and, only when a payload is present, hands it to
 * deserializeRevocationIdNotFoundExceptionError. That function unwraps the XML error envelope and
 * reads the Message child into the builder. correctErrors and build then run on both paths, so a
 * null payload still yields an exception, just without a message.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.RevocationIdNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.tryData
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

class RevocationIdNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<RevocationIdNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): RevocationIdNotFoundException {
        val builder = RevocationIdNotFoundException.Builder()
        if (payload != null) {
            deserializeRevocationIdNotFoundExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeRevocationIdNotFoundExceptionError(builder: RevocationIdNotFoundException.Builder, payload: ByteArray) {
    val root = xmlTagReader(payload)
    val errReader = unwrapWrappedXmlErrorResponse(root)
    outer@while (true) {
        // Iteration stops once the unwrapped error element has no further child tags.
        val t0 = errReader.nextTag() ?: break@outer
        when {
            // Only Message is read, and other tags pass through untouched. Unreadable text raises
            // DeserializationException with the cause attached, and a repeated Message keeps the
            // last value.
            t0.tagName == "Message" -> builder.message = t0
                .tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.elasticloadbalancingv2#ErrorDescription`)", it) }
        }
        // Each tag is dropped after its case so its remaining content is skipped before the next
        // sibling is read.
        t0.drop()
    }
}
