/*
 * Handles the GetTrustStoreRevocationContent response, returning a
 * GetTrustStoreRevocationContentResponse on success and throwing on any failure status. Errors are
 * parsed as XML and matched by code against two specific exception deserializers, with a generic
 * fallback. Success bodies are scanned tag by tag, and only the Location element is copied into
 * the builder. The builder is local to each call, and correctErrors runs just before build.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ElasticLoadBalancingV2Exception
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.GetTrustStoreRevocationContentResponse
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

internal class GetTrustStoreRevocationContentOperationDeserializer : HttpDeserializer.NonStreaming<GetTrustStoreRevocationContentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTrustStoreRevocationContentResponse {
        // Any non-2xx status goes to the error path, which always throws, so only success bodies
        // reach the builder.
        if (!call.response.status.isSuccess()) {
            throwGetTrustStoreRevocationContentError(context, call, payload)
        }

        val builder = GetTrustStoreRevocationContentResponse.Builder()
        // If the body is absent, parsing is skipped and the built response simply has no location.
        if (payload != null) {
            deserializeGetTrustStoreRevocationContentOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetTrustStoreRevocationContentError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // Both a missing payload and a parse error end in the catch. There they are wrapped in
    // ElasticLoadBalancingV2Exception, with the original exception as cause and null error
    // details.
    val errorDetails = try {
        if (payload == null) throw IllegalStateException("unable to parse error from empty response")
        parseRestXmlErrorResponse(payload)
    } catch (it: Exception) {
        val ex = ElasticLoadBalancingV2Exception("Failed to parse response as 'awsQuery' error", it)
        setAseErrorMetadata(ex, wrappedCall.response, null)
        throw ex
    }

    // The code picks the exception: RevocationIdNotFound and TrustStoreNotFound each get a
    // dedicated deserializer reading the reattached body, while any other code yields a generic
    // exception with the parsed message.
    val ex = when (errorDetails.code) {
        "RevocationIdNotFound" -> RevocationIdNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TrustStoreNotFound" -> TrustStoreNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ElasticLoadBalancingV2Exception(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetTrustStoreRevocationContentOperationBody(builder: GetTrustStoreRevocationContentResponse.Builder, payload: ByteArray) {
    val rootDecoder = xmlTagReader(payload)
    val tagDecoder = unwrapAwsQueryResponse(rootDecoder, "GetTrustStoreRevocationContent")
    loop@while (true) {
        val curr = tagDecoder.nextTag() ?: break@loop
        when (curr.tagName) {
            "Location" -> builder.location = curr.tryData().getOrElse {
                throw DeserializationException("expected (string: `com.amazonaws.elasticloadbalancingv2#Location`)", it)
            }
        }
        // Drop skips whatever remains of the current tag, so unrecognized elements are ignored and
        // the next nextTag call starts at the following sibling.
        curr.drop()
    }
}
