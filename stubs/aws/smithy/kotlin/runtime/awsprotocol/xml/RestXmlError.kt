// Stand-in for the runtime that the client code imports (aws.smithy.kotlin.runtime): a small replacement
// written from this project's callers, not the maker's runtime.
package aws.smithy.kotlin.runtime.awsprotocol.xml

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

/**
 * Reads `<ErrorResponse><Error><Code/><Message/></Error><RequestId/></ErrorResponse>`, or a bare `<Error>`.
 */
public fun parseRestXmlErrorResponse(payload: ByteArray): ErrorDetails {
    val root = xmlTagReader(payload)
    var code: String? = null
    var message: String? = null
    var requestId: String? = null
    fun readError(error: XmlTagReader) {
        while (true) {
            val tag = error.nextTag() ?: break
            when (tag.tagName) {
                "Code" -> code = tag.tryData().getOrNull()
                "Message" -> message = tag.tryData().getOrNull()
                "RequestId" -> requestId = tag.tryData().getOrNull()
            }
        }
    }
    when (root.tagName) {
        "Error" -> readError(root)
        "ErrorResponse" -> while (true) {
            val tag = root.nextTag() ?: break
            when (tag.tagName) {
                "Error" -> readError(tag)
                "RequestId" -> requestId = tag.tryData().getOrNull()
            }
        }
        else -> throw DeserializationException("expected an error document, found <${root.tagName}>")
    }
    return ErrorDetails(code, message, requestId)
}
