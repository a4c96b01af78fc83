/*
 * Maps an AddTags HTTP response to an AddTagsResponse, or throws a typed service exception.
 * deserialize only checks the status, since a success carries nothing to read. throwAddTagsError
 * reads the body once, parses the error code with parseRestXmlErrorResponse and chooses among five
 * typed exception deserializers. Every path sets the service error metadata before throwing.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.AddTagsResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ElasticLoadBalancingV2Exception
import aws.sdk.kotlin.services.elasticloadbalancingv2.serde.TrustStoreNotFoundExceptionDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AddTagsOperationDeserializer : HttpDeserialize<AddTagsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): AddTagsResponse {
        // Any non-2xx status goes to the error path, which always throws.
        if (!call.response.status.isSuccess()) {
            throwAddTagsError(context, call)
        }
        // The result has no members, so a successful body is not read.
        return AddTagsResponse.Builder().build()
    }
}

internal suspend fun throwAddTagsError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once and reattached to a copied call, so the typed deserializers that read
    // the body themselves still get its bytes.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A missing body becomes an IllegalStateException here, which the catch wraps as the
        // generic parse-failure exception with no error details.
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        throw ElasticLoadBalancingV2Exception("Failed to parse response as 'awsQuery' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // The parsed code selects the exception. For example, "RuleNotFound" yields a
    // RuleNotFoundException parsed from the wrapped call, and a code not listed here falls to
    // ElasticLoadBalancingV2Exception with the parsed message.
    val ex = when (errorDetails.code) {
        "LoadBalancerNotFound" -> LoadBalancerNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        "TargetGroupNotFound" -> TargetGroupNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        "ListenerNotFound" -> ListenerNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        "RuleNotFound" -> RuleNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        // Only the serde package reads this error; it takes the payload already read above.
        "TrustStoreNotFound" -> TrustStoreNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ElasticLoadBalancingV2Exception(errorDetails.message)
    }
    // Metadata is attached on every path, including the fallback.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    // The return type is Nothing, so callers never continue past a call to this function.
    throw ex
}
