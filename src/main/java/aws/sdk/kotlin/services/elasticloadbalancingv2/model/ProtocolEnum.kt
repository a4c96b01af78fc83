/*
 * Represents the protocol of a listener or target group as singleton objects carrying the
 * upper-case wire string, with fromValue mapping a string back to its object.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

/**
 * The protocol a listener or target group uses.
 */
public sealed class ProtocolEnum {
    public abstract val value: kotlin.String

    public object Http : ProtocolEnum() {
        override val value: kotlin.String = "HTTP"
    }

    public object Https : ProtocolEnum() {
        override val value: kotlin.String = "HTTPS"
    }

    public object Tcp : ProtocolEnum() {
        override val value: kotlin.String = "TCP"
    }

    public object Tls : ProtocolEnum() {
        override val value: kotlin.String = "TLS"
    }

    public object Udp : ProtocolEnum() {
        override val value: kotlin.String = "UDP"
    }

    public object TcpUdp : ProtocolEnum() {
        override val value: kotlin.String = "TCP_UDP"
    }

    public object Geneve : ProtocolEnum() {
        override val value: kotlin.String = "GENEVE"
    }

    /**
     * Catches any protocol string not matched below, keeping the exact text so value still returns
     * it.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ProtocolEnum()

    public companion object {
        /**
         * Case matters: "TCP_UDP" maps to TcpUdp, but "tcp_udp" or "TCP-UDP" become SdkUnknown
         * with that text.
         */
        public fun fromValue(value: kotlin.String): ProtocolEnum = when (value) {
            "HTTP" -> Http
            "HTTPS" -> Https
            "TCP" -> Tcp
            "TLS" -> Tls
            "UDP" -> Udp
            "TCP_UDP" -> TcpUdp
            "GENEVE" -> Geneve
            else -> SdkUnknown(value)
        }
    }
}
