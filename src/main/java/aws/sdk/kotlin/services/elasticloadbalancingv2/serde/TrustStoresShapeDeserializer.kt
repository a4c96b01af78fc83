/*
 * Follows the same pattern for trust stores: each "member" child goes to
 * deserializeTrustStoreDocument and is appended in document order. Other children are skipped, and
 * no members yields an empty list.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TrustStore
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

internal fun deserializeTrustStoresShape(reader: XmlTagReader): List<TrustStore> {
    val result = mutableListOf<TrustStore>()
    outer@while (true) {
        val t0 = reader.nextTag() ?: break@outer
        when {
            t0.tagName == "member" -> {
                val el0 = deserializeTrustStoreDocument(t0)
                result.add(el0)
            }
        }
        t0.drop()
    }
    return result
}
