// Stand-in for the runtime that the client code imports (aws.smithy.kotlin.runtime): a small replacement
// written from this project's callers, not the maker's runtime.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns an operation's input into the request to send.
 */
public interface HttpSerialize<T> {
    public suspend fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
}

/**
 * Turns the answer into the operation's output; reads the body itself.
 */
public interface HttpDeserialize<T> {
    public suspend fun deserialize(context: ExecutionContext, call: HttpCall): T
}

public interface HttpDeserializer<T> {
    /**
     * Turns the answer into the operation's output, with the body already read and handed in.
     */
    public interface NonStreaming<T> : HttpDeserializer<T> {
        public fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T
    }
}
