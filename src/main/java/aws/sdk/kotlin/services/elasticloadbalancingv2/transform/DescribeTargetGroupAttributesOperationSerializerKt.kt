package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.DescribeTargetGroupAttributesRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the form-urlencoded request body for DescribeTargetGroupAttributes; the descriptors are
 * rebuilt on every call.
 */
internal fun serializeDescribeTargetGroupAttributesOperationBody(context: ExecutionContext, input: DescribeTargetGroupAttributesRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val TARGETGROUPARN_DESCRIPTOR = SdkFieldDescriptor(
        SerialKind.String,
        FormUrlSerialName("TargetGroupArn"),
    )

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DescribeTargetGroupAttributesInput"))
        // The Action and Version literals are written into the body next to the fields, so they
        // are sent even when the input has no fields set.
        trait(QueryLiteral("Action", "DescribeTargetGroupAttributes"))
        trait(QueryLiteral("Version", "2015-12-01"))
        field(TARGETGROUPARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null targetGroupArn is left out of the body entirely, not sent as an empty value.
        input.targetGroupArn?.let { field(TARGETGROUPARN_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
