/*
 * Builds a TrustStoreNotReadyException from an HTTP error response. The deserializer creates a
 * builder, passes any XML payload to the internal function, then calls correctErrors and build.
 * The function reads only the Message element into the builder.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TrustStoreNotReadyException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.tryData
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

class TrustStoreNotReadyExceptionDeserializer : HttpDeserializer.NonStreaming<TrustStoreNotReadyException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): TrustStoreNotReadyException {
        val builder = TrustStoreNotReadyException.Builder()
        // With no payload nothing is parsed, but correctErrors and build still run, so the caller
        // always gets an exception object back.
        if (payload != null) {
            deserializeTrustStoreNotReadyExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeTrustStoreNotReadyExceptionError(builder: TrustStoreNotReadyException.Builder, payload: ByteArray) {
    val root = xmlTagReader(payload)
    // Tags are read from the reader this returns, not from the root reader.
    val errReader = unwrapWrappedXmlErrorResponse(root)
    outer@while (true) {
        // A null from nextTag means no tags remain, which ends the loop.
        val t0 = errReader.nextTag() ?: break@outer
        when {
            // A repeated Message tag overwrites the earlier value. Unreadable text throws
            // DeserializationException carrying the cause.
            t0.tagName == "Message" -> builder.message = t0
                .tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.elasticloadbalancingv2#ErrorDescription`)", it) }
        }
        // Every tag is dropped, including unrecognized ones, so the next nextTag call moves past
        // it.
        t0.drop()
    }
}
