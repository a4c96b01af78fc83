package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.ServiceApiVersion
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.CreateRuleRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the POST request for CreateRule, with the form body produced by
 * serializeCreateRuleOperationBody.
 */
internal class CreateRuleOperationSerializer : HttpSerialize<CreateRuleRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateRuleRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every call is a POST to the root path; the operation's fields travel in the form-encoded
        // body.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        // The bytes are built before the Content-Type check, which looks at the body assigned on
        // the next line.
        val payload = serializeCreateRuleOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // The form Content-Type is only added when there is a body. setMissing keeps any value
        // already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }

        return builder
    }
}

/**
 * Builds the form-urlencoded request body for CreateRule. Members left null are not written.
 */
internal fun serializeCreateRuleOperationBody(context: ExecutionContext, input: CreateRuleRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val LISTENERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ListenerArn"))
    val CONDITIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Conditions"))
    val PRIORITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("Priority"))
    val ACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Actions"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Tags"))

    // Every descriptor written in the struct block below is registered here after the Action and
    // Version literals.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("CreateRuleInput"))
        // The Action and Version literals lead every body, even when no input member is set.
        trait(QueryLiteral("Action", "CreateRule"))
        trait(QueryLiteral("Version", ServiceApiVersion))
        field(LISTENERARN_DESCRIPTOR)
        field(CONDITIONS_DESCRIPTOR)
        field(PRIORITY_DESCRIPTOR)
        field(ACTIONS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.listenerArn?.let { field(LISTENERARN_DESCRIPTOR, it) }
        // The loop walks the input list front to back, so conditions keep the caller's order. An
        // empty non-null list still opens the field with no elements.
        input.conditions?.let {
            listField(CONDITIONS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeRuleConditionDocument))
                }
            }
        }
        // A null priority leaves out the Priority key. A priority of 0 is not null, so it is
        // written.
        input.priority?.let { field(PRIORITY_DESCRIPTOR, it) }
        // Actions use serializeActionDocument, the same per-element function that CreateListener
        // uses for DefaultActions.
        input.actions?.let {
            listField(ACTIONS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeActionDocument))
                }
            }
        }
        // Tags go through serializeTagDocument, the same function AddTags and CreateListener use.
        input.tags?.let {
            listField(TAGS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
                }
            }
        }
    }

    // The bytes are read only after serializeStruct has returned, so the struct is fully written
    // by then.
    return serializer.toByteArray()
}
