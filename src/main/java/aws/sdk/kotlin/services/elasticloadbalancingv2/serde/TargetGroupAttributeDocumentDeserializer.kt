/*
 * Builds a TargetGroupAttribute from the child tags of one XML element, setting key and value from
 * the text of Key and Value and skipping any other tag; deserializeTargetGroupAttributesShape
 * calls it once for each member.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

fun deserializeTargetGroupAttributeDocument(reader: XmlTagReader): aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupAttribute {
    val builder = aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupAttribute.Builder()
    while (true) {
        val tag = reader.nextTag() ?: break
        when (tag.tagName) {
            "Key" -> builder.key = tag.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.elasticloadbalancingv2#TargetGroupAttributeKey`)", it) }
            "Value" -> builder.value = tag.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.elasticloadbalancingv2#TargetGroupAttributeValue`)", it) }
            else -> Unit // ignore all other members
        }
        // Drop consumes whatever of the child tag was not read, so the next nextTag call starts at
        // its sibling; a missing Key or Value leaves that field null.
        tag.drop()
    }
    builder.correctErrors()
    return builder.build()
}
