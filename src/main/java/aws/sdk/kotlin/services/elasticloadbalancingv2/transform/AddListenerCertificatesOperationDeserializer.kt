package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.AddListenerCertificatesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AddListenerCertificatesOperationDeserializer : HttpDeserialize<AddListenerCertificatesResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): AddListenerCertificatesResponse {
        val response = call.response
        // Any non-2xx status goes to the error path, which always throws.
        if (!response.status.isSuccess()) {
            throwAddListenerCertificatesError(context, call)
        }

        val builder = AddListenerCertificatesResponse.Builder()
        val payload = response.body.readAll()
        // A missing body is not an error here: the response is built with every field left unset.
        if (payload != null) {
            deserializeAddListenerCertificatesOperationBody(builder, payload)
        }
        return builder.build()
    }
}
