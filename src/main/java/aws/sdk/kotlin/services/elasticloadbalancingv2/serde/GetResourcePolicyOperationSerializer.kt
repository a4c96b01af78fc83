package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.GetResourcePolicyRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the form-urlencoded awsQuery body with Action and Version literals plus the resource ARN.
 */
internal fun serializeGetResourcePolicyOperationBody(context: ExecutionContext, input: GetResourcePolicyRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ResourceArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("GetResourcePolicyInput"))
        trait(QueryLiteral("Action", "GetResourcePolicy"))
        // The API version literal must match what the service expects for every operation in this
        // client.
        trait(QueryLiteral("Version", "2015-12-01"))
        field(RESOURCEARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null ARN is left out of the body entirely rather than sent empty.
        input.resourceArn?.let { field(RESOURCEARN_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
