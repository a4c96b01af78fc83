/*
 * Turns the HTTP response of a DescribeTargetGroups call into a DescribeTargetGroupsResponse or a
 * thrown exception. The class checks the status first, and a failure goes to
 * throwDescribeTargetGroupsError, which parses the XML error body and picks an exception type by
 * its code. On success the body is read and handed to
 * deserializeDescribeTargetGroupsOperationBody, which fills the builder created in deserialize,
 * and the builder is built only after that.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.DescribeTargetGroupsResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ElasticLoadBalancingV2Exception
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroup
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

public class DescribeTargetGroupsOperationDeserializer : HttpDeserialize<DescribeTargetGroupsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeTargetGroupsResponse {
        val builder = DescribeTargetGroupsResponse.Builder()
        // throwDescribeTargetGroupsError returns Nothing, so the code below runs only for success
        // statuses.
        if (!call.response.status.isSuccess()) {
            throwDescribeTargetGroupsError(context, call)
        }
        val payload = call.response.body.readAll()
        // A null body skips parsing, which yields a response with nextMarker and targetGroups left
        // unset.
        if (payload != null) {
            deserializeDescribeTargetGroupsOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal suspend fun throwDescribeTargetGroupsError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // The body was just read into payload, so the response and call are rebuilt around those bytes
    // for the exception deserializers below to read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A null payload raises an IllegalStateException here, which the catch handles like any
        // other parse failure.
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        // With no parsed error details, the metadata comes from the response alone, hence the null
        // third argument.
        throw ElasticLoadBalancingV2Exception("Failed to parse response as 'awsQuery' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Any code other than the two listed gives a generic exception that carries only the parsed
    // message.
    val ex = when (errorDetails.code) {
        "LoadBalancerNotFound" -> LoadBalancerNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        "TargetGroupNotFound" -> TargetGroupNotFoundExceptionDeserializer().deserialize(context, wrappedCall)

        else -> ElasticLoadBalancingV2Exception(errorDetails.message)
    }
    // Both the specific and the generic exceptions get metadata from the response and the parsed
    // details before being thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribeTargetGroupsOperationBody(builder: DescribeTargetGroupsResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DescribeTargetGroupsResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("DescribeTargetGroupsResponse"))
        field(RESULT_DESCRIPTOR)
    }
    // the result element is wrapped in a response element and has to be entered first
    val wrapper = deserializer.deserializeStruct(WRAPPER_DESCRIPTOR)
    // The first field inside the wrapper must be the result element, and an empty wrapper or any
    // other element is rejected.
    if (wrapper.findNextFieldIndex() != RESULT_DESCRIPTOR.index) throw DeserializationException("failed to unwrap DescribeTargetGroups response")

    val NEXTMARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("NextMarker"))
    val TARGETGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("TargetGroups"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        trait(XmlSerialName("DescribeTargetGroupsResult"))
        field(NEXTMARKER_DESCRIPTOR)
        field(TARGETGROUPS_DESCRIPTOR)
    }
    // The same deserializer continues inside the result element, and fields are matched by index
    // in whatever order they appear.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTMARKER_DESCRIPTOR.index -> builder.nextMarker = deserializeString()
                // Each list element is parsed by deserializeTargetGroupDocument, while null
                // elements are consumed and dropped, so the list can be shorter than the element
                // count.
                TARGETGROUPS_DESCRIPTOR.index -> builder.targetGroups = deserializer.deserializeList(TARGETGROUPS_DESCRIPTOR) {
                    val col0 = mutableListOf<TargetGroup>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            val el0 = deserializeTargetGroupDocument(deserializer)
                            col0.add(el0)
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                // A null index marks the end of the struct, and unknown fields are skipped by the
                // else branch instead of failing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
