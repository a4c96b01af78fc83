package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.SetIpAddressTypeResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class SetIpAddressTypeOperationDeserializer : HttpDeserialize<SetIpAddressTypeResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): SetIpAddressTypeResponse {
        val response = call.response
        // Non-success statuses go to throwSetIpAddressTypeError before the body is read as a
        // normal response.
        if (!response.status.isSuccess()) {
            throwSetIpAddressTypeError(context, call)
        }

        val builder = SetIpAddressTypeResponse.Builder()

        // A null body leaves every response field at its builder default.
        val payload = response.body.readAll()
        payload?.let {
            deserializeSetIpAddressTypeOperationBody(builder, it)
        }

        return builder.build()
    }
}
