package standin

import org.w3c.dom.Element
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory

internal class LoadBalancer(
    val arn: String,
    val name: String,
    val dnsName: String,
    val vpcId: String,
    val state: String,
    var ipAddressType: String,
    var securityGroups: List<String>,
) {
    val attributes = LinkedHashMap<String, String>()
}

/** [props] holds the request fields of [TARGET_GROUP_FIELDS] that were given. */
internal class TargetGroup(val arn: String, val name: String, val props: Node) {
    /**
     * A new target group gets only these three attributes here, whereas the real service also
     * reports others, such as load_balancing.algorithm.type and slow_start.duration_seconds.
     */
    val attributes = linkedMapOf(
        "deregistration_delay.timeout_seconds" to "300",
        "stickiness.enabled" to "false",
        "stickiness.type" to "lb_cookie",
    )
}

/** [props] holds the request fields of [LISTENER_FIELDS] that were given. */
internal class Listener(val arn: String, val loadBalancerArn: String, val props: Node) {
    val attributes = LinkedHashMap<String, String>()
    val port: Int? get() = props.str("Port")?.toIntOrNull()
}

/** A null [priority] is the listener's default rule, whose actions are the listener's default actions. */
internal class Rule(val arn: String, val listenerArn: String, var priority: Int?, val props: Node)

internal class TrustStore(
    val arn: String,
    val name: String,
    val status: String,
    var bundleBucket: String?,
    var bundleKey: String?,
    var bundleVersion: String?,
    val policy: String?,
) {
    val revocations = ArrayList<Revocation>()
}

internal class Revocation(val id: Long, val bucket: String?, val key: String?, val version: String?, val type: String)

internal val TARGET_GROUP_FIELDS = listOf(
    "Protocol", "ProtocolVersion", "Port", "VpcId", "TargetType", "IpAddressType", "HealthCheckProtocol", "HealthCheckPort",
    "HealthCheckEnabled", "HealthCheckPath", "HealthCheckIntervalSeconds", "HealthCheckTimeoutSeconds", "HealthyThresholdCount",
    "UnhealthyThresholdCount", "Matcher", "TargetControlPort",
)

internal val LISTENER_FIELDS = listOf("Port", "Protocol", "Certificates", "SslPolicy", "DefaultActions", "AlpnPolicy", "MutualAuthentication")

/** The listener fields written in answers (mutual authentication is stored but not part of the Listener shape). */
internal val LISTENER_OUT = LISTENER_FIELDS - "MutualAuthentication"

internal class Seed(val loadBalancers: List<LoadBalancer>, val trustStores: List<TrustStore>)

/** Reads the seed file: `LoadBalancer` and `TrustStore` elements under the root, lists as `member` children. */
internal fun loadSeed(file: File): Seed {
    val root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).documentElement
    val lbs = root.children("LoadBalancer").map { e ->
        LoadBalancer(
            e.need("LoadBalancerArn"), e.need("LoadBalancerName"), e.need("DNSName"), e.need("VpcId"), e.need("State"),
            e.need("IpAddressType"), e.members("SecurityGroups").map { it.textContent.trim() },
        ).apply { e.members("Attributes").forEach { attributes[it.need("Key")] = it.text("Value") ?: "" } }
    }
    val stores = root.children("TrustStore").map { e ->
        TrustStore(
            e.need("TrustStoreArn"), e.need("Name"), e.need("Status"), e.text("CaCertificatesBundleS3Bucket"),
            e.text("CaCertificatesBundleS3Key"), e.text("CaCertificatesBundleS3ObjectVersion"), e.text("Policy"),
        )
    }
    return Seed(lbs, stores)
}

private fun Element.children(name: String): List<Element> =
    (0 until childNodes.length).map { childNodes.item(it) }.filterIsInstance<Element>().filter { it.tagName == name }

private fun Element.text(name: String): String? = children(name).firstOrNull()?.textContent?.trim()

private fun Element.need(name: String): String = text(name) ?: error("seed: <$tagName> lacks <$name>")

private fun Element.members(name: String): List<Element> = children(name).firstOrNull()?.children("member").orEmpty()
