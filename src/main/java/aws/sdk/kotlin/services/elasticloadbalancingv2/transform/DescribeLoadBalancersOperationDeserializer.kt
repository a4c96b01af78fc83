/*
 * Turns the HTTP reply to DescribeLoadBalancers into a DescribeLoadBalancersResponse or a thrown
 * exception. deserialize checks the status first. A failing status hands the call to
 * throwDescribeLoadBalancersError. A success reads the whole body and passes the bytes, with a
 * fresh builder, to deserializeDescribeLoadBalancersOperationBody, which fills loadBalancers and
 * nextMarker. Each path calls readAll once, and the error path puts the bytes it read into a
 * copied call before passing that call on.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.DescribeLoadBalancersResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ElasticLoadBalancingV2Exception
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.LoadBalancer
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

internal class DescribeLoadBalancersOperationDeserializer : HttpDeserialize<DescribeLoadBalancersResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeLoadBalancersResponse {
        val response = call.response
        // Any non-2xx status goes to the error path, which always throws.
        if (!response.status.isSuccess()) {
            throwDescribeLoadBalancersError(context, call)
        }

        val builder = DescribeLoadBalancersResponse.Builder()
        val payload = response.body.readAll()
        // A null body skips parsing, so the response is built with loadBalancers and nextMarker
        // both unset instead of failing.
        if (payload != null) {
            deserializeDescribeLoadBalancersOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal suspend fun throwDescribeLoadBalancersError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // The bytes already read are attached to a copy of the response and of the call, so the
    // specific exception deserializer below can read the same body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A null payload fails here with IllegalStateException. The catch turns it into the base
        // service exception with no error details, so an empty error reply still throws.
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        throw ElasticLoadBalancingV2Exception("Failed to parse response as 'awsQuery' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Only the LoadBalancerNotFound code gets its own exception type. Any other code, including an
    // absent one, yields the base service exception carrying the parsed message.
    val ex = when (errorDetails.code) {
        "LoadBalancerNotFound" -> LoadBalancerNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ElasticLoadBalancingV2Exception(errorDetails.message)
    }
    // Metadata is attached on every path, including the fallback.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribeLoadBalancersOperationBody(builder: DescribeLoadBalancersResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DescribeLoadBalancersResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("DescribeLoadBalancersResponse"))
        field(RESULT_DESCRIPTOR)
    }

    // The result struct sits inside the response element; its first child must be the result
    // element or parsing stops.
    val wrapper = deserializer.deserializeStruct(WRAPPER_DESCRIPTOR)
    if (wrapper.findNextFieldIndex() != RESULT_DESCRIPTOR.index) {
        throw DeserializationException("failed to unwrap DescribeLoadBalancers response")
    }

    val LOADBALANCERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("LoadBalancers"))
    val NEXTMARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("NextMarker"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        trait(XmlSerialName("DescribeLoadBalancersResult"))
        field(LOADBALANCERS_DESCRIPTOR)
        field(NEXTMARKER_DESCRIPTOR)
    }

    // The result struct is read from the same deserializer the wrapper used, so the fields found
    // below are the children of the result element.
    val values = deserializer.deserializeStruct(OBJ_DESCRIPTOR)
    loop@ while (true) {
        when (values.findNextFieldIndex()) {
            // If LoadBalancers appears twice, the second list replaces the first instead of being
            // appended to it. Each element is parsed by deserializeLoadBalancerDocument on the
            // shared deserializer.
            LOADBALANCERS_DESCRIPTOR.index -> builder.loadBalancers = deserializer.deserializeList(LOADBALANCERS_DESCRIPTOR) {
                val col0 = mutableListOf<LoadBalancer>()
                while (hasNextElement()) {
                    // Members without a value are consumed and dropped, so the list never holds
                    // nulls.
                    val el0 = if (nextHasValue()) { deserializeLoadBalancerDocument(deserializer) } else { deserializeNull(); continue }
                    col0.add(el0)
                }
                col0
            }
            // NextMarker is stored as the raw string. When the element is absent, nextMarker stays
            // null.
            NEXTMARKER_DESCRIPTOR.index -> builder.nextMarker = values.deserializeString()
            null -> break@loop // end of object
            else -> values.skipValue() // unhandled field
        }
    }
}
