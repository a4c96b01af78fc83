package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds TargetGroupNotFoundException from an error response body.
 */
public class TargetGroupNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupNotFoundException {
        call.response
        val builder = TargetGroupNotFoundException.Builder()
        // With a null payload nothing is parsed, so the exception is built without a message.
        if (payload != null) deserializeTargetGroupNotFoundExceptionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
