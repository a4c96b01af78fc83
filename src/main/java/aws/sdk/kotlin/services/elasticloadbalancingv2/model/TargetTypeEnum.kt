/*
 * Maps target-type wire strings to typed values. Each of the four known strings resolves to a
 * shared singleton, and fromValue wraps any other string in SdkUnknown so unrecognised types still
 * round-trip.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

/**
 * The type of target registered with a target group.
 */
public sealed class TargetTypeEnum {
    public abstract val value: kotlin.String

    public object Instance : TargetTypeEnum() {
        override val value: kotlin.String = "instance"
    }

    public object Ip : TargetTypeEnum() {
        override val value: kotlin.String = "ip"
    }

    public object Lambda : TargetTypeEnum() {
        override val value: kotlin.String = "lambda"
    }

    public object Alb : TargetTypeEnum() {
        override val value: kotlin.String = "alb"
    }

    /**
     * As a data class, SdkUnknown compares equal by its string. The singletons compare by
     * identity.
     */
    public data class SdkUnknown(override val value: kotlin.String) : TargetTypeEnum()

    public companion object {
        public fun fromValue(value: kotlin.String): TargetTypeEnum = when (value) {
            "instance" -> Instance
            "ip" -> Ip
            "lambda" -> Lambda
            "alb" -> Alb
            else -> SdkUnknown(value)
        }
    }
}
