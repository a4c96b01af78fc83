/*
 * Writes a MutualAuthenticationAttributes as a nested form-url struct into a serializer that the
 * caller owns. The object descriptor lists all five fields, and only non-null properties are then
 * written. The two enum properties are written as their value strings and the boolean as a
 * boolean.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.MutualAuthenticationAttributes
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName

internal fun serializeMutualAuthenticationAttributesDocument(serializer: Serializer, input: MutualAuthenticationAttributes) {
    // The two enum descriptors use SerialKind.Enum, yet the values passed for them are plain
    // strings taken from the enum's value.
    val ADVERTISETRUSTSTORECANAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("AdvertiseTrustStoreCaNames"))
    val IGNORECLIENTCERTIFICATEEXPIRY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("IgnoreClientCertificateExpiry"))
    val MODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Mode"))
    val TRUSTSTOREARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TrustStoreArn"))
    val TRUSTSTOREASSOCIATIONSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("TrustStoreAssociationStatus"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("MutualAuthenticationAttributes"))
        field(ADVERTISETRUSTSTORECANAMES_DESCRIPTOR)
        field(IGNORECLIENTCERTIFICATEEXPIRY_DESCRIPTOR)
        field(MODE_DESCRIPTOR)
        field(TRUSTSTOREARN_DESCRIPTOR)
        field(TRUSTSTOREASSOCIATIONSTATUS_DESCRIPTOR)
    }
    
    // The nested struct is written into the caller's serializer and not encoded here; the caller
    // turns the accumulated fields into bytes.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Absent properties produce no parameter at all; the write order here differs from the
        // order in which the descriptor lists the fields.
        input.mode?.let { field(MODE_DESCRIPTOR, it) }
        input.trustStoreArn?.let { field(TRUSTSTOREARN_DESCRIPTOR, it) }
        input.ignoreClientCertificateExpiry?.let { field(IGNORECLIENTCERTIFICATEEXPIRY_DESCRIPTOR, it) }
        // The enum's value string is sent, not its Kotlin name, so it carries the text form used
        // on the wire.
        input.trustStoreAssociationStatus?.let{ field(TRUSTSTOREASSOCIATIONSTATUS_DESCRIPTOR, it.value) }
        input.advertiseTrustStoreCaNames?.let{ field(ADVERTISETRUSTSTORECANAMES_DESCRIPTOR, it.value) }
    }
}
