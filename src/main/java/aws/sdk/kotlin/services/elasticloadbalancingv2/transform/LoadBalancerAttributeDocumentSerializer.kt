/*
 * Writes one LoadBalancerAttribute into the given serializer as a form-url struct with the string
 * fields Key and Value, writing only the members that are set.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.LoadBalancerAttribute
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the pair as the form-url fields Key and Value, in that order.
 */
internal fun serializeLoadBalancerAttributeDocument(serializer: Serializer, input: LoadBalancerAttribute) {
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Key"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("LoadBalancerAttribute"))
        field(KEY_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each null member is omitted. A null key with value v writes only the Value field, and
        // when both are null the struct has no fields at all.
        input.key?.let { field(KEY_DESCRIPTOR, it) }
        input.value?.let { field(VALUE_DESCRIPTOR, it) }
    }
}
