/*
 * Reads one Rule from an XML element into a Rule.Builder and then builds it. The field descriptors
 * are registered on an object descriptor, so findNextFieldIndex can turn each child element name
 * into a descriptor index. The loop then dispatches on that index until it returns null. The
 * Actions and Conditions lists are filled element by element through their own document
 * deserializers, and any element not described here is skipped.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.Rule
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE", "UNCHECKED_CAST")
fun deserializeRuleDocument(deserializer: Deserializer): Rule {
    // The builder collects whatever fields appear; an element that never shows up leaves its
    // property unset in the built Rule.
    val builder = Rule.Builder()
    val actionsDescriptor = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Actions"))
    val conditionsDescriptor = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Conditions"))
    val isDefaultDescriptor = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("IsDefault"))
    val priorityDescriptor = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Priority"))
    val ruleArnDescriptor = SdkFieldDescriptor(SerialKind.String, XmlSerialName("RuleArn"))
    // Registering each field here is what gives it the index that the when branches below compare
    // against; a descriptor left out of this block would never be matched.
    val objDescriptor = SdkObjectDescriptor.Builder().apply {
        trait(XmlSerialName("Rule"))
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(actionsDescriptor)
        field(conditionsDescriptor)
        field(isDefaultDescriptor)
        field(priorityDescriptor)
        field(ruleArnDescriptor)
    }.build()

    deserializer.deserializeStruct(objDescriptor) {
        // The loop runs until findNextFieldIndex returns null at the end of the Rule element; if
        // an element repeats, the later value overwrites the earlier one.
        loop@while (true) {
            when (findNextFieldIndex()) {
                actionsDescriptor.index -> 
                    builder.actions = buildList {
                        deserializer.deserializeList(actionsDescriptor) {
                            while (hasNextElement()) {
                                if (nextHasValue()) {
                                    val el0 = deserializeActionDocument(deserializer)
                                    add(el0)
                                } else {
                                    deserializeNull()
                                }
                            }
                        }
                    }
                conditionsDescriptor.index -> 
                    builder.conditions = buildList {
                        deserializer.deserializeList(conditionsDescriptor) {
                            while (hasNextElement()) {
                                if (nextHasValue()) {
                                    val el0 = deserializeRuleConditionDocument(deserializer)
                                    add(el0)
                                } else {
                                    deserializeNull()
                                }
                            }
                        }
                    }
                isDefaultDescriptor.index -> 
                    builder.default = deserializeBoolean()
                priorityDescriptor.index -> 
                    builder.priority = deserializeString()
                ruleArnDescriptor.index -> 
                    builder.ruleArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
