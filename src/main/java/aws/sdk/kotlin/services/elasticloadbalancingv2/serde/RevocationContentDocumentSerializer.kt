package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.RevocationContent
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName

/**
 * Writes one RevocationContent into a shared serializer as a nested struct; the caller owns the
 * serializer and the final bytes.
 */
internal fun serializeRevocationContentDocument(serializer: Serializer, input: RevocationContent) {
    val REVOCATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("RevocationType"))
    val S3BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("S3Bucket"))
    val S3KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("S3Key"))
    val S3OBJECTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("S3ObjectVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("RevocationContent"))
        field(REVOCATIONTYPE_DESCRIPTOR)
        field(S3BUCKET_DESCRIPTOR)
        field(S3KEY_DESCRIPTOR)
        field(S3OBJECTVERSION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Members that are null are omitted, so only set members reach the request.
        input.s3Bucket?.let { field(S3BUCKET_DESCRIPTOR, it) }
        input.s3Key?.let { field(S3KEY_DESCRIPTOR, it) }
        input.s3ObjectVersion?.let { field(S3OBJECTVERSION_DESCRIPTOR, it) }
        // The enum is sent by its wire value string.
        input.revocationType?.let { field(REVOCATIONTYPE_DESCRIPTOR, it.value) }
    }
}
