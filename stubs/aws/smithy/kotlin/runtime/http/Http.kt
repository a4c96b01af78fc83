// Stand-in for the runtime that the client code imports (aws.smithy.kotlin.runtime): a small replacement
// written from this project's callers, not the maker's runtime.
package aws.smithy.kotlin.runtime.http

public enum class HttpMethod { POST }

public class HttpStatusCode(public val value: Int)

/**
 * True for a 2xx status.
 */
public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/**
 * The body of a request or an answer: none, or bytes held in memory.
 */
public sealed class HttpBody {
    public object Empty : HttpBody()

    public abstract class Bytes : HttpBody() {
        public abstract fun bytes(): ByteArray
    }
}

/**
 * The whole body, or null when there is none.
 */
public suspend fun HttpBody.readAll(): ByteArray? = when (this) {
    is HttpBody.Bytes -> bytes()
    HttpBody.Empty -> null
}

/**
 * Header names and values, in the order they were set.
 */
public class Headers {
    private val values = linkedMapOf<String, String>()

    public val entries: Set<Map.Entry<String, String>> get() = values.entries

    /**
     * Sets the header only when it has no value yet.
     */
    public fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }
}

public data class HttpResponse(val status: HttpStatusCode, val body: HttpBody)

/**
 * One exchange with the service, as the deserializers see it.
 */
public data class HttpCall(val response: HttpResponse)
