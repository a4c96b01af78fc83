/*
 * Writes a ForwardActionConfig as form-url fields. Descriptors name the struct and its two
 * members, and only members that are non-null are emitted. Each target group tuple is written as a
 * list element through its own serializer, and the stickiness config is delegated to its struct
 * serializer.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ForwardActionConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeForwardActionConfigDocument(serializer: Serializer, input: ForwardActionConfig) {
    val TARGETGROUPSTICKINESSCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("TargetGroupStickinessConfig"))
    val TARGETGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("TargetGroups"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("ForwardActionConfig"))
        field(TARGETGROUPSTICKINESSCONFIG_DESCRIPTOR)
        field(TARGETGROUPS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list writes no TargetGroups field, while an empty list still calls listField with
        // no elements inside.
        if (input.targetGroups != null) {
            listField(TARGETGROUPS_DESCRIPTOR) {
                for (el0 in input.targetGroups) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeTargetGroupTupleDocument))
                }
            }
        }
        // Copying the property into a local lets the null check smart-cast it to non-null for the
        // field call below.
        val stickinessConfig = input.targetGroupStickinessConfig
        if (stickinessConfig != null) {
            field(TARGETGROUPSTICKINESSCONFIG_DESCRIPTOR, stickinessConfig, ::serializeTargetGroupStickinessConfigDocument)
        }
    }
}
