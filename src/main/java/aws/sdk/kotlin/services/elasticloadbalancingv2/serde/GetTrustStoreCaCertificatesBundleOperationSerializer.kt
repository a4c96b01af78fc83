package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.GetTrustStoreCaCertificatesBundleRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Serializes the request as an awsQuery form body; the Action literal selects the operation on the
 * shared endpoint.
 */
internal fun serializeGetTrustStoreCaCertificatesBundleOperationBody(context: ExecutionContext, input: GetTrustStoreCaCertificatesBundleRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val TRUSTSTOREARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TrustStoreArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("GetTrustStoreCaCertificatesBundleInput"))
        trait(QueryLiteral("Action", "GetTrustStoreCaCertificatesBundle"))
        trait(QueryLiteral("Version", "2015-12-01"))
        field(TRUSTSTOREARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The trust store ARN is written only when set; a null value produces no parameter.
        input.trustStoreArn?.let { field(TRUSTSTOREARN_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
