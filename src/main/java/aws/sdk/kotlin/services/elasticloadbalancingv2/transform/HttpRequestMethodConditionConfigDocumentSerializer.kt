/*
 * Writes an HttpRequestMethodConditionConfig into a Serializer supplied by the caller. It adds to
 * an existing body rather than producing bytes itself, so the caller decides where this struct
 * lands.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.HttpRequestMethodConditionConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes HttpRequestMethodConditionConfig under form-url names. A null list writes no Values field.
 */
fun serializeHttpRequestMethodConditionConfigDocument(serializer: Serializer, input: HttpRequestMethodConditionConfig) {
    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Values"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("HttpRequestMethodConditionConfig"))
        field(VALUES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Elements are written in list order. An empty list still opens listField, so it is not
        // treated the same as null.
        input.values?.also { values ->
            listField(VALUES_DESCRIPTOR) {
                for (el0 in values) {
                    serializeString(el0)
                }
            }
        }
    }
}
