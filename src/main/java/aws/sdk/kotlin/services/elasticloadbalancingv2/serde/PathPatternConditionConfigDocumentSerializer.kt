/*
 * Writes a PathPatternConditionConfig as a form-URL struct. It opens the struct with
 * OBJ_DESCRIPTOR, then emits Values and then RegexValues as string lists, and closes the struct.
 * Each list is written only when its property is non-null. The descriptors below supply the serial
 * names used for the struct and for each field.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.PathPatternConditionConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName

internal fun serializePathPatternConditionConfigDocument(serializer: Serializer, input: PathPatternConditionConfig) {
    val objectSerializer = serializer.beginStruct(OBJ_DESCRIPTOR)
    // A null list writes no field at all, while an empty non-null list still calls listField, just
    // with no serializeString calls inside it.
    if (input.values != null) {
        objectSerializer.listField(VALUES_DESCRIPTOR) {
            for (el0 in input.values) {
                serializeString(el0)
            }
        }
    }
    if (input.regexValues != null) {
        objectSerializer.listField(REGEXVALUES_DESCRIPTOR) {
            for (el0 in input.regexValues) {
                serializeString(el0)
            }
        }
    }
    objectSerializer.endStruct()
}

private val REGEXVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("RegexValues"))

private val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Values"))

/**
 * Names the struct and registers both list descriptors that the function passes to listField.
 */
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    trait(FormUrlSerialName("PathPatternConditionConfig"))
    field(REGEXVALUES_DESCRIPTOR)
    field(VALUES_DESCRIPTOR)
}
