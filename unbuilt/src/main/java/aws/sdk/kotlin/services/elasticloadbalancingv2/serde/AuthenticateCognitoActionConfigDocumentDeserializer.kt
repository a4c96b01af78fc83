/*
 * Builds an AuthenticateCognitoActionConfig from an XML element by walking its child tags one at a
 * time and matching each by tag name. Scalar children are read as text and parsed into the
 * matching builder property, while the extra-params child goes to a separate map reader. A child
 * that is missing or unreadable throws DeserializationException, which wraps the underlying
 * failure. Unrecognised tags are skipped. After the last child, the builder goes through
 * correctErrors() before build() returns the result.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.AuthenticateCognitoActionConditionalBehaviorEnum
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.AuthenticateCognitoActionConfig
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.parseLong
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

internal fun XmlTagReader.deserializeAuthenticateCognitoActionConfigDocument(): AuthenticateCognitoActionConfig {
    val builder = AuthenticateCognitoActionConfig.Builder()
    // The loop ends only when nextTag() returns null, meaning no child tags are left. Each branch
    // assigns its property, so if a tag name repeats, the last occurrence wins.
    while (true) {
        val t0 = nextTag() ?: break

        when (t0.tagName) {
            "SessionTimeout" -> {
                // For example, text 604800 becomes 604800L. Text such as abc, or a value outside
                // the Long range, fails parseLong and is rethrown with the shape name and the
                // original cause attached.
                builder.sessionTimeout = t0.tryData().parseLong()
                    .getOrElse {
                        throw DeserializationException(
                            "expected (long: `com.amazonaws.elasticloadbalancingv2#AuthenticateCognitoActionSessionTimeout`)",
                            it,
                        )
                    }
            }
            "OnUnauthenticatedRequest" -> {
                // mapCatching turns an exception thrown inside fromValue into a failed Result.
                // That failure reaches the getOrElse below and is wrapped as
                // DeserializationException instead of escaping unwrapped.
                builder.onUnauthenticatedRequest = t0.tryData().mapCatching { AuthenticateCognitoActionConditionalBehaviorEnum.fromValue(it) }
                    .getOrElse {
                        throw DeserializationException(
                            "expected (enum: `com.amazonaws.elasticloadbalancingv2#AuthenticateCognitoActionConditionalBehaviorEnum`)",
                            it,
                        )
                    }
            }
            "UserPoolDomain" -> {
                // String properties take the tag's text as it stands. The only failure path is a
                // failed tryData() result.
                builder.userPoolDomain = t0.tryData()
                    .getOrElse {
                        throw DeserializationException(
                            "expected (string: `com.amazonaws.elasticloadbalancingv2#AuthenticateCognitoActionUserPoolDomain`)",
                            it,
                        )
                    }
            }
            "Scope" -> {
                builder.scope = t0.tryData()
                    .getOrElse {
                        throw DeserializationException(
                            "expected (string: `com.amazonaws.elasticloadbalancingv2#AuthenticateCognitoActionScope`)",
                            it,
                        )
                    }
            }
            "SessionCookieName" -> {
                builder.sessionCookieName = t0.tryData()
                    .getOrElse {
                        throw DeserializationException(
                            "expected (string: `com.amazonaws.elasticloadbalancingv2#AuthenticateCognitoActionSessionCookieName`)",
                            it,
                        )
                    }
            }
            "UserPoolArn" -> {
                builder.userPoolArn = t0.tryData()
                    .getOrElse {
                        throw DeserializationException(
                            "expected (string: `com.amazonaws.elasticloadbalancingv2#AuthenticateCognitoActionUserPoolArn`)",
                            it,
                        )
                    }
            }
            "UserPoolClientId" -> {
                builder.userPoolClientId = t0.tryData()
                    .getOrElse {
                        throw DeserializationException(
                            "expected (string: `com.amazonaws.elasticloadbalancingv2#AuthenticateCognitoActionUserPoolClientId`)",
                            it,
                        )
                    }
            }
            "AuthenticationRequestExtraParams" -> {
                // The nested map is handed to its own reader, which is given this child tag.
                builder.authenticationRequestExtraParams = t0.deserializeAuthenticateCognitoActionAuthenticationRequestExtraParamsShape()
            }
            else -> {}
        }

        // drop() consumes whatever is left of the current child, including the whole of an
        // unmatched tag. This lets the next nextTag() call start at the following sibling.
        t0.drop()
    }

    // correctErrors() runs on the builder after parsing, whichever of the fields were present, and
    // before build() creates the immutable result.
    builder.correctErrors()
    return builder.build()
}
