/*
 * Turns an XML error response into a TargetGroupNotFoundException. The class is the non-streaming
 * HttpDeserializer: deserialize creates a builder, lets the top-level function fill it from the
 * payload bytes, then runs correctErrors and builds. The function parses the XML, takes the reader
 * from unwrapWrappedXmlErrorResponse and copies the Message text into the builder.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.tryData
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

public class TargetGroupNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupNotFoundException {
        val builder = TargetGroupNotFoundException.Builder()
        // A null payload skips parsing, so the exception is still built, just without a message.
        if (payload != null) deserializeTargetGroupNotFoundExceptionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Throws DeserializationException, with the read failure as its cause, when the Message text can't
 * be read; other tags are skipped.
 */
fun deserializeTargetGroupNotFoundExceptionError(builder: aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupNotFoundException.Builder, payload: ByteArray) {
    val root = xmlTagReader(payload)
    val errReader = unwrapWrappedXmlErrorResponse(root)
    
    while (true) {
        val tag = errReader.nextTag() ?: break
        when (tag.tagName) {
            "Message" -> builder.message = tag.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.elasticloadbalancingv2#ErrorDescription`)", it) }
            else -> Unit // ignore all other members
        }
        // Consumes the rest of the child so the next nextTag call moves on to its sibling.
        tag.drop()
    }
}
