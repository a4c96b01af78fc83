/*
 * Turns an UnsupportedProtocolException error body into that exception. deserialize builds it and
 * parses only when a payload is present. The error function pulls Message from the reader returned
 * by unwrapWrappedXmlErrorResponse.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.UnsupportedProtocolException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.tryData
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

class UnsupportedProtocolExceptionDeserializer : HttpDeserializer.NonStreaming<UnsupportedProtocolException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UnsupportedProtocolException {
        val builder = UnsupportedProtocolException.Builder()
        if (payload != null) {
            deserializeUnsupportedProtocolExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeUnsupportedProtocolExceptionError(builder: UnsupportedProtocolException.Builder, payload: ByteArray) {
    val root = xmlTagReader(payload)
    // with makes that unwrapped reader the receiver, so nextTag below reads its children rather
    // than those of root.
    with (unwrapWrappedXmlErrorResponse(root)) {
        while (true) {
            val tag = nextTag() ?: break
            when {
                tag.tagName == "Message" -> {
                    builder.message = tag.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.elasticloadbalancingv2#ErrorDescription`)", it) }
                }
            }
            // Dropping every tag, matched or not, moves past its contents so the loop sees only
            // siblings. The loop ends when nextTag returns null.
            tag.drop()
        }
    }
}
