package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TrustStoreNotReadyException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class TrustStoreNotReadyExceptionDeserializer : HttpDeserializer.NonStreaming<TrustStoreNotReadyException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): TrustStoreNotReadyException {
        val response = call.response
        val builder = TrustStoreNotReadyException.Builder()
        val payloadOrNull = payload
        // With no payload nothing is parsed, but correctErrors and build still run, so the caller
        // always gets an exception object back.
        if (payloadOrNull != null) {
            deserializeTrustStoreNotReadyExceptionError(builder, payloadOrNull)
        }
        builder.correctErrors()
        return builder.build()
    }
}
