/*
 * Writes a PathPatternConditionConfig as form-URL fields named by FormUrlSerialName traits. Each
 * string in Values is written as one entry of the list field.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.PathPatternConditionConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializePathPatternConditionConfigDocument(serializer: Serializer, input: PathPatternConditionConfig) {
    val valuesDescriptor = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Values"))
    val objDescriptor = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("PathPatternConditionConfig"))
        field(valuesDescriptor)
    }

    serializer.serializeStruct(objDescriptor) {
        // If values is null, no Values field is written at all. An empty list still calls
        // listField, but with no entries written.
        input.values?.let {listField(valuesDescriptor) {
            for (el0 in it) {
                serializeString(el0)
            }
        }
        }
    }

}
