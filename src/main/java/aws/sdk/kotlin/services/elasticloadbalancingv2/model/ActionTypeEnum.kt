/*
 * Maps the action-type strings used by listener and rule actions to five singleton objects and
 * wraps any other string in SdkUnknown. fromValue turns a string into an instance and value turns
 * it back, so every input string round-trips unchanged.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

/**
 * The type of a listener or rule action.
 */
public sealed class ActionTypeEnum {
    public abstract val value: kotlin.String

    public object Forward : ActionTypeEnum() {
        override val value: kotlin.String = "forward"
    }

    public object Redirect : ActionTypeEnum() {
        override val value: kotlin.String = "redirect"
    }

    public object FixedResponse : ActionTypeEnum() {
        override val value: kotlin.String = "fixed-response"
    }

    public object AuthenticateOidc : ActionTypeEnum() {
        override val value: kotlin.String = "authenticate-oidc"
    }

    public object AuthenticateCognito : ActionTypeEnum() {
        override val value: kotlin.String = "authenticate-cognito"
    }

    /**
     * A string that fromValue does not match is kept exactly as given, and two SdkUnknown
     * instances holding equal strings compare equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ActionTypeEnum()

    public companion object {
        public fun fromValue(value: kotlin.String): ActionTypeEnum = when (value) {
            "forward" -> Forward
            "redirect" -> Redirect
            "fixed-response" -> FixedResponse
            "authenticate-oidc" -> AuthenticateOidc
            "authenticate-cognito" -> AuthenticateCognito
            else -> SdkUnknown(value)
        }
    }
}
