/*
 * Turns the HTTP response of a CreateTargetGroup call into either a CreateTargetGroupResponse or a
 * thrown exception. deserialize checks the status first. A non-success status goes to
 * throwCreateTargetGroupError, which parses the XML error body and picks an exception deserializer
 * by error code. A success status passes the body bytes to
 * deserializeCreateTargetGroupOperationBody. That function steps through the response wrapper
 * element into the result element and fills the builder's targetGroups list.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.CreateTargetGroupResponse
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

class CreateTargetGroupOperationDeserializer : HttpDeserialize<CreateTargetGroupResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateTargetGroupResponse {
        // throwCreateTargetGroupError returns Nothing, so the code below runs only for success
        // statuses.
        if (!call.response.status.isSuccess()) {
            throwCreateTargetGroupError(context, call)
        }

        val builder = CreateTargetGroupResponse.Builder()
        // A null body leaves the builder untouched, so the built response has targetGroups set to
        // null.
        call.response.body.readAll()?.let { deserializeCreateTargetGroupOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwCreateTargetGroupError(context: ExecutionContext, call: HttpCall): Nothing {
    val body = call.response.body.readAll()
    // The read bytes are attached to a copy of the response and call, so the per-code exception
    // deserializers below read the same payload.
    val wrappedResp = call.response.withPayload(body)
    val wrappedCall = call.copy(response = wrappedResp)

    val errorDetails = try {
        // A null body makes check throw, and the catch below wraps that in a service exception
        // whose metadata has no parsed error details.
        check(body != null) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(body)
    } catch (ex: Exception) {
        throw ElasticLoadBalancingV2Exception("Failed to parse response as 'awsQuery' error", ex)
            .also { it.setAseErrorMetadata(wrappedResp, null) }
    }

    // Dispatch is on the parsed error code. For example, "TooManyTags" goes to
    // TooManyTagsExceptionDeserializer, while an unrecognised code yields a generic exception that
    // carries only the parsed message.
    val ex = when (errorDetails.code) {
        "DuplicateTargetGroupName" -> DuplicateTargetGroupNameExceptionDeserializer().deserialize(context, wrappedCall)
        "InvalidConfigurationRequest" -> InvalidConfigurationRequestExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyTags" -> TooManyTagsExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyTargetGroups" -> TooManyTargetGroupsExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ElasticLoadBalancingV2Exception(errorDetails.message)
    }

    // Error metadata from the parsed details is attached whichever branch built the exception.
    ex.setAseErrorMetadata(wrappedResp, errorDetails)

    throw ex
}

internal fun deserializeCreateTargetGroupOperationBody(builder: CreateTargetGroupResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("CreateTargetGroupResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("CreateTargetGroupResponse"))
        field(RESULT_DESCRIPTOR)
    }

    // Step into the result element wrapped by the response element
    val wrapper = deserializer.deserializeStruct(WRAPPER_DESCRIPTOR)
    // Only the first field inside the wrapper is checked. If it is anything other than the result
    // element, including no field at all, deserialization stops.
    if (wrapper.findNextFieldIndex() != RESULT_DESCRIPTOR.index) throw DeserializationException("failed to unwrap CreateTargetGroup response")

    val TARGETGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("TargetGroups"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        trait(XmlSerialName("CreateTargetGroupResult"))
        field(TARGETGROUPS_DESCRIPTOR)
    }

    // The same deserializer continues from inside the result element. The loop reads fields until
    // findNextFieldIndex returns null and skips unrecognised elements.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                TARGETGROUPS_DESCRIPTOR.index -> builder.targetGroups =
                    deserializer.deserializeList(TARGETGROUPS_DESCRIPTOR) {
                        val col0 = mutableListOf<TargetGroup>()
                        while (hasNextElement()) {
                            // Nil entries are consumed by deserializeNull and not added. For
                            // example, three members with one nil produce a list of two target
                            // groups.
                            if (nextHasValue()) {
                                val el0 = deserializeTargetGroupDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
