/*
 * Handles the HTTP response of the ModifyListener call. On success, the body is unwrapped from its
 * ModifyListenerResponse and ModifyListenerResult elements, and the listener list is read into the
 * response builder. On a non-success status, the error path parses the XML error, picks the
 * matching exception deserializer by error code, attaches error metadata and throws. The error
 * path reads the body once and replays those bytes to the chosen deserializer.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ElasticLoadBalancingV2Exception
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.Listener
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ModifyListenerResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.xml.parseRestXmlErrorResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

public class ModifyListenerOperationDeserializer : HttpDeserialize<ModifyListenerResponse> {
    public override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ModifyListenerResponse {
        // throwModifyListenerError returns Nothing, so the success path below runs only for
        // success statuses.
        if (!call.response.status.isSuccess()) {
            throwModifyListenerError(context, call)
        }
        val builder = ModifyListenerResponse.Builder()
        val payload = call.response.body.readAll()
        // A null body leaves the response with no listeners set.
        if (payload != null) deserializeModifyListenerOperationBody(builder, payload)
        return builder.build()
    }
}

internal suspend fun throwModifyListenerError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // The body has already been consumed by readAll, so the response is rebuilt around the read
    // bytes. The per-error deserializers call readAll themselves and see the same payload through
    // wrappedCall.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A null payload makes checkNotNull throw IllegalStateException. The catch below turns it
        // into a service exception, the same way it handles a malformed error document.
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        // Metadata is set with no error details here, because none could be parsed.
        throw ElasticLoadBalancingV2Exception("Failed to parse response as 'awsQuery' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Each known error code selects its exception type. For example, a code of ListenerNotFound
    // builds a ListenerNotFoundException from the wrapped call, while an unlisted code falls back
    // to a plain ElasticLoadBalancingV2Exception carrying the parsed message.
    val ex = when (errorDetails.code) {
        "ListenerNotFound" -> ListenerNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyCertificates" -> TooManyCertificatesExceptionDeserializer().deserialize(context, wrappedCall)
        "TargetGroupAssociationLimit" -> TargetGroupAssociationLimitExceptionDeserializer().deserialize(context, wrappedCall)
        "UnsupportedProtocol" -> UnsupportedProtocolExceptionDeserializer().deserialize(context, wrappedCall)
        "IncompatibleProtocols" -> IncompatibleProtocolsExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyUniqueTargetGroupsPerLoadBalancer" -> TooManyUniqueTargetGroupsPerLoadBalancerExceptionDeserializer().deserialize(context, wrappedCall)
        "InvalidConfigurationRequest" -> InvalidConfigurationRequestExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyRegistrationsForTargetId" -> TooManyRegistrationsForTargetIdExceptionDeserializer().deserialize(context, wrappedCall)
        "DuplicateListener" -> DuplicateListenerExceptionDeserializer().deserialize(context, wrappedCall)
        "ALPNPolicyNotFound" -> AlpnPolicyNotSupportedExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyTargets" -> TooManyTargetsExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyActions" -> TooManyActionsExceptionDeserializer().deserialize(context, wrappedCall)
        "CertificateNotFound" -> CertificateNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        "SSLPolicyNotFound" -> SslPolicyNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        "InvalidLoadBalancerAction" -> InvalidLoadBalancerActionExceptionDeserializer().deserialize(context, wrappedCall)
        "TargetGroupNotFound" -> TargetGroupNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ElasticLoadBalancingV2Exception(errorDetails.message)
    }
    // Metadata is attached on every path, including the fallback.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    // The function never returns normally; every path ends in a throw.
    throw ex
}

/**
 * Expects the whole success body. The Listeners list is the only field read, and other children of
 * the result are skipped.
 */
internal fun deserializeModifyListenerOperationBody(builder: ModifyListenerResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("ModifyListenerResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ModifyListenerResponse"))
        field(RESULT_DESCRIPTOR)
    }

    // The result struct sits inside the response element; its first child must be the result
    // element or parsing stops.
    val wrapper = deserializer.deserializeStruct(WRAPPER_DESCRIPTOR)
    if (wrapper.findNextFieldIndex() != RESULT_DESCRIPTOR.index) {
        throw DeserializationException("failed to unwrap ModifyListener response")
    }

    val LISTENERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Listeners"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        trait(XmlSerialName("ModifyListenerResult"))
        field(LISTENERS_DESCRIPTOR)
    }

    // The result descriptor is opened on the same deserializer, so reading continues inside the
    // ModifyListenerResult element found above.
    val values = deserializer.deserializeStruct(OBJ_DESCRIPTOR)
    loop@ while (true) {
        when (values.findNextFieldIndex()) {
            // Each Listeners element builds a fresh list and replaces any earlier assignment; each
            // member is read with deserializeListenerDocument.
            LISTENERS_DESCRIPTOR.index -> builder.listeners = deserializer.deserializeList(LISTENERS_DESCRIPTOR) {
                val col0 = mutableListOf<Listener>()
                while (hasNextElement()) {
                    // Members without a value are consumed and dropped, so the list never holds
                    // nulls.
                    val el0 = if (nextHasValue()) { deserializeListenerDocument(deserializer) } else { deserializeNull(); continue }
                    col0.add(el0)
                }
                col0
            }
            null -> break@loop // end of object
            else -> values.skipValue() // unhandled field
        }
    }
}
