/*
 * Writes a RuleCondition into form-URL form through the given Serializer. It first builds a field
 * descriptor for each of the eight members and an object descriptor that holds them all. It then
 * opens one struct and writes only the members that are set, passing each nested condition config
 * to its own serializer function.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.RuleCondition
import aws.sdk.kotlin.services.elasticloadbalancingv2.serde.serializePathPatternConditionConfigDocument
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The descriptors are built again on every call and shared only with the struct block below.
 */
fun serializeRuleConditionDocument(serializer: Serializer, input: RuleCondition) {
    val FIELD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Field"))
    val HOSTHEADERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("HostHeaderConfig"))
    val HTTPHEADERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("HttpHeaderConfig"))
    val HTTPREQUESTMETHODCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("HttpRequestMethodConfig"))
    val PATHPATTERNCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("PathPatternConfig"))
    val QUERYSTRINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("QueryStringConfig"))
    val SOURCEIPCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("SourceIpConfig"))
    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Values"))
    // The object carries the RuleCondition serial name trait, and all eight descriptors are
    // registered here even when the input leaves most of them null.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("RuleCondition"))
        field(FIELD_DESCRIPTOR)
        field(HOSTHEADERCONFIG_DESCRIPTOR)
        field(HTTPHEADERCONFIG_DESCRIPTOR)
        field(HTTPREQUESTMETHODCONFIG_DESCRIPTOR)
        field(PATHPATTERNCONFIG_DESCRIPTOR)
        field(QUERYSTRINGCONFIG_DESCRIPTOR)
        field(SOURCEIPCONFIG_DESCRIPTOR)
        field(VALUES_DESCRIPTOR)
    }
    // Members are written in the order of the statements below, not the order in which their
    // descriptors were registered.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null member writes nothing, so an input with every member null gives a struct with no
        // fields.
        input.field?.let { field(FIELD_DESCRIPTOR, it) }
        // A non-null but empty list still opens the Values list, but the loop writes no elements
        // into it.
        input.values?.let { listField(VALUES_DESCRIPTOR) {
            for (el1 in it) {
                serializeString(el1)
                
            }
        } }
        // Each nested config is written through a function reference that serializes that config's
        // own struct.
        input.hostHeaderConfig?.let { field(HOSTHEADERCONFIG_DESCRIPTOR, it, ::serializeHostHeaderConditionConfigDocument) }
        input.pathPatternConfig?.let { field(PATHPATTERNCONFIG_DESCRIPTOR, it, ::serializePathPatternConditionConfigDocument) }
        input.httpHeaderConfig?.let { field(HTTPHEADERCONFIG_DESCRIPTOR, it, ::serializeHttpHeaderConditionConfigDocument) }
        input.queryStringConfig?.let { field(QUERYSTRINGCONFIG_DESCRIPTOR, it, ::serializeQueryStringConditionConfigDocument) }
        input.httpRequestMethodConfig?.let { field(HTTPREQUESTMETHODCONFIG_DESCRIPTOR, it, ::serializeHttpRequestMethodConditionConfigDocument) }
        input.sourceIpConfig?.let { field(SOURCEIPCONFIG_DESCRIPTOR, it, ::serializeSourceIpConditionConfigDocument) }
    }
}
