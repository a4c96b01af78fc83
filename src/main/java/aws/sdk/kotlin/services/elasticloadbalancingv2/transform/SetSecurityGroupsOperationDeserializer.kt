/*
 * Turns a SetSecurityGroups HTTP response into a SetSecurityGroupsResponse, or throws an
 * exception. The deserializer class checks the status code first. On failure,
 * throwSetSecurityGroupsError reads the body, parses it as an XML error and maps the error code to
 * an exception. On success, the body bytes go to deserializeSetSecurityGroupsOperationBody, which
 * steps into the response element and then the result element and fills securityGroupIds on the
 * builder. A successful call with no body builds a response with no fields set.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ElasticLoadBalancingV2Exception
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.SetSecurityGroupsResponse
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

internal class SetSecurityGroupsOperationDeserializer : HttpDeserialize<SetSecurityGroupsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): SetSecurityGroupsResponse {
        val response = call.response
        // throwSetSecurityGroupsError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!response.status.isSuccess()) { throwSetSecurityGroupsError(context, call) }
        val builder = SetSecurityGroupsResponse.Builder()
        // readAll can yield null, and then body parsing is skipped entirely.
        response.body.readAll()?.also { deserializeSetSecurityGroupsOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwSetSecurityGroupsError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once here and put back into a copied response and call through withPayload,
    // so a code-specific deserializer can read the bytes again from wrappedCall.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A null payload throws IllegalStateException, and the catch below wraps it the same way
        // as a parse failure.
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        // When the error itself can't be parsed, the thrown exception carries the parse failure as
        // its cause and gets metadata with null error details.
        throw ElasticLoadBalancingV2Exception("Failed to parse response as 'awsQuery' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // The code is matched as an exact string: "LoadBalancerNotFound" gets its own exception type,
    // and any other code falls back to the generic service exception with the parsed message.
    val ex = when (errorDetails.code) {
        "LoadBalancerNotFound" -> LoadBalancerNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ElasticLoadBalancingV2Exception(errorDetails.message)
    }
    // Metadata is attached on every path, including the fallback.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeSetSecurityGroupsOperationBody(builder: SetSecurityGroupsResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("SetSecurityGroupsResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("SetSecurityGroupsResponse"))
        field(RESULT_DESCRIPTOR)
    }

    // The result struct sits inside the response element; its first child must be the result
    // element or parsing stops.
    val wrapper = deserializer.deserializeStruct(WRAPPER_DESCRIPTOR)
    if (wrapper.findNextFieldIndex() != RESULT_DESCRIPTOR.index) {
        throw DeserializationException("failed to unwrap SetSecurityGroups response")
    }

    val SECURITYGROUPIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("SecurityGroupIds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        trait(XmlSerialName("SetSecurityGroupsResult"))
        field(SECURITYGROUPIDS_DESCRIPTOR)
    }

    val values = deserializer.deserializeStruct(OBJ_DESCRIPTOR)
    // Fields are read until findNextFieldIndex returns null. Elements with unknown names are
    // skipped, so extra fields in the result don't stop parsing.
    loop@ while (true) {
        when (values.findNextFieldIndex()) {
            SECURITYGROUPIDS_DESCRIPTOR.index -> builder.securityGroupIds = deserializer.deserializeList(SECURITYGROUPIDS_DESCRIPTOR) {
                val col0 = mutableListOf<String>()
                while (hasNextElement()) {
                    // Members without a value are consumed and dropped, so the list never holds
                    // nulls.
                    val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                    col0.add(el0)
                }
                col0
            }
            null -> break@loop // end of object
            else -> values.skipValue() // unhandled field
        }
    }
}
