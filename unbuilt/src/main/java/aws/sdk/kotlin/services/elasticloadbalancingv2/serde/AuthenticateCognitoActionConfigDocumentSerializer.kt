/*
 * Writes an AuthenticateCognitoActionConfig through a Serializer, using form-url key names. Each
 * call first builds field descriptors that pair a serial kind with a key name. It then builds an
 * object descriptor that registers all of them. Inside serializeStruct, only the properties that
 * are set are written. Scalars are written directly, the map is written entry by entry, and the
 * enum is written as its string value.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.AuthenticateCognitoActionConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun Serializer.serializeAuthenticateCognitoActionConfigDocument(input: AuthenticateCognitoActionConfig) {
    // The descriptors are local values, so they are rebuilt on every call. Each key name given
    // here is the form-url name written for that field.
    val AUTHENTICATIONREQUESTEXTRAPARAMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, FormUrlSerialName("AuthenticationRequestExtraParams"))
    val ONUNAUTHENTICATEDREQUEST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, FormUrlSerialName("OnUnauthenticatedRequest"))
    val SCOPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Scope"))
    val SESSIONCOOKIENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("SessionCookieName"))
    val SESSIONTIMEOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, FormUrlSerialName("SessionTimeout"))
    val USERPOOLARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("UserPoolArn"))
    val USERPOOLCLIENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("UserPoolClientId"))
    val USERPOOLDOMAIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("UserPoolDomain"))
    // The struct's own form-url name is attached as a trait next to the eight registered fields.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("AuthenticateCognitoActionConfig"))
        field(AUTHENTICATIONREQUESTEXTRAPARAMS_DESCRIPTOR)
        field(ONUNAUTHENTICATEDREQUEST_DESCRIPTOR)
        field(SCOPE_DESCRIPTOR)
        field(SESSIONCOOKIENAME_DESCRIPTOR)
        field(SESSIONTIMEOUT_DESCRIPTOR)
        field(USERPOOLARN_DESCRIPTOR)
        field(USERPOOLCLIENTID_DESCRIPTOR)
        field(USERPOOLDOMAIN_DESCRIPTOR)
    }
    serializeStruct(OBJ_DESCRIPTOR) {
        input.let {
            // Each `?.let` skips a null property, so a field that is not set produces no key in
            // the output.
            it.userPoolArn?.let { field(USERPOOLARN_DESCRIPTOR, it) }
            it.userPoolClientId?.let { field(USERPOOLCLIENTID_DESCRIPTOR, it) }
            it.userPoolDomain?.let { field(USERPOOLDOMAIN_DESCRIPTOR, it) }
            it.sessionCookieName?.let { field(SESSIONCOOKIENAME_DESCRIPTOR, it) }
            it.scope?.let { field(SCOPE_DESCRIPTOR, it) }
            it.sessionTimeout?.let { field(SESSIONTIMEOUT_DESCRIPTOR, it) }
            // Each map entry is passed to entry() in the order the map iterates over it. A null
            // map is skipped completely.
            it.authenticationRequestExtraParams?.let { map0 ->
                mapField(AUTHENTICATIONREQUESTEXTRAPARAMS_DESCRIPTOR) {
                    map0.forEach { (key, value) -> entry(key, value) }
                }
            }
            // The enum is written as its `.value` string, not as the enum object.
            it.onUnauthenticatedRequest?.let { field(ONUNAUTHENTICATEDREQUEST_DESCRIPTOR, it.value) }
        }
    }
}
