/*
 * Reads the Message text of a TrustStoreInUseException error body into the builder it is given. It
 * only fills the builder and leaves correctErrors and build to the caller.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TrustStoreInUseException
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.tryData
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

internal fun deserializeTrustStoreInUseExceptionError(builder: TrustStoreInUseException.Builder, payload: ByteArray) {
    val root = xmlTagReader(payload)
    val errReader = unwrapWrappedXmlErrorResponse(root)
    outer@while (true) {
        val t0 = errReader.nextTag() ?: break@outer
        when {
            // Text that cannot be read is rethrown as a DeserializationException naming the
            // ErrorDescription string shape.
            t0.tagName == "Message" -> builder.message = t0
                .tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.elasticloadbalancingv2#ErrorDescription`)", it) }
        }
        t0.drop()
    }
}
