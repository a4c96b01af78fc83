/*
 * Writes an HttpHeaderConditionConfig as form-URL fields. HttpHeaderName is written first and
 * Values second, and each is written only when it is non-null.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.HttpHeaderConditionConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeHttpHeaderConditionConfigDocument(serializer: Serializer, input: HttpHeaderConditionConfig) {
    val HTTPHEADERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("HttpHeaderName"))
    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Values"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("HttpHeaderConditionConfig"))
        field(HTTPHEADERNAME_DESCRIPTOR)
        field(VALUES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null header name is left out entirely; no empty field is written in its place.
        input.httpHeaderName?.let { field(HTTPHEADERNAME_DESCRIPTOR, it) }
        // A null values list writes nothing. A non-null list writes each string in its list order
        // inside one list field.
        input.values?.also { values ->
            listField(VALUES_DESCRIPTOR) {
                for (el0 in values) {
                    serializeString(el0)
                }
            }
        }
    }
}
