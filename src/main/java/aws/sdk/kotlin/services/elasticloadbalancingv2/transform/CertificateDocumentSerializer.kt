/*
 * Writes one Certificate model as form-url fields; the AddListenerCertificates and CreateListener
 * body serializers call it once per list element through asSdkSerializable.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.Certificate
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes one Certificate as form-url fields. Null members are left out.
 */
internal fun serializeCertificateDocument(serializer: Serializer, input: Certificate) {
    val CERTIFICATEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("CertificateArn"))
    val ISDEFAULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("IsDefault"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("Certificate"))
        field(CERTIFICATEARN_DESCRIPTOR)
        field(ISDEFAULT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each member is checked on its own, so a certificate with only an ARN writes just
        // CertificateArn. An isDefault of false is not null, so it is still written.
        input.certificateArn?.let { field(CERTIFICATEARN_DESCRIPTOR, it) }
        input.isDefault?.let { field(ISDEFAULT_DESCRIPTOR, it) }
    }
}
