/*
 * Turns the HTTP response of a DescribeRules call into either a DescribeRulesResponse or a thrown
 * exception. deserialize sends failed statuses to throwDescribeRulesError; otherwise it reads the
 * whole body and passes it to deserializeDescribeRulesOperationBody, which fills a response
 * builder. The body parser first enters the DescribeRulesResponse wrapper element, then reads
 * NextMarker and the Rules list from the same XmlDeserializer, so the wrapper has to be consumed
 * before the inner struct. The error path parses the XML error code and hands three known codes to
 * their own exception deserializers.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.DescribeRulesResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ElasticLoadBalancingV2Exception
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.Rule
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

internal class DescribeRulesOperationDeserializer : HttpDeserialize<DescribeRulesResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeRulesResponse {
        val response = call.response
        // Any non-2xx status goes to the error path, which always throws.
        if (!response.status.isSuccess()) {
            throwDescribeRulesError(context, call)
        }

        val builder = DescribeRulesResponse.Builder()
        // When the body reads as null, no field is set and an empty response is built.
        val payload = response.body.readAll()
        if (payload != null) {
            deserializeDescribeRulesOperationBody(builder, payload)
        }
        return builder.build()
    }
}

/**
 * Returns Nothing because every path ends in a throw. The body is read once here and then
 * re-attached to a copied call, so the per-code deserializers can read the same bytes again.
 */
internal suspend fun throwDescribeRulesError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errDetails = try {
        // An empty body raises IllegalStateException here, which the catch below treats like any
        // other parse failure.
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (err: Exception) {
        // Error metadata is attached with null details, since no code or message could be parsed.
        throw ElasticLoadBalancingV2Exception("Failed to parse response as 'awsQuery' error", err).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // For example, code "RuleNotFound" goes to RuleNotFoundExceptionDeserializer, while an
    // unlisted code such as "Throttling" yields a plain ElasticLoadBalancingV2Exception carrying
    // the parsed message.
    val ex = when (errDetails.code) {
        "UnsupportedProtocol" -> UnsupportedProtocolExceptionDeserializer().deserialize(context, wrappedCall)
        "ListenerNotFound" -> ListenerNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        "RuleNotFound" -> RuleNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ElasticLoadBalancingV2Exception(errDetails.message)
    }

    // Metadata from the parsed details is set on every branch, the generic one included.
    setAseErrorMetadata(ex, wrappedResponse, errDetails)
    throw ex
}

internal fun deserializeDescribeRulesOperationBody(builder: DescribeRulesResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    // These descriptors are local, so they are rebuilt on each call.
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DescribeRulesResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("DescribeRulesResponse"))
        field(RESULT_DESCRIPTOR)
    }

    // the result struct must be the first field of the response wrapper
    val wrapper = deserializer.deserializeStruct(WRAPPER_DESCRIPTOR)
    if (wrapper.findNextFieldIndex() != RESULT_DESCRIPTOR.index) {
        throw DeserializationException("failed to unwrap DescribeRules response")
    }

    val NEXTMARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("NextMarker"))
    val RULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Rules"))
    val OBJ_DESCRIPTOR: SdkObjectDescriptor = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        trait(XmlSerialName("DescribeRulesResult"))
        field(NEXTMARKER_DESCRIPTOR)
        field(RULES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read in whatever order they appear until findNextFieldIndex returns null;
        // elements with no matching descriptor are skipped.
        loop@ while(true) {
            when (findNextFieldIndex()) {
                NEXTMARKER_DESCRIPTOR.index -> builder.nextMarker = deserializeString()
                RULES_DESCRIPTOR.index -> builder.rules = deserializer.deserializeList(RULES_DESCRIPTOR) {
                    val col0 = mutableListOf<Rule>()
                    while (hasNextElement()) {
                        // Members without a value are consumed by deserializeNull and left out of
                        // the list, so three members with one empty yield a list of two rules.
                        val el0 = if (nextHasValue()) {
                            deserializeRuleDocument(deserializer)
                        } else {
                            deserializeNull()
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
