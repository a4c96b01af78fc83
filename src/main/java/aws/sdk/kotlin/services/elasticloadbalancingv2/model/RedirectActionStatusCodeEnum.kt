/*
 * Models a redirect status code as a closed set: one singleton object for each known wire string,
 * plus SdkUnknown for any other string, so values this code does not recognise still keep their
 * original text.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

/**
 * The HTTP status code of a redirect action.
 */
public sealed class RedirectActionStatusCodeEnum {
    public abstract val value: kotlin.String

    public object Http301 : RedirectActionStatusCodeEnum() {
        override val value: kotlin.String = "HTTP_301"
    }

    public object Http302 : RedirectActionStatusCodeEnum() {
        override val value: kotlin.String = "HTTP_302"
    }

    public data class SdkUnknown(override val value: kotlin.String) : RedirectActionStatusCodeEnum()

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "HTTP_302" gives Http302 but "http_302" gives
         * SdkUnknown("http_302").
         */
        public fun fromValue(value: kotlin.String): RedirectActionStatusCodeEnum = when (value) {
            "HTTP_301" -> Http301
            "HTTP_302" -> Http302
            else -> SdkUnknown(value)
        }
    }
}
