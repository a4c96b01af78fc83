package standin

import java.net.URLDecoder
import java.util.TreeMap

internal const val NAMESPACE = "http://elasticloadbalancing.amazonaws.com/doc/2015-12-01/"

/** An answer with an error code: written as the 400 ErrorResponse document. */
internal class Fault(val code: String, message: String) : Exception(message)

/** Looks an ARN up in one kind of resource; a miss is [code]. */
internal fun <T> Map<String, T>.find(arn: String?, code: String): T =
    this[arn] ?: throw Fault(code, "'$arn' does not exist")

internal fun Node.need(name: String): String = str(name) ?: throw Fault("ValidationError", "$name is required")

/**
 * One value of the form, or one element written back: a text, named fields (`Parent.Field`) or list
 * members (`Name.member.N`). The form and the XML use the same names, so a stored request part is
 * written back as it came.
 */
internal class Node {
    var text: String? = null
    val fields = LinkedHashMap<String, Node>()
    val members = TreeMap<Int, Node>()

    /** Members 1..N, up to the first gap; `Name=` (empty value) is an empty list. */
    val list: List<Node> get() = generateSequence(1) { it + 1 }.map { members[it] }.takeWhile { it != null }.filterNotNull().toList()

    operator fun get(name: String): Node? = fields[name]
    fun str(name: String): String? = fields[name]?.text
    fun strings(name: String): List<String>? = fields[name]?.list?.mapNotNull { it.text }

    /** A list filter: null when absent or empty, so it does not filter. */
    fun filter(name: String): List<String>? = strings(name)?.takeIf { it.isNotEmpty() }

    /** `Key`/`Value` members (tags, attributes) in the order given. */
    fun keyValues(name: String): Map<String, String> =
        this[name]?.list.orEmpty().associate { it.need("Key") to (it.str("Value") ?: "") }

    /** A new node holding only the named fields of this one that are present. */
    fun pick(names: List<String>): Node = Node().also { n -> names.forEach { f -> this[f]?.let { n.fields[f] = it } } }

    /** Appends [node] after the last member. */
    fun add(node: Node) { members[list.size + 1] = node }
}

/** Decodes a form body into a flat map (for printing) and its tree of fields and list members. */
internal fun parseForm(body: String): Pair<Map<String, String>, Node> {
    val flat = LinkedHashMap<String, String>()
    body.split('&').filter { it.isNotEmpty() }.forEach {
        val eq = it.indexOf('=')
        val key = if (eq < 0) it else it.substring(0, eq)
        flat[URLDecoder.decode(key, Charsets.UTF_8)] = if (eq < 0) "" else URLDecoder.decode(it.substring(eq + 1), Charsets.UTF_8)
    }
    val root = Node()
    for ((key, value) in flat) {
        val parts = key.split('.')
        var node = root
        var i = 0
        while (i < parts.size) {
            val index = if (parts[i] == "member") parts.getOrNull(i + 1)?.toIntOrNull() else null
            if (index != null) { node = node.members.getOrPut(index) { Node() }; i += 2 }
            else { node = node.fields.getOrPut(parts[i]) { Node() }; i++ }
        }
        node.text = value
    }
    return flat to root
}

/** One page of [items] from the `Marker` (the start index) and `PageSize`; the second is the next marker, when more remain. */
internal fun <T> page(items: List<T>, req: Node): Pair<List<T>, String?> {
    val start = req.str("Marker")?.let { m -> m.toIntOrNull()?.takeIf { it in 0..items.size } ?: throw Fault("ValidationError", "Invalid marker '$m'") } ?: 0
    val size = req.str("PageSize")?.let { s -> s.toIntOrNull()?.takeIf { it > 0 } ?: throw Fault("ValidationError", "Invalid page size '$s'") } ?: items.size
    val end = minOf(items.size, start + size)
    return items.subList(start, end) to (if (end < items.size) end.toString() else null)
}

internal fun escape(text: String): String = buildString {
    text.forEach {
        when (it) {
            '&' -> append("&amp;"); '<' -> append("&lt;"); '>' -> append("&gt;")
            '"' -> append("&quot;"); '\'' -> append("&apos;"); else -> append(it)
        }
    }
}

/** Writes elements; a null value leaves its element out. */
internal class Xml {
    val out = StringBuilder()

    fun text(name: String, value: Any?) {
        if (value != null) out.append('<').append(name).append('>').append(escape(value.toString())).append("</").append(name).append('>')
    }

    fun tag(name: String, body: Xml.() -> Unit) {
        out.append('<').append(name).append('>')
        body()
        out.append("</").append(name).append('>')
    }

    fun <T> list(name: String, items: List<T>?, each: Xml.(T) -> Unit) {
        if (items != null) tag(name) { items.forEach { tag("member") { each(it) } } }
    }

    fun strings(name: String, items: List<String>?) = list(name, items) { out.append(escape(it)) }

    fun keyValues(name: String, map: Map<String, String>) = list(name, map.entries.toList()) { text("Key", it.key); text("Value", it.value) }

    /** Writes a stored request part back under the same names. */
    fun node(name: String, node: Node?) {
        if (node == null) return
        tag(name) {
            when {
                node.members.isNotEmpty() -> node.list.forEach { node("member", it) }
                node.fields.isNotEmpty() -> node.fields.forEach { (k, v) -> node(k, v) }
                else -> out.append(escape(node.text ?: ""))
            }
        }
    }
}

internal fun responseXml(action: String, requestId: String, result: Xml): String =
    "<${action}Response xmlns=\"$NAMESPACE\">" +
        (if (result.out.isEmpty()) "<${action}Result/>" else "<${action}Result>${result.out}</${action}Result>") +
        "<ResponseMetadata><RequestId>$requestId</RequestId></ResponseMetadata></${action}Response>"

internal fun errorXml(type: String, code: String, message: String, requestId: String): String =
    "<ErrorResponse xmlns=\"$NAMESPACE\"><Error><Type>$type</Type><Code>${escape(code)}</Code>" +
        "<Message>${escape(message)}</Message></Error><RequestId>$requestId</RequestId></ErrorResponse>"
