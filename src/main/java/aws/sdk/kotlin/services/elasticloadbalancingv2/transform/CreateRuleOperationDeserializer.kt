/*
 * Turns the HTTP response of the CreateRule call into a CreateRuleResponse, or into a thrown
 * exception when the status is not a success. On success the body bytes are passed to
 * deserializeCreateRuleOperationBody, which fills a builder that deserialize then builds. On
 * failure throwCreateRuleError parses the REST-XML error envelope and picks a typed exception from
 * its error code.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.CreateRuleResponse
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

internal class CreateRuleOperationDeserializer : HttpDeserialize<CreateRuleResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateRuleResponse {
        val response = call.response
        // Any non-2xx status goes to the error path, which always throws.
        if (!response.status.isSuccess()) {
            throwCreateRuleError(context, call)
        }

        val builder = CreateRuleResponse.Builder()
        val payload = response.body.readAll()
        // A missing body skips parsing, so build() runs on a builder with no fields set and the
        // response carries no rules.
        if (payload != null) {
            deserializeCreateRuleOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal suspend fun throwCreateRuleError(context: ExecutionContext, call: HttpCall): Nothing {
    // Reading the body consumes it. The bytes are therefore put back onto a copied response and
    // call, so the per-code deserializers below, and the metadata helper, can read the payload
    // again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // A null payload makes checkNotNull throw, and the catch handles that exactly like a parse
    // failure. Either way the result is a generic ElasticLoadBalancingV2Exception that keeps the
    // original as its cause and carries no parsed error details.
    val errorDetails = try {
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        val err = ElasticLoadBalancingV2Exception("Failed to parse response as 'awsQuery' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }

    // Each known error code builds its own exception type from the rewrapped call. Any other code
    // falls back to the generic exception and keeps only the parsed message.
    val e = when (errorDetails.code) {
        "TooManyRules" -> TooManyRulesExceptionDeserializer().deserialize(context, wrappedCall)
        "TargetGroupAssociationLimit" -> TargetGroupAssociationLimitExceptionDeserializer().deserialize(context, wrappedCall)
        "UnsupportedProtocol" -> UnsupportedProtocolExceptionDeserializer().deserialize(context, wrappedCall)
        "IncompatibleProtocols" -> IncompatibleProtocolsExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyUniqueTargetGroupsPerLoadBalancer" -> TooManyUniqueTargetGroupsPerLoadBalancerExceptionDeserializer().deserialize(context, wrappedCall)
        "InvalidConfigurationRequest" -> InvalidConfigurationRequestExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyRegistrationsForTargetId" -> TooManyRegistrationsForTargetIdExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyTargets" -> TooManyTargetsExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyTags" -> TooManyTagsExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyActions" -> TooManyActionsExceptionDeserializer().deserialize(context, wrappedCall)
        "ListenerNotFound" -> ListenerNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyTargetGroups" -> TooManyTargetGroupsExceptionDeserializer().deserialize(context, wrappedCall)
        "InvalidLoadBalancerAction" -> InvalidLoadBalancerActionExceptionDeserializer().deserialize(context, wrappedCall)
        "PriorityInUse" -> PriorityInUseExceptionDeserializer().deserialize(context, wrappedCall)
        "TargetGroupNotFound" -> TargetGroupNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ElasticLoadBalancingV2Exception(errorDetails.message)
    }

    // Error metadata from the parsed details is attached to both the typed and the fallback
    // exceptions before the throw.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeCreateRuleOperationBody(builder: CreateRuleResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    // These descriptors are built fresh on every call, and their field indexes come from the
    // object descriptor they are added to.
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("CreateRuleResult"))
    val WRAPPER_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("CreateRuleResponse"))
        field(RESULT_DESCRIPTOR)
    }

    // step into the CreateRuleResult element before reading its members
    deserializer.deserializeStruct(WRAPPER_DESCRIPTOR).findNextFieldIndex().let { fieldIndex ->
        if (fieldIndex == null || fieldIndex != RESULT_DESCRIPTOR.index) {
            throw DeserializationException("failed to unwrap CreateRule response")
        }
    }

    val RULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Rules"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        trait(XmlSerialName("CreateRuleResult"))
                field(RULES_DESCRIPTOR)
    }

    // Fields are read until findNextFieldIndex returns null. Unrecognised elements are skipped, so
    // extra members in the result do not stop parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Each Rules element builds a new list and replaces builder.rules, so if Rules
                // appears twice the later one wins.
                RULES_DESCRIPTOR.index -> builder.rules = deserializer.deserializeList(RULES_DESCRIPTOR) {
                    val col0 = mutableListOf<Rule>()
                    while (hasNextElement()) {
                        // An element without a value is consumed and dropped rather than added.
                        // For example, three entries with the middle one empty give a two-item
                        // list.
                        val el0 = if (nextHasValue()) { deserializeRuleDocument(deserializer) } else { deserializeNull(); continue }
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
