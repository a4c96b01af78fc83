/*
 * Writes a RulePriorityPair as form-url fields under the name RulePriorityPair, including only the
 * properties that are non-null.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.RulePriorityPair
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
fun serializeRulePriorityPairDocument(serializer: Serializer,input: RulePriorityPair) {
    val priorityDescriptor = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("Priority"))
    val ruleArnDescriptor = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("RuleArn"))
    val objDescriptor = SdkObjectDescriptor.Builder().apply {
        trait(FormUrlSerialName("RulePriorityPair"))
        field(priorityDescriptor)
        field(ruleArnDescriptor)
    }.build()

    serializer.serializeStruct(objDescriptor) {
        // Fields are written RuleArn first, then Priority, regardless of registration order; a
        // pair with priority 5 and a null ruleArn writes only Priority.
        input.ruleArn?.let{field(ruleArnDescriptor, it) }
        input.priority?.let{field(priorityDescriptor, it) }
    }

}
