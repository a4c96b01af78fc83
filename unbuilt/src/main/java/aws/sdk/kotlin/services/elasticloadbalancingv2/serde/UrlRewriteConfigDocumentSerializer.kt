/*
 * Writes a UrlRewriteConfig as a form-URL struct named UrlRewriteConfig. The Rewrites list is
 * emitted only when it is non-null, and each element is serialized through
 * serializeRewriteConfigDocument.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.UrlRewriteConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun Serializer.serializeUrlRewriteConfigDocument(input: UrlRewriteConfig) {
    // The descriptors are rebuilt on every call, and Rewrites is declared with the List kind so
    // that its elements go through listField.
    val REWRITES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Rewrites"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("UrlRewriteConfig"))
        field(REWRITES_DESCRIPTOR)
    }

    serializeStruct(OBJ_DESCRIPTOR) {
        // A null rewrites value writes no Rewrites field at all, while an empty list still opens
        // listField with no elements.
        input.rewrites?.let {
            listField(REWRITES_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(el0.asSdkSerializable(Serializer::serializeRewriteConfigDocument))
                }
            }
        }
    }
}
