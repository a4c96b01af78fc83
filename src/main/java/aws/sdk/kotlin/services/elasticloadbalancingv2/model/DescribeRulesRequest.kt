package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeRulesRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the listener.
     */
    public val listenerArn: kotlin.String? = builder.listenerArn
    /**
     * The marker for the next set of results.
     */
    public val marker: kotlin.String? = builder.marker
    /**
     * The maximum number of results to return with this call.
     */
    public val pageSize: kotlin.Int? = builder.pageSize
    /**
     * The Amazon Resource Names (ARN) of the rules.
     */
    public val ruleArns: List<kotlin.String>? = builder.ruleArns

    override fun toString(): kotlin.String = buildString {
        append("DescribeRulesRequest(")
        append("listenerArn=$listenerArn,")
        append("marker=$marker,")
        append("pageSize=$pageSize,")
        append("ruleArns=$ruleArns")
        append(")")
    }

    /**
     * Folds fields in declaration order, which matches equals. Null adds 0 and pageSize adds its
     * raw value. For example, with only pageSize = 5 set, the result is 31 * 5 + 0 = 155.
     */
    override fun hashCode(): kotlin.Int {
        var result = listenerArn?.hashCode() ?: 0
        result = 31 * result + (marker?.hashCode() ?: 0)
        result = 31 * result + (pageSize ?: 0)
        result = 31 * result + (ruleArns?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeRulesRequest

        if (listenerArn != other.listenerArn) return false
        if (marker != other.marker) return false
        if (pageSize != other.pageSize) return false
        // Rule ARN lists must hold the same elements in the same order to be equal.
        if (ruleArns != other.ruleArns) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeRulesRequest = Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeRulesRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the listener.
         */
        public var listenerArn: kotlin.String? = null
        /**
         * The marker for the next set of results.
         */
        public var marker: kotlin.String? = null
        /**
         * The maximum number of results to return with this call.
         */
        public var pageSize: kotlin.Int? = null
        /**
         * The Amazon Resource Names (ARN) of the rules.
         */
        public var ruleArns: List<kotlin.String>? = null

        /**
         * PublishedApi lets the public inline copy and invoke reach these internal members.
         */
        @kotlin.PublishedApi
        internal constructor()

        /**
         * Copies field references from x, so the ruleArns list is shared, not duplicated.
         */
        @kotlin.PublishedApi
        internal constructor(x: DescribeRulesRequest) : this() {
            this.listenerArn = x.listenerArn
            this.marker = x.marker
            this.pageSize = x.pageSize
            this.ruleArns = x.ruleArns
        }

        @kotlin.PublishedApi
        internal fun build(): DescribeRulesRequest = DescribeRulesRequest(this)

        /**
         * Leaves every field as set, and nulls stay null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
