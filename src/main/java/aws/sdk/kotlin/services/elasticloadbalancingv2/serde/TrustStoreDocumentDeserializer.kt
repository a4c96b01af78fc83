/*
 * Builds one TrustStore from the children of a trust-store XML element, copying the Name,
 * TrustStoreArn and Status text into a builder and building it once the children run out.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TrustStore
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

internal fun deserializeTrustStoreDocument(reader: XmlTagReader): TrustStore {
    val builder = TrustStore.Builder()
    outer@while (true) {
        // The reader walks only the children of the element it sits on; a null tag means none
        // remain, which ends the loop.
        val t0 = reader.nextTag() ?: break@outer
        when {
            // A child whose text cannot be read aborts the whole TrustStore with
            // DeserializationException, and a second Name tag overwrites the first.
            t0.tagName == "Name" -> builder.name = t0
                .tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.elasticloadbalancingv2#TrustStoreName`)", it) }
            t0.tagName == "TrustStoreArn" -> builder.trustStoreArn = t0
                .tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.elasticloadbalancingv2#TrustStoreArn`)", it) }
            // Status is kept as its wire string (ACTIVE, CREATING, ...).
            t0.tagName == "Status" -> builder.status = t0
                .tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.elasticloadbalancingv2#TrustStoreStatus`)", it) }
        }
        t0.drop()
    }
    // Fields whose tags were absent stay unset. Unknown tags are skipped without error.
    builder.correctErrors()
    return builder.build()
}
