/*
 * Turns a SetIpAddressType HTTP response into either a SetIpAddressTypeResponse or a thrown
 * exception. A non-success status goes to throwSetIpAddressTypeError, whose Nothing return type
 * means deserialize never continues past that call. A successful body is unwrapped from the
 * SetIpAddressTypeResponse element into SetIpAddressTypeResult, and its IpAddressType enum is read
 * into the builder.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ElasticLoadBalancingV2Exception
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.IpAddressType
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.SetIpAddressTypeResponse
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
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

class SetIpAddressTypeOperationDeserializer : HttpDeserialize<SetIpAddressTypeResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): SetIpAddressTypeResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwSetIpAddressTypeError(context, call)
        }

        val builder = SetIpAddressTypeResponse.Builder()

        // A null body produces a response whose ipAddressType is left unset.
        val payload = response.body.readAll()
        payload?.let {
            deserializeSetIpAddressTypeOperationBody(builder, it)
        }

        return builder.build()
    }
}

internal suspend fun throwSetIpAddressTypeError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once here; withPayload builds a response carrying those bytes, so the
    // copied call handed to LoadBalancerNotFoundExceptionDeserializer reads the same content.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // Any failure here, including the IllegalStateException from checkNotNull on a null payload,
    // becomes an ElasticLoadBalancingV2Exception with the original as cause and metadata set
    // without error details.
    val errorDetails = try {
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        throw ElasticLoadBalancingV2Exception("Failed to parse response as 'awsQuery' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Only the LoadBalancerNotFound code maps to a specific exception; any other code yields a
    // generic exception carrying the parsed message.
    val ex = when (errorDetails.code) {
        "LoadBalancerNotFound" -> LoadBalancerNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ElasticLoadBalancingV2Exception(errorDetails.message)
    }
    // Metadata is attached on every path, including the fallback.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeSetIpAddressTypeOperationBody(builder: SetIpAddressTypeResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("SetIpAddressTypeResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("SetIpAddressTypeResponse"))
        field(RESULT_DESCRIPTOR)
    }

    // The result struct sits inside the response element; its first child must be the result
    // element or parsing stops.
    val wrapper = deserializer.deserializeStruct(WRAPPER_DESCRIPTOR)
    if (wrapper.findNextFieldIndex() != RESULT_DESCRIPTOR.index) {
        throw DeserializationException("failed to unwrap SetIpAddressType response")
    }

    // The result reader is opened on the same deserializer after the wrapper check has positioned
    // it at the result element, so these two structs must be read in this order.
    val IPADDRESSTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("IpAddressType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        trait(XmlSerialName("SetIpAddressTypeResult"))
        field(IPADDRESSTYPE_DESCRIPTOR)
    }

    val values = deserializer.deserializeStruct(OBJ_DESCRIPTOR)
    // The loop stops when findNextFieldIndex returns null at the end of the result element.
    loop@ while (true) {
        when (values.findNextFieldIndex()) {
            // The element text is converted by IpAddressType.fromValue before it is stored.
            IPADDRESSTYPE_DESCRIPTOR.index -> builder.ipAddressType = IpAddressType.fromValue(values.deserializeString())
            null -> break@loop // end of object
            else -> values.skipValue() // unhandled field
        }
    }
}
