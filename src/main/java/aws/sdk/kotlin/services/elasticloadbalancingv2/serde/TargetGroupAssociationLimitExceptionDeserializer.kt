/*
 * Fills the message of a TargetGroupAssociationLimitException builder from an XML error payload:
 * it parses the bytes, takes the reader returned by unwrapWrappedXmlErrorResponse, and reads only
 * the Message child of that reader.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.tryData
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

fun deserializeTargetGroupAssociationLimitExceptionError(builder: aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupAssociationLimitException.Builder, payload: ByteArray) {
    val root = xmlTagReader(payload)
    val errReader = unwrapWrappedXmlErrorResponse(root)
    
    while (true) {
        // The loop ends when no child tag is left, so an error body without Message leaves the
        // builder's message unset.
        val tag = errReader.nextTag() ?: break
        when (tag.tagName) {
            "Message" -> builder.message = tag.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.elasticloadbalancingv2#ErrorDescription`)", it) }
            else -> Unit // ignore all other members
        }
        tag.drop()
    }
}
