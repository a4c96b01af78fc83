/*
 * Reads one XML element's child tags into a MutualAuthenticationAttributes, matching each child by
 * tag name and parsing its text as an enum, boolean or string. Tags with other names are skipped,
 * and every child is dropped after it is handled so the reader moves on to the next sibling. After
 * the last child the builder's correctErrors runs, then build produces the result.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.AdvertiseTrustStoreCaNamesEnum
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.MutualAuthenticationAttributes
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TrustStoreAssociationStatusEnum
import aws.smithy.kotlin.runtime.serde.getOrDeserializeErr
import aws.smithy.kotlin.runtime.serde.parse
import aws.smithy.kotlin.runtime.serde.parseBoolean
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

internal fun deserializeMutualAuthenticationAttributesDocument(reader: XmlTagReader): MutualAuthenticationAttributes {
    val builder = MutualAuthenticationAttributes.Builder()
    while (true) {
        // nextTag returns null once the element has no more children, which ends the loop; an
        // element with no children yields a builder with no fields set.
        val curr = reader.nextTag() ?: break
        when (curr.tagName) {
            "TrustStoreAssociationStatus" -> builder.trustStoreAssociationStatus = curr.tryData().parse { TrustStoreAssociationStatusEnum.fromValue(it) }.getOrDeserializeErr { "expected (enum: `com.amazonaws.elasticloadbalancingv2#TrustStoreAssociationStatusEnum`)" }
            "Mode" -> builder.mode = curr.tryData().getOrDeserializeErr { "expected (string: `com.amazonaws.elasticloadbalancingv2#Mode`)" }
            "AdvertiseTrustStoreCaNames" -> builder.advertiseTrustStoreCaNames = curr.tryData().parse { AdvertiseTrustStoreCaNamesEnum.fromValue(it) }.getOrDeserializeErr { "expected (enum: `com.amazonaws.elasticloadbalancingv2#AdvertiseTrustStoreCaNamesEnum`)" }
            "IgnoreClientCertificateExpiry" -> builder.ignoreClientCertificateExpiry = parseBoolean(curr.tryData()).getOrDeserializeErr { "expected (boolean: `com.amazonaws.elasticloadbalancingv2#IgnoreClientCertificateExpiry`)" }
            "TrustStoreArn" -> builder.trustStoreArn = curr.tryData().getOrDeserializeErr { "expected (string: `com.amazonaws.elasticloadbalancingv2#TrustStoreArn`)" }
            else -> {}
        }
        // Dropping the tag consumes whatever is left of it, including the content of unknown tags,
        // so the next nextTag lands on a sibling and not inside this child. If a tag name repeats,
        // the later value overwrites the earlier one.
        curr.drop()
    }
    // Runs after every child has been read and before build.
    builder.correctErrors()
    return builder.build()
}
