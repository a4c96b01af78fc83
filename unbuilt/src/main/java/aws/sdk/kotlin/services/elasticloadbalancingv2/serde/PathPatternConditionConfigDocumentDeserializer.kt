/*
 * Reads a PathPatternConditionConfig from the current XML element. Values and RegexValues children
 * are mapped to string lists through deserializeListOfStringShape, and other tags are ignored. A
 * repeated tag overwrites the earlier list.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.PathPatternConditionConfig
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

fun deserializePathPatternConditionConfigDocument(reader: XmlTagReader): PathPatternConditionConfig {
    val builder = PathPatternConditionConfig.Builder()
    while (true) {
        val curr = reader.nextTag() ?: break
        when {
            curr.tagName == "Values" -> builder.values = deserializeListOfStringShape(curr)
            curr.tagName == "RegexValues" -> builder.regexValues = deserializeListOfStringShape(curr)
        }
        curr.drop()
    }
    return builder.correctErrors().build()
}
