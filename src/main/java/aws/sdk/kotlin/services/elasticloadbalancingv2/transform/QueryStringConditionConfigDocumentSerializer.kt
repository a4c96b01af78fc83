/*
 * Writes a QueryStringConditionConfig as a form-url struct whose only field is the Values list.
 * Each list element is handed to serializeQueryStringKeyValuePairDocument, so a pair inside the
 * list is encoded by the same code that encodes a standalone pair.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.QueryStringConditionConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeQueryStringConditionConfigDocument(serializer: Serializer, input: QueryStringConditionConfig) {
    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Values"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("QueryStringConditionConfig"))
        field(VALUES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null values list emits no Values field at all. Each element is wrapped with
        // asSdkSerializable so that the list writer calls back into the pair serializer for it.
        input.values?.let {
            listField(VALUES_DESCRIPTOR) {
                for (item0 in it) {
                    serializeSdkSerializable(asSdkSerializable(item0, ::serializeQueryStringKeyValuePairDocument))
                }
            }
        }
    }
}
