// Stand-in for the runtime that the client code imports (aws.smithy.kotlin.runtime): a small replacement
// written from this project's callers, not the maker's runtime.
package aws.smithy.kotlin.runtime.operation

/**
 * The context that one operation call hands to its serializer and deserializer.
 */
public class ExecutionContext
