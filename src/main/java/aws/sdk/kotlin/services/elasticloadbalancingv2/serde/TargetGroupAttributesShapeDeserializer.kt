/*
 * Collects TargetGroupAttribute values from an XML list element, turning each member child into
 * one element, in document order, through deserializeTargetGroupAttributeDocument.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

fun deserializeTargetGroupAttributesShape(reader: XmlTagReader): List<aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupAttribute> {
        val result = mutableListOf<aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupAttribute>()
        while (true) {
            val tag = reader.nextTag() ?: break
            // Children not named member are dropped unread; a list with no member tags yields an
            // empty list rather than null.
            when {
                tag.tagName == "member" -> {
                    val el = deserializeTargetGroupAttributeDocument(tag)
                    result.add(el)
                }
                else -> {}
            }
            tag.drop()
        }
    return result
    }
