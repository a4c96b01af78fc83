// Stand-in for the runtime that the client code imports (aws.smithy.kotlin.runtime): a small replacement
// written from this project's callers, not the maker's runtime.
package aws.smithy.kotlin.runtime.http.content

import aws.smithy.kotlin.runtime.http.HttpBody

public class ByteArrayContent(private val content: ByteArray) : HttpBody.Bytes() {
    override fun bytes(): ByteArray = content
}
