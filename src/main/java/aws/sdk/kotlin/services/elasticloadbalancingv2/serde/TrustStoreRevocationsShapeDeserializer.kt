/*
 * Collects TrustStoreRevocation values from "member" child tags, passing each tag to
 * deserializeTrustStoreRevocationDocument in document order. Other tags are dropped unread, and an
 * element with no members gives an empty list.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TrustStoreRevocation
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

internal fun deserializeTrustStoreRevocationsShape(reader: XmlTagReader): List<TrustStoreRevocation> {
    val result = mutableListOf<TrustStoreRevocation>()
    outer@while (true) {
        val t0 = reader.nextTag() ?: break@outer
        when {
            t0.tagName == "member" -> {
                val el0 = deserializeTrustStoreRevocationDocument(t0)
                result.add(el0)
            }
        }
        t0.drop()
    }
    return result
}
