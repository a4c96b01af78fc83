/*
 * Turns a ModifyTrustStore HTTP response into a ModifyTrustStoreResponse, or throws a service
 * exception. The response body arrives already read as a byte array and is passed along unchanged.
 * On a success status, deserialize hands it to deserializeModifyTrustStoreOperationBody, which
 * fills the builder from the XML before correctErrors and build run. On any other status,
 * throwModifyTrustStoreError parses the error code from the same bytes. It then picks an exception
 * type and attaches the error metadata.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ElasticLoadBalancingV2Exception
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ModifyTrustStoreResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

internal class ModifyTrustStoreOperationDeserializer : HttpDeserializer.NonStreaming<ModifyTrustStoreResponse> {
    /**
     * payload is the whole body, already buffered by the caller; null means there was no body to
     * read.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ModifyTrustStoreResponse {
        // Any non-2xx status goes to the error path, which always throws, so only success bodies
        // reach the builder.
        if (!call.response.status.isSuccess()) {
            throwModifyTrustStoreError(context, call, payload)
        }

        val builder = ModifyTrustStoreResponse.Builder()
        // A null payload skips parsing, and the response is still built with trustStores left
        // unset.
        if (payload != null) {
            deserializeModifyTrustStoreOperationBody(builder, payload)
        }
        // correctErrors runs on every success path just before build, including the path where no
        // payload was parsed.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws: turns a failed ModifyTrustStore response into a typed exception carrying service error
 * metadata.
 */
internal fun throwModifyTrustStoreError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The response is rewrapped around the bytes that were already read, and the call is copied
    // around that response. The typed error deserializer and setAseErrorMetadata then both work
    // from the same payload.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // Throwing here sends an absent body into the catch below, so it ends up as the same
        // parse-failure exception as a malformed body.
        if (payload == null) throw IllegalStateException("unable to parse error from empty response")
        parseRestXmlErrorResponse(payload)
    } catch (it: Exception) {
        val ex = ElasticLoadBalancingV2Exception("Failed to parse response as 'awsQuery' error", it)
        // No code or message could be parsed, so the metadata is attached with null error details.
        setAseErrorMetadata(ex, wrappedCall.response, null)
        throw ex
    }

    // Only TrustStoreNotFound gets its own type; any other code becomes the generic service exception with
    // the parsed message.
    val ex = when (errorDetails.code) {
        "TrustStoreNotFound" -> TrustStoreNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ElasticLoadBalancingV2Exception(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Unwraps the ModifyTrustStore response envelope and then visits the result's child tags in
 * document order. Only TrustStores is copied into the builder; every other tag is passed over.
 */
internal fun deserializeModifyTrustStoreOperationBody(builder: ModifyTrustStoreResponse.Builder, payload: ByteArray) {
    val rootDecoder = xmlTagReader(payload)
    val tagDecoder = unwrapAwsQueryResponse(rootDecoder, "ModifyTrustStore")
    loop@while (true) {
        val curr = tagDecoder.nextTag() ?: break@loop
        when (curr.tagName) {
            "TrustStores" -> builder.trustStores = deserializeTrustStoresShape(curr)
        }
        // Each tag is dropped after its case, matched or not, so the next nextTag call starts at
        // the following sibling instead of inside this tag.
        curr.drop()
    }
}
