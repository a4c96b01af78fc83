// A stand-in of the load-balancing service for local runs and tests, not the service: a small HTTP server on
// 127.0.0.1 that answers the client's actions from in-memory state, seeded from seed.xml.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID

class ServiceStandIn(seedFile: File = File("stubs/standin/seed.xml")) {
    private val lock = Any()
    private var server: HttpServer? = null

    private val loadBalancers = LinkedHashMap<String, LoadBalancer>()
    private val targetGroups = LinkedHashMap<String, TargetGroup>()
    private val listeners = LinkedHashMap<String, Listener>()
    private val rules = LinkedHashMap<String, Rule>()
    private val trustStores = LinkedHashMap<String, TrustStore>()
    private val tags = HashMap<String, LinkedHashMap<String, String>>()
    private var lastRevocationId = 0L

    init {
        val seed = loadSeed(seedFile)
        seed.loadBalancers.forEach { loadBalancers[it.arn] = it }
        seed.trustStores.forEach { trustStores[it.arn] = it }
    }

    /** Binds 127.0.0.1 on [port] (0: a free port) and starts serving. */
    fun start(port: Int): ServiceStandIn {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        return this
    }

    val port: Int get() = server?.address?.port ?: error("stand-in not started")

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val requestId = UUID.randomUUID().toString()
        val (status, body) = try {
            // Only POST is answered here, whereas the real Query API also takes its actions as GET
            // query strings.
            if (exchange.requestMethod != "POST") throw Fault("InvalidAction", "Only POST / is served")
            val (flat, req) = parseForm(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val action = req.str("Action") ?: throw Fault("MissingAction", "No Action given")
            println("$action ${flat.filterKeys { it != "Action" && it != "Version" }}")
            val result = Xml()
            synchronized(lock) { serve(action, req, result) }
            200 to responseXml(action, requestId, result)
        } catch (f: Fault) {
            400 to errorXml("Sender", f.code, f.message ?: "", requestId)
        } catch (e: NumberFormatException) {
            400 to errorXml("Sender", "ValidationError", "Not a number: ${e.message}", requestId)
        } catch (e: Exception) {
            500 to errorXml("Receiver", "InternalFailure", e.toString(), requestId)
        }
        val bytes = body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "text/xml; charset=UTF-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * Actions not listed below, such as CreateLoadBalancer, RegisterTargets or any Delete action,
     * answer InvalidAction here, though the real service serves them.
     */
    private fun serve(action: String, req: Node, out: Xml) = when (action) {
        "DescribeLoadBalancers" -> describeLoadBalancers(req, out)
        "CreateTargetGroup" -> createTargetGroup(req, out)
        "DescribeTargetGroups" -> describeTargetGroups(req, out)
        "DescribeTargetGroupAttributes" -> out.keyValues("Attributes", targetGroup(req.str("TargetGroupArn")).attributes)
        "CreateListener" -> createListener(req, out)
        "DescribeListeners" -> describeListeners(req, out)
        "ModifyListener" -> modifyListener(req, out)
        "ModifyListenerAttributes" -> listener(req.str("ListenerArn")).attributes.let {
            it.putAll(req.keyValues("Attributes"))
            out.keyValues("Attributes", it)
        }
        "AddListenerCertificates" -> addListenerCertificates(req, out)
        "CreateRule" -> createRule(req, out)
        "DescribeRules" -> describeRules(req, out)
        "SetRulePriorities" -> setRulePriorities(req, out)
        "ModifyLoadBalancerAttributes" -> loadBalancer(req.str("LoadBalancerArn")).attributes.let {
            it.putAll(req.keyValues("Attributes"))
            out.keyValues("Attributes", it)
        }
        "SetIpAddressType" -> loadBalancer(req.str("LoadBalancerArn")).let {
            it.ipAddressType = req.need("IpAddressType")
            out.text("IpAddressType", it.ipAddressType)
        }
        "SetSecurityGroups" -> loadBalancer(req.str("LoadBalancerArn")).let {
            it.securityGroups = req.strings("SecurityGroups").orEmpty()
            out.strings("SecurityGroupIds", it.securityGroups)
        }
        "AddTags" -> addTags(req)
        "ModifyTrustStore" -> modifyTrustStore(req, out)
        "AddTrustStoreRevocations" -> addTrustStoreRevocations(req, out)
        "GetTrustStoreCaCertificatesBundle" -> trustStore(req.str("TrustStoreArn")).let {
            // The location is a plain URL built from the stored bucket, key and version, not a
            // presigned S3 URL as the real service returns.
            out.text("Location", location(it.bundleBucket, it.bundleKey, it.bundleVersion))
        }
        "GetTrustStoreRevocationContent" -> trustStore(req.str("TrustStoreArn")).let { ts ->
            val id = req.need("RevocationId").toLong()
            val r = ts.revocations.find { it.id == id } ?: throw Fault("RevocationIdNotFound", "Revocation $id does not exist")
            out.text("Location", location(r.bucket, r.key, r.version))
        }
        "GetResourcePolicy" -> out.text("Policy", trustStores[req.str("ResourceArn")]?.policy
            ?: throw Fault("ResourceNotFound", "No policy for '${req.str("ResourceArn")}'"))
        else -> throw Fault("InvalidAction", "Unknown action '$action'")
    }

    private fun loadBalancer(arn: String?) = loadBalancers.find(arn, "LoadBalancerNotFound")
    private fun targetGroup(arn: String?) = targetGroups.find(arn, "TargetGroupNotFound")
    private fun listener(arn: String?) = listeners.find(arn, "ListenerNotFound")
    private fun rule(arn: String?) = rules.find(arn, "RuleNotFound")
    private fun trustStore(arn: String?) = trustStores.find(arn, "TrustStoreNotFound")

    private fun hex16() = UUID.randomUUID().toString().replace("-", "").take(16)

    private fun storeTags(arn: String, req: Node) = tags.getOrPut(arn) { LinkedHashMap() }.putAll(req.keyValues("Tags"))

    private fun location(bucket: String?, key: String?, version: String?) =
        bucket?.let { "https://$it.s3.local/${key.orEmpty()}" + (version?.let { v -> "?versionId=$v" } ?: "") }

    /** The target group ARNs a list of actions forwards to. */
    private fun forwards(actions: Node?): List<String> = actions?.list.orEmpty().flatMap { a ->
        listOfNotNull(a.str("TargetGroupArn")) + a["ForwardConfig"]?.get("TargetGroups")?.list.orEmpty().mapNotNull { it.str("TargetGroupArn") }
    }

    private fun checkForwards(actions: Node?) = forwards(actions).forEach { targetGroup(it) }

    private fun actionsOf(rule: Rule): Node? =
        if (rule.priority == null) listeners[rule.listenerArn]?.props?.get("DefaultActions") else rule.props["Actions"]

    /** Load balancers whose listeners or rules forward to the target group. */
    private fun loadBalancersOf(targetGroupArn: String): List<String> =
        (listeners.values.filter { targetGroupArn in forwards(it.props["DefaultActions"]) }.map { it.loadBalancerArn } +
            rules.values.filter { targetGroupArn in forwards(actionsOf(it)) }.mapNotNull { listeners[it.listenerArn]?.loadBalancerArn })
            .distinct()

    private fun <T> describe(items: List<T>, req: Node, out: Xml, name: String, each: Xml.(T) -> Unit) {
        val (shown, next) = page(items, req)
        out.list(name, shown, each)
        out.text("NextMarker", next)
    }

    private fun describeLoadBalancers(req: Node, out: Xml) {
        val found = req.filter("LoadBalancerArns")?.map { loadBalancer(it) }
            ?: req.filter("Names")?.map { n -> loadBalancers.values.find { it.name == n } ?: throw Fault("LoadBalancerNotFound", "'$n' does not exist") }
            ?: loadBalancers.values.toList()
        describe(found, req, out, "LoadBalancers") { lb ->
            text("LoadBalancerArn", lb.arn)
            text("LoadBalancerName", lb.name)
            text("DNSName", lb.dnsName)
            text("VpcId", lb.vpcId)
            tag("State") { text("Code", lb.state) }
            text("IpAddressType", lb.ipAddressType)
            strings("SecurityGroups", lb.securityGroups)
        }
    }

    private fun Xml.targetGroup(tg: TargetGroup) {
        text("TargetGroupArn", tg.arn)
        text("TargetGroupName", tg.name)
        TARGET_GROUP_FIELDS.forEach { node(it, tg.props[it]) }
        strings("LoadBalancerArns", loadBalancersOf(tg.arn))
    }

    private fun createTargetGroup(req: Node, out: Xml) {
        val name = req.need("Name")
        // A repeated name always fails here, while the real service lets a create with the same
        // name and the same settings succeed and return the existing target group.
        if (targetGroups.values.any { it.name == name }) throw Fault("DuplicateTargetGroupName", "A target group named '$name' exists")
        // Every ARN made here uses one fixed region and account, whatever region and account the
        // client is configured for.
        val arn = "arn:aws:elasticloadbalancing:us-east-1:000000000000:targetgroup/$name/${hex16()}"
        val tg = TargetGroup(arn, name, req.pick(TARGET_GROUP_FIELDS))
        targetGroups[arn] = tg
        storeTags(arn, req)
        out.list("TargetGroups", listOf(tg)) { targetGroup(it) }
    }

    private fun describeTargetGroups(req: Node, out: Xml) {
        val found = req.filter("TargetGroupArns")?.map { targetGroup(it) }
            ?: req.filter("Names")?.map { n -> targetGroups.values.find { it.name == n } ?: throw Fault("TargetGroupNotFound", "'$n' does not exist") }
            ?: req.str("LoadBalancerArn")?.let { lb -> loadBalancer(lb); targetGroups.values.filter { lb in loadBalancersOf(it.arn) } }
            ?: targetGroups.values.toList()
        describe(found, req, out, "TargetGroups") { targetGroup(it) }
    }

    private fun Xml.listener(l: Listener) {
        text("ListenerArn", l.arn)
        text("LoadBalancerArn", l.loadBalancerArn)
        LISTENER_OUT.forEach { node(it, l.props[it]) }
    }

    private fun checkPort(loadBalancerArn: String, port: Int?, except: Listener?) {
        if (port != null && listeners.values.any { it !== except && it.loadBalancerArn == loadBalancerArn && it.port == port }) {
            throw Fault("DuplicateListener", "Port $port is in use on '$loadBalancerArn'")
        }
    }

    private fun createListener(req: Node, out: Xml) {
        val lb = loadBalancer(req.str("LoadBalancerArn"))
        // Any listener already on the port makes this fail here, while the real service lets a
        // create with identical settings succeed.
        checkPort(lb.arn, req.str("Port")?.toInt(), null)
        checkForwards(req["DefaultActions"])
        val arn = lb.arn.replace(":loadbalancer/", ":listener/") + "/" + hex16()
        val l = Listener(arn, lb.arn, req.pick(LISTENER_FIELDS))
        listeners[arn] = l
        val defaultRule = arn.replace(":listener/", ":listener-rule/") + "/" + hex16()
        rules[defaultRule] = Rule(defaultRule, arn, null, Node())
        storeTags(arn, req)
        out.list("Listeners", listOf(l)) { listener(it) }
    }

    private fun describeListeners(req: Node, out: Xml) {
        val found = req.str("LoadBalancerArn")?.let { lb -> loadBalancer(lb); listeners.values.filter { it.loadBalancerArn == lb } }
            ?: req.filter("ListenerArns")?.map { listener(it) }
            ?: listeners.values.toList()
        describe(found, req, out, "Listeners") { listener(it) }
    }

    private fun modifyListener(req: Node, out: Xml) {
        val l = listener(req.str("ListenerArn"))
        checkPort(l.loadBalancerArn, req.str("Port")?.toInt(), l)
        checkForwards(req["DefaultActions"])
        LISTENER_FIELDS.forEach { f -> req[f]?.let { l.props.fields[f] = it } }
        out.list("Listeners", listOf(l)) { listener(it) }
    }

    private fun addListenerCertificates(req: Node, out: Xml) {
        val certificates = listener(req.str("ListenerArn")).props.fields.getOrPut("Certificates") { Node() }
        req["Certificates"]?.list.orEmpty().forEach { c ->
            if (certificates.list.none { it.str("CertificateArn") == c.str("CertificateArn") }) certificates.add(c)
        }
        out.node("Certificates", certificates)
    }

    private fun Xml.rule(r: Rule) {
        text("RuleArn", r.arn)
        text("Priority", r.priority ?: "default")
        node("Conditions", r.props["Conditions"])
        node("Actions", actionsOf(r))
        text("IsDefault", r.priority == null)
    }

    private fun priorityTaken(listenerArn: String, priority: Int, except: (Rule) -> Boolean) =
        rules.values.any { it.listenerArn == listenerArn && it.priority == priority && !except(it) }

    private fun createRule(req: Node, out: Xml) {
        val l = listener(req.str("ListenerArn"))
        val priority = req.need("Priority").toInt()
        if (priorityTaken(l.arn, priority) { false }) throw Fault("PriorityInUse", "Priority $priority is in use on '${l.arn}'")
        checkForwards(req["Actions"])
        val arn = l.arn.replace(":listener/", ":listener-rule/") + "/" + hex16()
        val r = Rule(arn, l.arn, priority, req.pick(listOf("Conditions", "Actions")))
        rules[arn] = r
        storeTags(arn, req)
        out.list("Rules", listOf(r)) { rule(it) }
    }

    private fun describeRules(req: Node, out: Xml) {
        val found = req.str("ListenerArn")?.let { la -> listener(la); rules.values.filter { it.listenerArn == la }.sortedBy { it.priority } }
            ?: req.filter("RuleArns")?.map { rule(it) }
            ?: rules.values.toList()
        describe(found, req, out, "Rules") { rule(it) }
    }

    private fun setRulePriorities(req: Node, out: Xml) {
        val pairs = req["RulePriorities"]?.list.orEmpty().map { rule(it.str("RuleArn")) to it.need("Priority").toInt() }
        val moved = pairs.map { it.first }.toSet()
        pairs.forEach { (r, p) ->
            if (r.priority == null) throw Fault("OperationNotPermitted", "The default rule's priority cannot be changed")
            val inUse = priorityTaken(r.listenerArn, p) { it in moved } ||
                pairs.any { (o, q) -> o !== r && o.listenerArn == r.listenerArn && q == p }
            if (inUse) throw Fault("PriorityInUse", "Priority $p is in use on '${r.listenerArn}'")
        }
        pairs.forEach { (r, p) -> r.priority = p }
        out.list("Rules", moved.toList()) { rule(it) }
    }

    private fun addTags(req: Node) {
        val arns = req.strings("ResourceArns").orEmpty()
        arns.forEach { arn ->
            val known = arn in loadBalancers || arn in targetGroups || arn in listeners || arn in rules || arn in trustStores
            if (!known) throw Fault(NOT_FOUND.firstOrNull { arn.contains(it.first) }?.second ?: "ValidationError", "'$arn' does not exist")
        }
        arns.forEach { storeTags(it, req) }
    }

    private fun modifyTrustStore(req: Node, out: Xml) {
        val ts = trustStore(req.str("TrustStoreArn"))
        // The bucket and key are stored as given, without reading any object, whereas the real
        // service fetches and checks the bundle.
        ts.bundleBucket = req.need("CaCertificatesBundleS3Bucket")
        ts.bundleKey = req.need("CaCertificatesBundleS3Key")
        ts.bundleVersion = req.str("CaCertificatesBundleS3ObjectVersion")
        out.list("TrustStores", listOf(ts)) {
            text("Name", it.name)
            text("TrustStoreArn", it.arn)
            text("Status", it.status)
        }
    }

    private fun addTrustStoreRevocations(req: Node, out: Xml) {
        val ts = trustStore(req.str("TrustStoreArn"))
        val contents = req["RevocationContents"]?.list.orEmpty()
        // Only the presence of S3Bucket and S3Key is checked here; no revocation file is read,
        // unlike the real service.
        contents.forEach { it.need("S3Bucket"); it.need("S3Key") }
        val added = contents.map {
            Revocation(++lastRevocationId, it.str("S3Bucket"), it.str("S3Key"), it.str("S3ObjectVersion"), it.str("RevocationType") ?: "CRL")
        }
        ts.revocations += added
        out.list("TrustStoreRevocations", added) {
            text("TrustStoreArn", ts.arn)
            text("RevocationId", it.id)
            text("RevocationType", it.type)
            // The count is always zero here because the revocation file is never read; the real
            // service reports the entries it found.
            text("NumberOfRevokedEntries", 0)
        }
    }

    private companion object {
        /** The not-found code of an unknown ARN, told from its kind (rules before listeners). */
        val NOT_FOUND = listOf(
            ":loadbalancer/" to "LoadBalancerNotFound",
            ":targetgroup/" to "TargetGroupNotFound",
            ":listener-rule/" to "RuleNotFound",
            ":listener/" to "ListenerNotFound",
            ":truststore/" to "TrustStoreNotFound",
        )
    }
}

/** Runs the stand-in on the port of `-Dstandin.port`, else `STANDIN_PORT`, else 8080, until the process is stopped. */
fun main() {
    val port = (System.getProperty("standin.port") ?: System.getenv("STANDIN_PORT") ?: "8080").toInt()
    val standIn = ServiceStandIn().start(port)
    println("http://127.0.0.1:${standIn.port}")
    // The server's dispatcher thread is not a daemon, so the process keeps serving after main returns.
}
