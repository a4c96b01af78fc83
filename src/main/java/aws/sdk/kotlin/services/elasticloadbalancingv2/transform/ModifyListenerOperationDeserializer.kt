package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ModifyListenerResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ModifyListenerOperationDeserializer : HttpDeserialize<ModifyListenerResponse> {
    public override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ModifyListenerResponse {
        // Any non-success status goes to the error handler before the body is read as a response.
        if (!call.response.status.isSuccess()) {
            throwModifyListenerError(context, call)
        }
        val builder = ModifyListenerResponse.Builder()
        val payload = call.response.body

        val breader = payload.readAll()
        // A missing body is not an error; the response is then built with every field unset.
        if (breader != null) deserializeModifyListenerOperationBody(builder, breader)
        return builder.build()
    }
}
