/*
 * Collects TargetGroupTuple values from an XML list element, one for each member child, through
 * deserializeTargetGroupTupleDocument; other children are skipped, and an empty list is returned
 * if no member is present.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

fun deserializeTargetGroupListShape(reader: XmlTagReader): List<aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupTuple> {
        val result = mutableListOf<aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupTuple>()
        while (true) {
            val tag = reader.nextTag() ?: break
            when {
                tag.tagName == "member" -> {
                    // The member tag itself serves as the reader, so the tuple deserializer sees
                    // only that member's children.
                    val el = deserializeTargetGroupTupleDocument(tag)
                    result.add(el)
                }
                else -> {}
            }
            tag.drop()
        }
    return result
    }
