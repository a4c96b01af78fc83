/*
 * Reads one stickiness config from an XML deserializer that the caller has already positioned on
 * it. The field descriptors map the DurationSeconds and Enabled child elements to builder
 * properties. The loop then fills a fresh builder until the element ends, and the result is built
 * and returned.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupStickinessConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * Consumes exactly one struct from the shared deserializer, so the caller's reader ends up past
 * this element.
 */
internal fun deserializeTargetGroupStickinessConfigDocument(deserializer: Deserializer): TargetGroupStickinessConfig {
    val builder = TargetGroupStickinessConfig.Builder()
    val DURATIONSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("DurationSeconds"))
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("Enabled"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("TargetGroupStickinessConfig"))
        trait(XmlNamespace("http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"))
        field(DURATIONSECONDS_DESCRIPTOR)
        field(ENABLED_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Fields are taken in whatever order the XML lists them, not in descriptor order;
            // unrecognised children are skipped.
            when (findNextFieldIndex()) {
                DURATIONSECONDS_DESCRIPTOR.index -> builder.durationSeconds = deserializeInt()
                ENABLED_DESCRIPTOR.index -> builder.enabled = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Any element absent from the XML leaves its builder property unset.
    return builder.build()
}
