// Stand-in for the runtime that the client code imports (aws.smithy.kotlin.runtime): a small replacement
// written from this project's callers, not the maker's runtime.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent

/**
 * What an error answer says: its code, message and request id.
 */
public class ErrorDetails(public val code: String?, public val message: String?, public val requestId: String?)

/**
 * The same answer with a body that holds the payload already read, so it can be read again.
 */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    copy(body = payload?.let { ByteArrayContent(it) } ?: HttpBody.Empty)

/**
 * Records the error's code, message and request id on the exception's metadata.
 */
public fun setAseErrorMetadata(exception: Any, response: HttpResponse, errorDetails: ErrorDetails?) {
    if (exception is ServiceException) exception.setAseErrorMetadata(response, errorDetails)
}

public fun ServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails? = null) {
    val attributes = sdkErrorMetadata.attributes
    errorDetails?.code?.let { attributes[ServiceErrorMetadata.ErrorCode] = it }
    errorDetails?.message?.let { attributes[ServiceErrorMetadata.ErrorMessage] = it }
    errorDetails?.requestId?.let { attributes[ServiceErrorMetadata.RequestId] = it }
}
