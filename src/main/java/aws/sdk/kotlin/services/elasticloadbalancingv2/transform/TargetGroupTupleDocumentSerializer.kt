/*
 * Writes a TargetGroupTuple into a request as form-url fields under the TargetGroupArn and Weight
 * names, the counterpart of the XML tuple reader.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupTuple
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTargetGroupTupleDocument(serializer: Serializer, input: TargetGroupTuple) {
    val TARGETGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TargetGroupArn"))
    val WEIGHT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("Weight"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("TargetGroupTuple"))
        field(TARGETGROUPARN_DESCRIPTOR)
        field(WEIGHT_DESCRIPTOR)
    }
    // Null properties are omitted rather than written empty, so a tuple with only an ARN emits a
    // single field. Fields go out ARN first, matching the descriptor order.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.targetGroupArn?.let { field(TARGETGROUPARN_DESCRIPTOR, it) }
        input.weight?.let { field(WEIGHT_DESCRIPTOR, it) }
    }
}
