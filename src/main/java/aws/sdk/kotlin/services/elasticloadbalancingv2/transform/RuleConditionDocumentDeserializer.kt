/*
 * Reads one RuleCondition from XML by looping over its child elements and dispatching on each
 * child's descriptor index. Field is read as a string. The six nested configs are read on the same
 * deserializer, and Values is collected into a list of strings. When no children remain, the loop
 * ends and the builder produces the condition.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.RuleCondition
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * Reads one RuleCondition element. Each nested config is read by its own document reader.
 */
internal fun deserializeRuleConditionDocument(deserializer: Deserializer): RuleCondition {
    // Starts empty, so any member whose element never appears stays unset in the result.
    val builder = RuleCondition.Builder()
    val FIELD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Field"))
    val HOSTHEADERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("HostHeaderConfig"))
    val HTTPHEADERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("HttpHeaderConfig"))
    val HTTPREQUESTMETHODCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("HttpRequestMethodConfig"))
    val PATHPATTERNCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("PathPatternConfig"))
    val QUERYSTRINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("QueryStringConfig"))
    val SOURCEIPCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("SourceIpConfig"))
    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Values"))
    // Every descriptor used in the when below must be registered here with field(). A child whose
    // name is not registered does not reach its branch and falls through to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("RuleCondition"))
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(FIELD_DESCRIPTOR)
        field(HOSTHEADERCONFIG_DESCRIPTOR)
        field(HTTPHEADERCONFIG_DESCRIPTOR)
        field(HTTPREQUESTMETHODCONFIG_DESCRIPTOR)
        field(PATHPATTERNCONFIG_DESCRIPTOR)
        field(QUERYSTRINGCONFIG_DESCRIPTOR)
        field(SOURCEIPCONFIG_DESCRIPTOR)
        field(VALUES_DESCRIPTOR)
    }
    // Inside the lambda the struct reader is the receiver, so unqualified calls such as
    // deserializeString read from the current RuleCondition element.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A repeated Field element overwrites the earlier value, so the last one wins.
                FIELD_DESCRIPTOR.index -> builder.field = deserializeString()
                // The outer deserializer is passed rather than the struct reader, so each nested
                // reader opens its own struct on the same input.
                HOSTHEADERCONFIG_DESCRIPTOR.index -> builder.hostHeaderConfig = deserializeHostHeaderConditionConfigDocument(deserializer)
                HTTPHEADERCONFIG_DESCRIPTOR.index -> builder.httpHeaderConfig = deserializeHttpHeaderConditionConfigDocument(deserializer)
                HTTPREQUESTMETHODCONFIG_DESCRIPTOR.index -> builder.httpRequestMethodConfig = deserializeHttpRequestMethodConditionConfigDocument(deserializer)
                PATHPATTERNCONFIG_DESCRIPTOR.index -> builder.pathPatternConfig = deserializePathPatternConditionConfigDocument(deserializer)
                QUERYSTRINGCONFIG_DESCRIPTOR.index -> builder.queryStringConfig = deserializeQueryStringConditionConfigDocument(deserializer)
                SOURCEIPCONFIG_DESCRIPTOR.index -> builder.sourceIpConfig = deserializeSourceIpConditionConfigDocument(deserializer)
                // The assignment replaces any list from an earlier Values element instead of
                // appending to it.
                VALUES_DESCRIPTOR.index -> builder.values =
                    deserializer.deserializeList(VALUES_DESCRIPTOR) {
                        // A fresh list is made for each Values element, so an element with no
                        // members yields an empty list, not null.
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // null entries are consumed but not added
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // Null means the element has no more children. Breaking out lets deserializeStruct
                // finish before build() runs.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // build() runs only after the whole element is consumed, so every branch above has already
    // stored its value.
    return builder.build()
}
