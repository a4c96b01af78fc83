// Stand-in for the runtime that the client code imports (aws.smithy.kotlin.runtime): a small replacement
// written from this project's callers, not the maker's runtime. XML is read with the JDK's javax.xml.
package aws.smithy.kotlin.runtime.serde.xml

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import org.w3c.dom.Element
import javax.xml.parsers.DocumentBuilderFactory

public class XmlSerialName(public val name: String) : FieldTrait

public class XmlNamespace(public val uri: String) : FieldTrait

/**
 * Marks a struct that is read from the `<Error>` element of an error document.
 */
public object XmlError : FieldTrait

private const val UNKNOWN_FIELD = -2

private fun parseXml(payload: ByteArray): Element = try {
    val factory = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
    factory.newDocumentBuilder().parse(payload.inputStream()).documentElement
} catch (ex: Exception) {
    throw DeserializationException("failed to parse XML", ex)
}

private val Element.name: String get() = localName ?: nodeName

private fun Element.childElements(): List<Element> =
    (0 until childNodes.length).map { childNodes.item(it) }.filterIsInstance<Element>()

private fun Element.hasValue(): Boolean = childElements().isNotEmpty() || textContent.isNotBlank()

private fun SdkFieldDescriptor.xmlName(): String? = traits.filterIsInstance<XmlSerialName>().firstOrNull()?.name

/**
 * Reads a document by descriptors. The first struct is the root element; later structs and lists are
 * the element that the last findNextFieldIndex or hasNextElement moved to.
 */
public class XmlDeserializer(payload: ByteArray) : Deserializer {
    private val root = parseXml(payload)
    private var current: Element? = null

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        var element = current ?: root
        if (descriptor.traits.contains(XmlError) && element.name == "ErrorResponse") {
            element = element.childElements().firstOrNull { it.name == "Error" }
                ?: throw DeserializationException("no <Error> in the error document")
        }
        return Fields(element.childElements(), descriptor)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator =
        Elements((current ?: root).childElements())

    private abstract inner class Values(private val children: List<Element>) {
        protected var position: Int = -1

        protected fun moveNext(): Element? = children.getOrNull(position + 1)?.also {
            position++
            current = it
        }

        protected val element: Element get() = children[position]

        private fun <T> read(kind: String, convert: (String) -> T?): T {
            val text = element.textContent.trim()
            return convert(text) ?: throw DeserializationException("expected $kind in <${element.name}>, found `$text`")
        }

        fun deserializeString(): String = element.textContent
        fun deserializeInt(): Int = read("an integer") { it.toIntOrNull() }
        fun deserializeBoolean(): Boolean = read("a boolean") { it.toBooleanStrictOrNull() }
        fun deserializeNull(): Nothing? = null
    }

    private inner class Fields(children: List<Element>, private val descriptor: SdkObjectDescriptor) :
        Values(children), Deserializer.FieldIterator, Deserializer by this@XmlDeserializer {
        override fun findNextFieldIndex(): Int? {
            val next = moveNext() ?: return null
            return descriptor.fields.firstOrNull { it.xmlName() == next.name }?.index ?: UNKNOWN_FIELD
        }

        override fun skipValue() {}
    }

    private inner class Elements(children: List<Element>) : Values(children), Deserializer.ElementIterator {
        override fun hasNextElement(): Boolean = moveNext() != null
        override fun nextHasValue(): Boolean = element.hasValue()
    }
}

/**
 * Reads a document tag by tag: each tag hands out its child tags in order.
 */
public class XmlTagReader internal constructor(private val element: Element) {
    private val children = element.childElements()
    private var position = 0

    public val tagName: String get() = element.name

    public fun nextTag(): XmlTagReader? = children.getOrNull(position)?.let {
        position++
        XmlTagReader(it)
    }

    /**
     * Skips what is left of this tag.
     */
    public fun drop() {
        position = children.size
    }

    internal fun text(): String = element.textContent
}

public fun XmlTagReader.tryData(): Result<String> = runCatching { text() }

public fun xmlTagReader(payload: ByteArray): XmlTagReader = XmlTagReader(parseXml(payload))
