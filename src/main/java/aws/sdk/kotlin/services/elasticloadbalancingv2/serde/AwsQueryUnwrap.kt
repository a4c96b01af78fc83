package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

/**
 * Takes the reader at the root `<{operationName}Response>` element and returns the reader of its
 * `<{operationName}Result>` child; siblings before it (none expected) are skipped. A root of another
 * name or a missing result element throws DeserializationException.
 */
internal fun unwrapAwsQueryResponse(reader: XmlTagReader, operationName: String): XmlTagReader {
    val responseName = "${operationName}Response"
    val resultName = "${operationName}Result"
    if (reader.tagName != responseName) {
        throw DeserializationException("invalid root, expected $responseName; found `${reader.tagName}`")
    }
    while (true) {
        val tag = reader.nextTag() ?: break
        // The result element is handed back unread so the caller walks its children.
        if (tag.tagName == resultName) return tag
        tag.drop()
    }
    throw DeserializationException("invalid result, expected $resultName in $responseName")
}

/**
 * Takes the reader at the root of an error document and returns the reader of the `<Error>`
 * element: the child of a root `<ErrorResponse>`, or the root itself when it is a bare `<Error>`.
 * Anything else throws DeserializationException.
 */
internal fun unwrapWrappedXmlErrorResponse(reader: XmlTagReader): XmlTagReader {
    when (reader.tagName) {
        "Error" -> return reader
        "ErrorResponse" -> {
            while (true) {
                val tag = reader.nextTag() ?: break
                if (tag.tagName == "Error") return tag
                tag.drop()
            }
            throw DeserializationException("invalid error response, expected Error in ErrorResponse")
        }
        else -> throw DeserializationException("invalid root, expected ErrorResponse or Error; found `${reader.tagName}`")
    }
}
