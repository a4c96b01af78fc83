/*
 * Builds a TargetGroupStickinessConfig from the child tags of one XML element, parsing Enabled as
 * a boolean and DurationSeconds as an integer from their text and ignoring other tags.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.parseBoolean
import aws.smithy.kotlin.runtime.serde.parseInt
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

fun deserializeTargetGroupStickinessConfigDocument(reader: XmlTagReader): aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupStickinessConfig {
    val builder = aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupStickinessConfig.Builder()
    while (true) {
        val tag = reader.nextTag() ?: break
        // Parsing runs on the result of tryData, so either a failed read or text that doesn't
        // parse, such as DurationSeconds "abc", throws DeserializationException with the cause
        // attached; a missing tag leaves that field unset.
        when (tag.tagName) {
            "Enabled" -> builder.enabled = tag.tryData().parseBoolean()
                .getOrElse { throw DeserializationException("expected (boolean: `com.amazonaws.elasticloadbalancingv2#TargetGroupStickinessEnabled`)", it) }
            "DurationSeconds" -> builder.durationSeconds = tag.tryData().parseInt()
                .getOrElse { throw DeserializationException("expected (integer: `com.amazonaws.elasticloadbalancingv2#TargetGroupStickinessDurationSeconds`)", it) }
            else -> Unit // ignore all other members
        }
        tag.drop()
    }
    builder.correctErrors()
    return builder.build()
}
