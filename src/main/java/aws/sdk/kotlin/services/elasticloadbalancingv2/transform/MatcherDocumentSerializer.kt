/*
 * Writes a Matcher into a form-url serializer as a struct with optional GrpcCode and HttpCode
 * members.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.transform

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.Matcher
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeMatcherDocument(serializer: Serializer, input: Matcher) {
    val grpcCodeDescriptor = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("GrpcCode"))
    val httpCodeDescriptor = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("HttpCode"))
    val objectDescriptor = SdkObjectDescriptor.build {
            trait(FormUrlSerialName("Matcher"))
            field(grpcCodeDescriptor)
            field(httpCodeDescriptor)
    }
    serializer.serializeStruct(objectDescriptor) {
            // A null code is left out entirely rather than sent empty. HttpCode is written before
            // GrpcCode, the reverse of the descriptor order.
            input.httpCode?.let { field(httpCodeDescriptor, it) }
            input.grpcCode?.let { field(grpcCodeDescriptor, it) }
    }
}
