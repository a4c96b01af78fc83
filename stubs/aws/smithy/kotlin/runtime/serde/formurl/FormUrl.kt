// Stand-in for the runtime that the client code imports (aws.smithy.kotlin.runtime): a small replacement
// written from this project's callers, not the maker's runtime.
package aws.smithy.kotlin.runtime.serde.formurl

import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import java.net.URLEncoder

public class FormUrlSerialName(public val name: String) : FieldTrait

/**
 * A fixed key and value that the top-level struct writes first, such as `Action=...`.
 */
public class QueryLiteral(public val key: String, public val value: String) : FieldTrait

/**
 * Writes a form body: a nested struct as `Parent.Field=v`, a list as `Name.member.N` (from 1),
 * an empty list as `Name=`.
 */
public class FormUrlSerializer : Serializer, StructSerializer, ListSerializer {
    private class OpenList(val prefix: String, var count: Int = 0)

    private val pairs = mutableListOf<Pair<String, String>>()
    private val lists = ArrayDeque<OpenList>()
    private var prefix = ""
    private var depth = 0

    private fun SdkFieldDescriptor.key(): String = prefix + traits.filterIsInstance<FormUrlSerialName>().first().name

    private fun nested(at: String, value: SdkSerializable) {
        val outer = prefix
        prefix = at
        value.serialize(this)
        prefix = outer
    }

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer {
        if (depth++ == 0) descriptor.traits.filterIsInstance<QueryLiteral>().forEach { pairs += it.key to it.value }
        return this
    }

    override fun endStruct() {
        depth--
    }

    override fun field(descriptor: SdkFieldDescriptor, value: String) {
        pairs += descriptor.key() to value
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Int): Unit = field(descriptor, value.toString())

    override fun field(descriptor: SdkFieldDescriptor, value: Long): Unit = field(descriptor, value.toString())

    override fun field(descriptor: SdkFieldDescriptor, value: Boolean): Unit = field(descriptor, value.toString())

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable): Unit = nested(descriptor.key() + ".", value)

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        val key = descriptor.key()
        // This stub always names list items `member.N`. The runtime's serializer also honours
        // traits that flatten a list or rename its members.
        val list = OpenList("$key.member.")
        lists.addLast(list)
        block()
        lists.removeLast()
        if (list.count == 0) pairs += key to ""
    }

    override fun serializeString(value: String) {
        val list = lists.last()
        pairs += "${list.prefix}${++list.count}" to value
    }

    override fun serializeSdkSerializable(value: SdkSerializable) {
        val list = lists.last()
        nested("${list.prefix}${++list.count}.", value)
    }

    public fun toByteArray(): ByteArray =
        pairs.joinToString("&") { (key, value) -> "${encode(key)}=${encode(value)}" }.toByteArray()

    private fun encode(text: String): String =
        URLEncoder.encode(text, Charsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~")
}
