/*
 * Reads one Action from XML through the generic Deserializer: field descriptors name the child
 * elements, findNextFieldIndex maps each element met to a descriptor index, and the nested forward
 * and redirect configs are handed to their own document deserializers, which share the same
 * deserializer.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.Action
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ActionTypeEnum
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * Reads one Action element. Only Type, TargetGroupArn, ForwardConfig and RedirectConfig are kept;
 * other action kinds' elements are skipped.
 */
internal fun deserializeActionDocument(deserializer: Deserializer): Action {
    val builder = Action.Builder()
    // Descriptors are rebuilt on every call, and each one's index is what the when below matches
    // against the result of findNextFieldIndex.
    val FORWARDCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("ForwardConfig"))
    val REDIRECTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("RedirectConfig"))
    val TARGETGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("TargetGroupArn"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Action"))
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(FORWARDCONFIG_DESCRIPTOR)
        field(REDIRECTCONFIG_DESCRIPTOR)
        field(TARGETGROUPARN_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index means the Action element has no more children, which is the only way
            // the loop ends.
            when (findNextFieldIndex()) {
                // Nested configs read from the same deserializer, so each consumes its whole
                // element before the loop asks for the next field.
                FORWARDCONFIG_DESCRIPTOR.index -> builder.forwardConfig = deserializeForwardActionConfigDocument(deserializer)
                REDIRECTCONFIG_DESCRIPTOR.index -> builder.redirectConfig = deserializeRedirectActionConfigDocument(deserializer)
                TARGETGROUPARN_DESCRIPTOR.index -> builder.targetGroupArn = deserializeString()
                // Type arrives as text; an unknown value becomes ActionTypeEnum.SdkUnknown.
                TYPE_DESCRIPTOR.index -> builder.type = ActionTypeEnum.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fields whose elements never appeared are never set on the builder.
    return builder.build()
}
