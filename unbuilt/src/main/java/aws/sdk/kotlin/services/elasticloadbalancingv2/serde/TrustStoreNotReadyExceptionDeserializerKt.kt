package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TrustStoreNotReadyException
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.tryData
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

internal fun deserializeTrustStoreNotReadyExceptionError(builder: TrustStoreNotReadyException.Builder, payload: ByteArray) {
    val root = xmlTagReader(payload)
    val errReader = unwrapWrappedXmlErrorResponse(root)
    outer@while (true) {
        val t0 = errReader.nextTag() ?: break@outer
        when {
            t0.tagName == "Message" -> builder.message = t0
                .tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.elasticloadbalancingv2#ErrorDescription`)", it) }
        }
        t0.drop()
    }
}
