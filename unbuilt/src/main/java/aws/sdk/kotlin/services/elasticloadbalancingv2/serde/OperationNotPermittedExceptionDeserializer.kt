/*
 * Turns an HTTP error response into an OperationNotPermittedException. A builder is created and,
 * if a payload is present, filled from it, then correctErrors runs and the exception is built.
 * Parsing reads the body as XML and walks the children of the reader that
 * unwrapWrappedXmlErrorResponse returns, keeping only Message.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.OperationNotPermittedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.tryData
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

class OperationNotPermittedExceptionDeserializer : HttpDeserializer.NonStreaming<OperationNotPermittedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): OperationNotPermittedException {
        return OperationNotPermittedException.Builder().apply {
            if (payload != null) {
                deserializeOperationNotPermittedExceptionError(this, payload)
            }

            correctErrors()
        }.build()
    }
}

fun deserializeOperationNotPermittedExceptionError(builder: OperationNotPermittedException.Builder, payload: ByteArray) {
    val documentDecoder = xmlTagReader(payload)
    val err = unwrapWrappedXmlErrorResponse(documentDecoder)
    // The loop ends when nextTag returns null, so an error element with no children leaves message
    // unset.
    while (true) {
        val curr = err.nextTag() ?: break
        when {
            curr.tagName == "Message" -> {
                // If the Message text can't be read, the failure is rethrown as a
                // DeserializationException that carries the original cause.
                builder.message = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.elasticloadbalancingv2#ErrorDescription`)", it) }
            }
        }
        curr.drop()
    }
}
