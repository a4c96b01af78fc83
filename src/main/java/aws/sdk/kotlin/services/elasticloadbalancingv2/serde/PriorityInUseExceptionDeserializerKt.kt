package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.PriorityInUseException
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.tryData
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

fun deserializePriorityInUseExceptionError(builder: PriorityInUseException.Builder, payload: ByteArray) {
    val documentDecoder = xmlTagReader(payload)
    val err = unwrapWrappedXmlErrorResponse(documentDecoder)
    while (true) {
        // Iterates the unwrapped error element's children until none remain. Tags other than
        // Message are dropped unread.
        val curr = err.nextTag() ?: break
        when {
            curr.tagName == "Message" -> {
                // Message text that cannot be read fails the whole deserialization instead of
                // being skipped.
                val value = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.elasticloadbalancingv2#ErrorDescription`)", it) }
                builder.message = value
            }
        }
        curr.drop()
    }
}
