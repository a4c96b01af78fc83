/*
 * Writes a SourceIpConditionConfig as form-url fields. Its single Values member is sent as a list
 * of strings, and nothing is written for it when the list is null.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.SourceIpConditionConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes SourceIpConditionConfig under form-url names. A null list writes no Values field.
 */
fun serializeSourceIpConditionConfigDocument(serializer: Serializer, input: SourceIpConditionConfig) {
    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Values"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("SourceIpConditionConfig"))
        field(VALUES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A non-null but empty list still calls listField. Only null skips it.
        input.values?.also { values ->
            listField(VALUES_DESCRIPTOR) {
                for (el0 in values) {
                    // Each entry is written as a string in list order.
                    serializeString(el0)
                }
            }
        }
    }
}
