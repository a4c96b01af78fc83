/*
 * Turns the HTTP reply of a CreateListener call into either a CreateListenerResponse or a thrown
 * exception. The deserializer checks the status first and, on failure, hands the whole call to
 * throwCreateListenerError; otherwise it reads the body bytes and passes them to
 * deserializeCreateListenerOperationBody, which fills the response builder. Each path reads the
 * body once with readAll and works only on those bytes afterwards. The body parser uses one
 * XmlDeserializer that first steps into the CreateListenerResponse wrapper and then into
 * CreateListenerResult to collect the listeners list.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.CreateListenerResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ElasticLoadBalancingV2Exception
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.Listener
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
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal class CreateListenerOperationDeserializer : HttpDeserialize<CreateListenerResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateListenerResponse {
        val response = call.response
        // Any non-2xx status goes to the error path, which always throws.
        if (!response.status.isSuccess()) {
            throwCreateListenerError(context, call)
        }

        val builder = CreateListenerResponse.Builder()
        // If readAll yields null, parsing is skipped and build() runs on a builder whose listeners
        // were never set.
        val payload = response.body.readAll()
        if (payload != null) {
            builder.deserializeCreateListenerOperationBody(payload)
        }
        return builder.build()
    }
}

internal suspend fun throwCreateListenerError(context: ExecutionContext, call: HttpCall): Nothing {
    val response = call.response
    val payload = response.body.readAll()
    // readAll has consumed the body, so the copied call carries the bytes for the per-code
    // deserializers below to read again.
    val wrappedResponse = response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // Any parse failure, including the check on a null payload, becomes an
    // ElasticLoadBalancingV2Exception that keeps the original as its cause and gets metadata with
    // null error details.
    val errorDetails = try {
        check(payload != null) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        throw ElasticLoadBalancingV2Exception("Failed to parse response as 'awsQuery' error", ex).apply {
            setAseErrorMetadata(this, wrappedResponse, null)
        }
    }

    // The parsed code must match one of these strings exactly. Any other code falls back to a
    // generic service exception that carries only the parsed message.
    val exception = when (errorDetails.code) {
        "TooManyCertificates" -> TooManyCertificatesExceptionDeserializer().deserialize(context, wrappedCall)
        "TargetGroupAssociationLimit" -> TargetGroupAssociationLimitExceptionDeserializer().deserialize(context, wrappedCall)
        "UnsupportedProtocol" -> UnsupportedProtocolExceptionDeserializer().deserialize(context, wrappedCall)
        "IncompatibleProtocols" -> IncompatibleProtocolsExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyUniqueTargetGroupsPerLoadBalancer" -> TooManyUniqueTargetGroupsPerLoadBalancerExceptionDeserializer().deserialize(
            context,
            wrappedCall,
        )
        "InvalidConfigurationRequest" -> InvalidConfigurationRequestExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyRegistrationsForTargetId" -> TooManyRegistrationsForTargetIdExceptionDeserializer().deserialize(context, wrappedCall)
        "DuplicateListener" -> DuplicateListenerExceptionDeserializer().deserialize(context, wrappedCall)
        "ALPNPolicyNotFound" -> AlpnPolicyNotSupportedExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyTargets" -> TooManyTargetsExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyTags" -> TooManyTagsExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyActions" -> TooManyActionsExceptionDeserializer().deserialize(context, wrappedCall)
        "CertificateNotFound" -> CertificateNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyListeners" -> TooManyListenersExceptionDeserializer().deserialize(context, wrappedCall)
        "SSLPolicyNotFound" -> SslPolicyNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        "InvalidLoadBalancerAction" -> InvalidLoadBalancerActionExceptionDeserializer().deserialize(context, wrappedCall)
        "LoadBalancerNotFound" -> LoadBalancerNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        "TargetGroupNotFound" -> TargetGroupNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ElasticLoadBalancingV2Exception(errorDetails.message)
    }

    // attach protocol response and parsed error details
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)

    // The declared return type Nothing lets callers treat this call as ending their flow.
    throw exception
}

internal fun CreateListenerResponse.Builder.deserializeCreateListenerOperationBody(payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)

    // This descriptor gets its index when it is registered as a field of WRAPPER_DESCRIPTOR.
    // findNextFieldIndex compares against that index below.
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("CreateListenerResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("CreateListenerResponse"))
        field(RESULT_DESCRIPTOR)
    }

    //deserialize outer
    val wrapper = deserializer.deserializeStruct(WRAPPER_DESCRIPTOR)
    // unwrap
    if (wrapper.findNextFieldIndex() != RESULT_DESCRIPTOR.index) {
        // This throws when the wrapper's next child is anything other than CreateListenerResult,
        // including when it has no child at all.
        throw DeserializationException("failed to unwrap CreateListener response")
    }

    // CreateListenerResult
    val LISTENERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Listeners"))
    // The same deserializer continues from inside the wrapper, so this struct is read from the
    // CreateListenerResult element reached above.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        trait(XmlSerialName("CreateListenerResult"))
        field(LISTENERS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null. Elements this descriptor does not
        // know are skipped, so extra fields in the reply do not fail parsing.
        loop@while(true) {
            when (findNextFieldIndex()) {
                LISTENERS_DESCRIPTOR.index -> {
                    // Each Listeners element replaces the builder's list, so if the element
                    // appeared twice, only the last one would be kept.
                    listeners = deserializer.deserializeList(LISTENERS_DESCRIPTOR) {
                        val col0 = mutableListOf<Listener>()
                        while (hasNextElement()) {
                            // Nil members are consumed and dropped rather than stored. For
                            // example, three members with a nil in the middle give a list of two
                            // listeners.
                            val el0 = if (nextHasValue()) { deserializeListenerDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                }
                // A null index means the result struct has no more fields, so the loop ends and
                // the builder keeps what was set.
                null -> break@loop
                else -> skipValue() // skip unknown
            }
        }
    }
}
