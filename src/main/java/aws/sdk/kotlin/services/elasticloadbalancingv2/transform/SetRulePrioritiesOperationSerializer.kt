/*
 * Builds the HTTP request for the SetRulePriorities call in the form-url-encoded query style. The
 * serializer class sets the method and path, then passes the input to
 * serializeSetRulePrioritiesOperationBody. That function writes the Action and Version literals
 * and then each rule priority pair, using serializeRulePriorityPairDocument. The returned bytes
 * become the request body, and a form Content-Type header is added when none is set.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.ServiceApiVersion
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.SetRulePrioritiesRequest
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

internal class SetRulePrioritiesOperationSerializer : HttpSerialize<SetRulePrioritiesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: SetRulePrioritiesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every call is a POST to the root path; the operation's fields travel in the form-encoded
        // body.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        val payload = serializeSetRulePrioritiesOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type that an earlier step put on the builder and only
            // fills it in when it is absent.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }

        return builder
    }
}

internal fun serializeSetRulePrioritiesOperationBody(context: ExecutionContext, input: SetRulePrioritiesRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val RULEPRIORITIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("RulePriorities"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("SetRulePrioritiesInput"))
        // These two QueryLiteral traits write Action=SetRulePriorities and
        // Version=ServiceApiVersion into the body on every call, whatever the input holds.
        trait(QueryLiteral("Action", "SetRulePriorities"))
        trait(QueryLiteral("Version", ServiceApiVersion))
        field(RULEPRIORITIES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null rulePriorities skips the whole list, so no RulePriorities entries appear in the
        // body.
        if (input.rulePriorities != null) {
            listField(RULEPRIORITIES_DESCRIPTOR) {
                for (el0 in input.rulePriorities) {
                    // Each pair is wrapped with serializeRulePriorityPairDocument, which writes
                    // that pair's own members under the list entry.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeRulePriorityPairDocument))
                }
            }
        }
    }

    return serializer.toByteArray()
}
