/*
 * Writes a TargetGroupAttribute as a form-url struct named TargetGroupAttribute with the string
 * fields Key and Value. The descriptors are rebuilt on each call and handed to serializeStruct,
 * and only the fields that are set are written.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeTargetGroupAttributeDocument(serializer: Serializer, input: aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupAttribute) {
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Key"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("TargetGroupAttribute"))
        field(KEY_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null key or value writes no field at all: with key "a" and value null, only Key is
        // written and no empty Value appears.
        input.key?.let { field(KEY_DESCRIPTOR, it) }
        
        input.value?.let { field(VALUE_DESCRIPTOR, it) }
        
    }
}
