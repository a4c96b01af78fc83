/*
 * Converts the GetTrustStoreCaCertificatesBundle HTTP response into a response object or an
 * exception. A non-success status sends the call to throwGetTrustStoreCaCertificatesBundleError,
 * which parses the XML error and throws. A success body is read by
 * deserializeGetTrustStoreCaCertificatesBundleOperationBody, which copies the Location element's
 * text into the builder. The builder is corrected and built only after parsing finishes.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ElasticLoadBalancingV2Exception
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.GetTrustStoreCaCertificatesBundleResponse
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

internal class GetTrustStoreCaCertificatesBundleOperationDeserializer : HttpDeserializer.NonStreaming<GetTrustStoreCaCertificatesBundleResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTrustStoreCaCertificatesBundleResponse {
        // Any non-2xx status goes to the error path, which always throws, so only success bodies
        // reach the builder.
        if (!call.response.status.isSuccess()) {
            throwGetTrustStoreCaCertificatesBundleError(context, call, payload)
        }

        val builder = GetTrustStoreCaCertificatesBundleResponse.Builder()
        // With no payload, the builder is built untouched, so location stays unset rather than
        // failing.
        if (payload != null) {
            deserializeGetTrustStoreCaCertificatesBundleOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetTrustStoreCaCertificatesBundleError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // wrappedCall carries the payload so the TrustStoreNotFound deserializer below can parse the
    // same body a second time.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // Throwing here routes an empty error body into the same catch as malformed XML. Both
        // become a generic exception whose metadata has no parsed details.
        if (payload == null) throw IllegalStateException("unable to parse error from empty response")
        parseRestXmlErrorResponse(payload)
    } catch (it: Exception) {
        val ex = ElasticLoadBalancingV2Exception("Failed to parse response as 'awsQuery' error", it)
        setAseErrorMetadata(ex, wrappedCall.response, null)
        throw ex
    }

    // For the code TrustStoreNotFound, the dedicated deserializer builds the exception from the
    // body. Any unrecognized code falls back to ElasticLoadBalancingV2Exception holding only the
    // parsed message. Either way, metadata and error details are attached before the throw.
    val ex = when (errorDetails.code) {
        "TrustStoreNotFound" -> TrustStoreNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ElasticLoadBalancingV2Exception(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetTrustStoreCaCertificatesBundleOperationBody(builder: GetTrustStoreCaCertificatesBundleResponse.Builder, payload: ByteArray) {
    val rootDecoder = xmlTagReader(payload)
    val tagDecoder = unwrapAwsQueryResponse(rootDecoder, "GetTrustStoreCaCertificatesBundle")
    loop@while (true) {
        val curr = tagDecoder.nextTag() ?: break@loop
        when (curr.tagName) {
            "Location" -> builder.location = curr.tryData().getOrElse {
                throw DeserializationException("expected (string: `com.amazonaws.elasticloadbalancingv2#Location`)", it)
            }
        }
        curr.drop()
    }
}
