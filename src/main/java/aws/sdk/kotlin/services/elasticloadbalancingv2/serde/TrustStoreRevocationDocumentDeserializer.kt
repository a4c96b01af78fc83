/*
 * Builds one TrustStoreRevocation from the child tags of the element the reader sits on, matching
 * each tag name to a builder field and converting its text. deserializeTrustStoreRevocationsShape
 * calls it once per member element.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.RevocationType
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TrustStoreRevocation
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.parseLong
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

internal fun deserializeTrustStoreRevocationDocument(reader: XmlTagReader): TrustStoreRevocation {
    val builder = TrustStoreRevocation.Builder()
    outer@while (true) {
        val t0 = reader.nextTag() ?: break@outer
        when {
            // fromValue runs inside mapCatching, so a failed enum conversion or unreadable text
            // ends in getOrElse and is rethrown as a DeserializationException naming the
            // RevocationType shape.
            t0.tagName == "RevocationType" -> builder.revocationType = t0
                .tryData()
                .mapCatching { RevocationType.fromValue(it) }
                .getOrElse { throw DeserializationException("expected (enum: `com.amazonaws.elasticloadbalancingv2#RevocationType`)", it) }
            // parseLong fails on text such as "12a", which is rethrown as a
            // DeserializationException, while "12" becomes 12L.
            t0.tagName == "NumberOfRevokedEntries" -> builder.numberOfRevokedEntries = t0
                .tryData()
                .parseLong()
                .getOrElse { throw DeserializationException("expected (long: `com.amazonaws.elasticloadbalancingv2#NumberOfRevokedEntries`)", it) }
            t0.tagName == "TrustStoreArn" -> builder.trustStoreArn = t0
                .tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.elasticloadbalancingv2#TrustStoreArn`)", it) }
            t0.tagName == "RevocationId" -> builder.revocationId = t0
                .tryData()
                .parseLong()
                .getOrElse { throw DeserializationException("expected (long: `com.amazonaws.elasticloadbalancingv2#RevocationId`)", it) }
        }
        t0.drop()
    }
    // Fields whose tags never appeared stay unset, and correctErrors runs on that state before
    // build.
    builder.correctErrors()
    return builder.build()
}
