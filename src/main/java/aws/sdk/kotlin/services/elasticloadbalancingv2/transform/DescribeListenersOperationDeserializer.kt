/*
 * Turns the HTTP response of a DescribeListeners call into a DescribeListenersResponse, or into a
 * thrown exception. deserialize sends any non-success status to throwDescribeListenersError. That
 * function reads the body once, puts the bytes back into a copied call so the error-specific
 * deserializers can read them again, maps the error code to an exception and throws it. On success
 * the body is read fully and passed to deserializeDescribeListenersOperationBody, which fills the
 * shared builder from XML. It first steps through the DescribeListenersResponse wrapper to its
 * result element, then reads the listeners and the next marker from that result.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.DescribeListenersResponse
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
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal class DescribeListenersOperationDeserializer : HttpDeserialize<DescribeListenersResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeListenersResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // throwDescribeListenersError returns Nothing, so the success path below runs only
            // when the status is a success.
            throwDescribeListenersError(context, call)
        }

        val builder = DescribeListenersResponse.Builder()
        val payload = response.body.readAll()
        // A null body leaves the builder untouched, so build() gives a response with neither
        // listeners nor a marker.
        if (payload != null) {
            deserializeDescribeListenersOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal suspend fun throwDescribeListenersError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // readAll has consumed the body stream, so the bytes are wrapped into a new response and call;
    // this lets each specific deserializer read the payload again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A null body fails here and takes the same path as unparseable XML, so both cases surface
        // as an ElasticLoadBalancingV2Exception carrying the response metadata.
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        val parsingEx = ElasticLoadBalancingV2Exception("Failed to parse response as 'awsQuery' error", ex)
        parsingEx.setAseErrorMetadata(wrappedResponse)
        throw parsingEx
    }

    // Codes are matched exactly; an unlisted code such as "Throttling" becomes a generic exception
    // holding the parsed message.
    val ex = when (errorDetails.code) {
        "UnsupportedProtocol" -> UnsupportedProtocolExceptionDeserializer().deserialize(context, wrappedCall)
        "ListenerNotFound" -> ListenerNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        "LoadBalancerNotFound" -> LoadBalancerNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ElasticLoadBalancingV2Exception(errorDetails.message)
    }
    // Known and generic exceptions alike get the response and the parsed error details attached
    // before being thrown.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribeListenersOperationBody(
    builder: DescribeListenersResponse.Builder,
    payload: ByteArray,
) {
    val deserializer = XmlDeserializer(payload)

    val RESULT_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DescribeListenersResult"))

    val WRAPPER_DESCRIPTOR =
        SdkObjectDescriptor.build {
            trait(XmlSerialName("DescribeListenersResponse"))
            field(RESULT_DESCRIPTOR)
        }

    val wrapper = deserializer.deserializeStruct(WRAPPER_DESCRIPTOR)

    // The first field in the wrapper must be the result element; any other field, or an empty
    // wrapper, stops with DeserializationException before any data is read.
    if (wrapper.findNextFieldIndex() != RESULT_DESCRIPTOR.index) {
        throw DeserializationException("failed to unwrap DescribeListeners response")
    }

    val LISTENERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Listeners"))
    val NEXTMARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("NextMarker"))

    val OBJ_DESCRIPTOR =
        SdkObjectDescriptor.build {
            trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
            trait(XmlSerialName("DescribeListenersResult"))
            field(LISTENERS_DESCRIPTOR)
            field(NEXTMARKER_DESCRIPTOR)
        }

    // This struct reads from the same deserializer, now positioned inside the result element, so
    // its fields come from DescribeListenersResult.
    val values = deserializer.deserializeStruct(OBJ_DESCRIPTOR)
    loop@ while (true) {
        // Fields may arrive in any order; a field that appears twice overwrites the earlier value
        // in the builder.
        when (values.findNextFieldIndex()) {
            LISTENERS_DESCRIPTOR.index -> {
                // Elements without a value are consumed by deserializeNull and dropped, so three
                // entries with one empty yield two Listener objects; the whole list then replaces
                // builder.listeners.
                deserializer.deserializeList(LISTENERS_DESCRIPTOR) {
                    val col0 = mutableListOf<Listener>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            col0.add(deserializeListenerDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    builder.listeners = col0
                }
            }
            NEXTMARKER_DESCRIPTOR.index -> {
                builder.nextMarker = values.deserializeString()
            }
            null -> break@loop // end of object
            else -> values.skipValue() // unhandled field
        }
    }
}
