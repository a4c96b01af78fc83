// Stand-in for the runtime that the client code imports (aws.smithy.kotlin.runtime): a small replacement
// written from this project's callers, not the maker's runtime.
package aws.smithy.kotlin.runtime.serde

public enum class SerialKind { Boolean, Integer, Long, String, Enum, List, Struct }

/**
 * A trait of a field or an object, such as its name in one format.
 */
public interface FieldTrait

/**
 * One member of a shape: its kind, its traits, and its index within the object that registered it.
 */
public class SdkFieldDescriptor(public val kind: SerialKind, vararg traits: FieldTrait) {
    public val traits: List<FieldTrait> = traits.toList()

    /**
     * -1 until an object descriptor registers the field.
     */
    public var index: Int = -1
        internal set
}

/**
 * A shape: its traits and its fields, each field numbered in the order it was registered.
 */
public class SdkObjectDescriptor private constructor(public val traits: List<FieldTrait>, public val fields: List<SdkFieldDescriptor>) {
    public class Builder {
        private val traits = mutableListOf<FieldTrait>()
        private val fields = mutableListOf<SdkFieldDescriptor>()

        public fun trait(trait: FieldTrait) {
            traits += trait
        }

        public fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields += field
        }

        public fun build(): SdkObjectDescriptor = SdkObjectDescriptor(traits.toList(), fields.toList())
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()
    }
}

public class DeserializationException : RuntimeException {
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}

// ---- writing ----

/**
 * A value that writes itself through a serializer.
 */
public fun interface SdkSerializable {
    public fun serialize(serializer: Serializer)
}

public interface Serializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
}

public interface StructSerializer {
    public fun field(descriptor: SdkFieldDescriptor, value: String)
    public fun field(descriptor: SdkFieldDescriptor, value: Int)
    public fun field(descriptor: SdkFieldDescriptor, value: Long)
    public fun field(descriptor: SdkFieldDescriptor, value: Boolean)
    public fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)
    public fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    public fun endStruct()
}

public interface ListSerializer {
    public fun serializeString(value: String)
    public fun serializeSdkSerializable(value: SdkSerializable)
}

public inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    val struct = beginStruct(descriptor)
    struct.block()
    struct.endStruct()
}

/**
 * Writes a nested struct with the function that writes its shape.
 */
public fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    field(descriptor, asSdkSerializable(value, serializeFn))
}

public fun <T> asSdkSerializable(input: T, serializeFn: (Serializer, T) -> Unit): SdkSerializable =
    SdkSerializable { serializeFn(it, input) }

@JvmName("asSdkSerializableOf")
public fun <T> T.asSdkSerializable(serializeFn: (Serializer, T) -> Unit): SdkSerializable = asSdkSerializable(this, serializeFn)

// ---- reading ----

public interface PrimitiveDeserializer {
    public fun deserializeString(): String
    public fun deserializeInt(): Int
    public fun deserializeBoolean(): Boolean
    public fun deserializeNull(): Nothing?
}

public interface Deserializer {
    /**
     * Enters the struct at the reader's position and iterates its fields.
     */
    public fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator

    /**
     * Enters the list at the reader's position and iterates its elements.
     */
    public fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator

    /**
     * Also a deserializer, so a list or struct inside the struct can be entered from it.
     */
    public interface FieldIterator : Deserializer, PrimitiveDeserializer {
        /**
         * The index of the next field; another non-null value for a field the descriptor lacks; null at the end.
         */
        public fun findNextFieldIndex(): Int?
        public fun skipValue()
    }

    public interface ElementIterator : PrimitiveDeserializer {
        public fun hasNextElement(): Boolean
        public fun nextHasValue(): Boolean
    }
}

public inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()

public inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.ElementIterator.() -> T): T =
    deserializeList(descriptor).block()

// ---- text values ----

public inline fun <T> Result<String>.parse(transform: (String) -> T): Result<T> = mapCatching(transform)

public fun Result<String>.parseInt(): Result<Int> = parse { it.trim().toInt() }

public fun Result<String>.parseLong(): Result<Long> = parse { it.trim().toLong() }

public fun Result<String>.parseBoolean(): Result<Boolean> = parse { it.trim().toBooleanStrict() }

@JvmName("parseBooleanOf")
public fun parseBoolean(result: Result<String>): Result<Boolean> = result.parseBoolean()

public inline fun <T> Result<T>.getOrDeserializeErr(message: () -> String): T =
    getOrElse { throw DeserializationException(message(), it) }
