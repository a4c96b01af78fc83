/*
 * Writes one Action into a caller-owned form-url serializer as a nested struct, emitting Type and
 * TargetGroupArn directly and handing ForwardConfig and RedirectConfig to their own document
 * serializers through function references.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.Action
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes one Action as form-url fields. Null members are left out.
 */
internal fun serializeActionDocument(serializer: Serializer, input: Action) {
    // Descriptors are built per call, and their FormUrlSerialName values are the key names written
    // for each member.
    val FORWARDCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("ForwardConfig"))
    val REDIRECTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("RedirectConfig"))
    val TARGETGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TargetGroupArn"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("Action"))
        field(FORWARDCONFIG_DESCRIPTOR)
        field(REDIRECTCONFIG_DESCRIPTOR)
        field(TARGETGROUPARN_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    // Members are written as the statements below run: Type, TargetGroupArn, ForwardConfig, then
    // RedirectConfig.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Enums are sent by their wire value.
        input.type?.let { field(TYPE_DESCRIPTOR, it.value) }
        input.targetGroupArn?.let { field(TARGETGROUPARN_DESCRIPTOR, it) }
        // The nested config is written by serializeForwardActionConfigDocument against the same
        // serializer, inside the ForwardConfig field.
        input.forwardConfig?.let { field(FORWARDCONFIG_DESCRIPTOR, it, ::serializeForwardActionConfigDocument) }
        input.redirectConfig?.let { field(REDIRECTCONFIG_DESCRIPTOR, it, ::serializeRedirectActionConfigDocument) }
    }
}
