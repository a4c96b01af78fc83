/*
 * Converts the HTTP response of the GetResourcePolicy call into either a GetResourcePolicyResponse
 * or a thrown exception. The deserializer class checks the status first. Failures go to
 * throwGetResourcePolicyError, which parses the XML error body and picks an exception by its code.
 * Successes go to deserializeGetResourcePolicyOperationBody, which fills the builder's policy from
 * the Policy element. Each call creates its own builder and decoders, so no state is shared
 * between calls.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ElasticLoadBalancingV2Exception
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.GetResourcePolicyResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.tryData
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

internal class GetResourcePolicyOperationDeserializer : HttpDeserializer.NonStreaming<GetResourcePolicyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetResourcePolicyResponse {
        // Any non-2xx status goes to the error path, which always throws, so only success bodies
        // reach the builder.
        if (!call.response.status.isSuccess()) {
            throwGetResourcePolicyError(context, call, payload)
        }

        val builder = GetResourcePolicyResponse.Builder()
        // A null payload skips body parsing but still passes through correctErrors and build, so
        // an empty success body yields a response with no policy set.
        if (payload != null) {
            deserializeGetResourcePolicyOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetResourcePolicyError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The payload is reattached to a copy of the response so that the specific exception
    // deserializer, which receives wrappedCall, can read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A null payload and an XML parse failure both land in the catch below. Each produces a
        // generic ElasticLoadBalancingV2Exception with the cause attached and metadata set without
        // error details.
        if (payload == null) throw IllegalStateException("unable to parse error from empty response")
        parseRestXmlErrorResponse(payload)
    } catch (it: Exception) {
        val ex = ElasticLoadBalancingV2Exception("Failed to parse response as 'awsQuery' error", it)
        setAseErrorMetadata(ex, wrappedCall.response, null)
        throw ex
    }

    val ex = when (errorDetails.code) {
        "ResourceNotFound" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ElasticLoadBalancingV2Exception(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetResourcePolicyOperationBody(builder: GetResourcePolicyResponse.Builder, payload: ByteArray) {
    val rootDecoder = xmlTagReader(payload)
    val tagDecoder = unwrapAwsQueryResponse(rootDecoder, "GetResourcePolicy")
    loop@while (true) {
        val curr = tagDecoder.nextTag() ?: break@loop
        when (curr.tagName) {
            "Policy" -> builder.policy = curr.tryData().getOrElse {
                throw DeserializationException("expected (string: `com.amazonaws.elasticloadbalancingv2#Policy`)", it)
            }
        }
        // Tag names other than Policy fall through the when and are skipped by drop, so extra
        // elements in the result do not fail parsing.
        curr.drop()
    }
}
