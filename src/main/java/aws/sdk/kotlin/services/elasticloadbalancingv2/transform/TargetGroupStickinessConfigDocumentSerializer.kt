/*
 * Writes a TargetGroupStickinessConfig into a request as form-url fields. It mirrors the XML
 * reader but names fields with FormUrlSerialName instead of XmlSerialName.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupStickinessConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes form-url fields for one config, named by the FormUrlSerialName traits below.
 */
internal fun serializeTargetGroupStickinessConfigDocument(serializer: Serializer, input: TargetGroupStickinessConfig) {
    val DURATIONSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("DurationSeconds"))
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("Enabled"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("TargetGroupStickinessConfig"))
        field(DURATIONSECONDS_DESCRIPTOR)
        field(ENABLED_DESCRIPTOR)
    }
    // Only non-null properties are written, so a config with both values null adds no fields.
    // Enabled is emitted before DurationSeconds, the reverse of the descriptor order.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.enabled?.let { field(ENABLED_DESCRIPTOR, it) }
        input.durationSeconds?.let { field(DURATIONSECONDS_DESCRIPTOR, it) }
    }
}
