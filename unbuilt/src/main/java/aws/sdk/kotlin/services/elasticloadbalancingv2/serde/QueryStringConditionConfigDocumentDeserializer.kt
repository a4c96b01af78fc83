/*
 * Reads a QueryStringConditionConfig from the current XML element. Only a Values child is used,
 * parsed by deserializeQueryStringKeyValuePairListShape. If there is no Values child, values stays
 * unset before correctErrors and build.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.QueryStringConditionConfig
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

fun deserializeQueryStringConditionConfigDocument(reader: XmlTagReader): QueryStringConditionConfig {
    val builder = QueryStringConditionConfig.Builder()
    while (true) {
        val curr = reader.nextTag() ?: break
        when {
            curr.tagName == "Values" -> builder.values = deserializeQueryStringKeyValuePairListShape(curr)
        }
        curr.drop()
    }
    return builder.correctErrors().build()
}
