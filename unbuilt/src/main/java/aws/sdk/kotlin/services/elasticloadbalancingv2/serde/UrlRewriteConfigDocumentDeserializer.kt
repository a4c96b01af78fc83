/*
 * Builds a UrlRewriteConfig from XML child tags, reading only the Rewrites element through the
 * rewrite-config list deserializer and skipping any other tag.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.UrlRewriteConfig
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

internal fun deserializeUrlRewriteConfigDocument(reader: XmlTagReader): UrlRewriteConfig {
    val builder = UrlRewriteConfig.Builder()
    
    while (true) {
        val t = reader.nextTag() ?: break
        when {
            t.tagName == "Rewrites" -> {
                builder.rewrites = deserializeRewriteConfigListShape(t)
            }
        }
        // Each child tag is dropped after handling, unknown ones included, so the loop moves on to
        // the next sibling.
        t.drop()
    }

    builder.correctErrors()
    return builder.build()
}
