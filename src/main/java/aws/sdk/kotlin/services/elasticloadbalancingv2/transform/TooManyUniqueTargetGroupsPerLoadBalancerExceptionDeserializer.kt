/*
 * Builds a TooManyUniqueTargetGroupsPerLoadBalancerException from an error HTTP response.
 * deserialize drains the response body and passes the bytes to the parsing function. That function
 * walks the XML struct described by the file-level descriptors and copies the Message text into
 * the builder. Both descriptors are created once, when the file is initialized, and are shared by
 * every call.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TooManyUniqueTargetGroupsPerLoadBalancerException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlError
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal class TooManyUniqueTargetGroupsPerLoadBalancerExceptionDeserializer : HttpDeserialize<TooManyUniqueTargetGroupsPerLoadBalancerException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): TooManyUniqueTargetGroupsPerLoadBalancerException {
        val response = call.response
        val builder = TooManyUniqueTargetGroupsPerLoadBalancerException.Builder()
        // Null means there is no body to read; parsing is skipped and the exception is built from
        // an empty builder.
        response.body.readAll()?.let { payload ->
            deserializeTooManyUniqueTargetGroupsPerLoadBalancerExceptionError(builder, payload)
        }
        return builder.build()
    }
}

private val TooManyUniqueTargetGroupsPerLoadBalancerException_MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Message"))

/**
 * Built once at file initialization; registering the Message field here is what gives
 * MESSAGE_DESCRIPTOR the index matched in the loop below.
 */
private val TooManyUniqueTargetGroupsPerLoadBalancerException_OBJ_DESCRIPTOR =
    SdkObjectDescriptor.build {
        trait(XmlSerialName("Error"))
        trait(XmlError)
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(TooManyUniqueTargetGroupsPerLoadBalancerException_MESSAGE_DESCRIPTOR)
    }

internal fun deserializeTooManyUniqueTargetGroupsPerLoadBalancerExceptionError(
    builder: TooManyUniqueTargetGroupsPerLoadBalancerException.Builder,
    payload: ByteArray,
) {
    val deserializer = XmlDeserializer(payload)
    // deserializeStruct positions the reader on the struct, and the lambda runs with that struct
    // as receiver, so findNextFieldIndex, deserializeString and skipValue all act on it.
    deserializer.deserializeStruct(TooManyUniqueTargetGroupsPerLoadBalancerException_OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // This is an assignment, so if Message appeared twice the later value would
                // overwrite the earlier one.
                TooManyUniqueTargetGroupsPerLoadBalancerException_MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // Null signals that the struct has no more fields; any other unmatched index falls
                // through to skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
