/*
 * Holds the parameters for creating a target group as an immutable value built through the nested
 * mutable Builder. Callers fill a Builder inside a lambda passed to the companion invoke or to
 * copy. build then passes the Builder to the private constructor, which reads each property once
 * into a read-only val. Equality, hashing and toString cover all eighteen properties. Every
 * property is nullable, so anything the lambda leaves unset stays null.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The constructor is private, so Builder.build is the only way to create an instance. Each val
 * reads the builder exactly once, and later changes to that builder leave the instance as it is.
 * The tags list reference is the exception: it is shared with the builder.
 */
class CreateTargetGroupRequest private constructor(builder: Builder) {
    val healthCheckEnabled: kotlin.Boolean? = builder.healthCheckEnabled

    val healthCheckIntervalSeconds: kotlin.Int? = builder.healthCheckIntervalSeconds

    val healthCheckPath: kotlin.String? = builder.healthCheckPath

    val healthCheckPort: kotlin.String? = builder.healthCheckPort

    val healthCheckProtocol: aws.sdk.kotlin.services.elasticloadbalancingv2.model.ProtocolEnum? = builder.healthCheckProtocol

    val healthCheckTimeoutSeconds: kotlin.Int? = builder.healthCheckTimeoutSeconds

    val healthyThresholdCount: kotlin.Int? = builder.healthyThresholdCount

    val ipAddressType: aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupIpAddressTypeEnum? = builder.ipAddressType

    val matcher: aws.sdk.kotlin.services.elasticloadbalancingv2.model.Matcher? = builder.matcher

    val name: kotlin.String? = builder.name

    val port: kotlin.Int? = builder.port

    val protocol: aws.sdk.kotlin.services.elasticloadbalancingv2.model.ProtocolEnum? = builder.protocol

    val protocolVersion: kotlin.String? = builder.protocolVersion

    /**
     * The same List object the builder held is stored here. Equality compares elements in order,
     * so the same tags in a different order make requests unequal.
     */
    val tags: List<aws.sdk.kotlin.services.elasticloadbalancingv2.model.Tag>? = builder.tags

    val targetControlPort: kotlin.Int? = builder.targetControlPort

    val targetType: aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetTypeEnum? = builder.targetType

    val unhealthyThresholdCount: kotlin.Int? = builder.unhealthyThresholdCount

    val vpcId: kotlin.String? = builder.vpcId

    companion object {
        /**
         * Lets a caller write CreateTargetGroupRequest { name = "x" }. A fresh Builder is
         * configured by block and built at once. Because this function is inline, it relies on the
         * Builder constructor and build being marked PublishedApi.
         */
        inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.elasticloadbalancingv2.model.CreateTargetGroupRequest = Builder().apply(block).build()
    }
    /**
     * Null fields are printed as the text null, for example name=null. The output lists every
     * field in declaration order, separated by commas with no spaces.
     */
    override fun toString(): kotlin.String = buildString {
        append("CreateTargetGroupRequest(")
        append("healthCheckEnabled=$healthCheckEnabled,")
        append("healthCheckIntervalSeconds=$healthCheckIntervalSeconds,")
        append("healthCheckPath=$healthCheckPath,")
        append("healthCheckPort=$healthCheckPort,")
        append("healthCheckProtocol=$healthCheckProtocol,")
        append("healthCheckTimeoutSeconds=$healthCheckTimeoutSeconds,")
        append("healthyThresholdCount=$healthyThresholdCount,")
        append("ipAddressType=$ipAddressType,")
        append("matcher=$matcher,")
        append("name=$name,")
        append("port=$port,")
        append("protocol=$protocol,")
        append("protocolVersion=$protocolVersion,")
        append("tags=$tags,")
        append("targetControlPort=$targetControlPort,")
        append("targetType=$targetType,")
        append("unhealthyThresholdCount=$unhealthyThresholdCount,")
        append("vpcId=$vpcId")
        append(")")
    }

    /**
     * Folds the fields in declaration order, multiplying the running total by 31 each time and
     * letting Int overflow wrap. A null field contributes 0, so a request with every field null
     * hashes to 0. A request with only port = 80 hashes to 80 times 31 to the seventh power,
     * wrapped, because seven fields follow port.
     */
    override fun hashCode(): kotlin.Int {
        var result = healthCheckEnabled?.hashCode() ?: 0
        // An Int is added as its own value, which is equal to its hashCode. This keeps the result
        // consistent with equals.
        result = 31 * result + (healthCheckIntervalSeconds ?: 0)
        result = 31 * result + (healthCheckPath?.hashCode() ?: 0)
        result = 31 * result + (healthCheckPort?.hashCode() ?: 0)
        result = 31 * result + (healthCheckProtocol?.hashCode() ?: 0)
        result = 31 * result + (healthCheckTimeoutSeconds ?: 0)
        result = 31 * result + (healthyThresholdCount ?: 0)
        result = 31 * result + (ipAddressType?.hashCode() ?: 0)
        result = 31 * result + (matcher?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (port ?: 0)
        result = 31 * result + (protocol?.hashCode() ?: 0)
        result = 31 * result + (protocolVersion?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (targetControlPort ?: 0)
        result = 31 * result + (targetType?.hashCode() ?: 0)
        result = 31 * result + (unhealthyThresholdCount ?: 0)
        result = 31 * result + (vpcId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so null or any other type is unequal. After this check
        // the cast below cannot fail.
        if (other == null || this::class != other::class) return false

        other as CreateTargetGroupRequest

        // Each field is compared with ==, so null equals only null and boxed Ints compare by
        // value. The first mismatch returns false.
        if (healthCheckEnabled != other.healthCheckEnabled) return false
        if (healthCheckIntervalSeconds != other.healthCheckIntervalSeconds) return false
        if (healthCheckPath != other.healthCheckPath) return false
        if (healthCheckPort != other.healthCheckPort) return false
        if (healthCheckProtocol != other.healthCheckProtocol) return false
        if (healthCheckTimeoutSeconds != other.healthCheckTimeoutSeconds) return false
        if (healthyThresholdCount != other.healthyThresholdCount) return false
        if (ipAddressType != other.ipAddressType) return false
        if (matcher != other.matcher) return false
        if (name != other.name) return false
        if (port != other.port) return false
        if (protocol != other.protocol) return false
        if (protocolVersion != other.protocolVersion) return false
        if (tags != other.tags) return false
        if (targetControlPort != other.targetControlPort) return false
        if (targetType != other.targetType) return false
        if (unhealthyThresholdCount != other.unhealthyThresholdCount) return false
        if (vpcId != other.vpcId) return false

        return true
    }

    /**
     * Builder(this) starts from this instance's values, and block then overrides some of them.
     * With the default empty block, the result equals this instance but is a separate object.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.elasticloadbalancingv2.model.CreateTargetGroupRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        // Every builder property starts as null. build performs no checks, so values the service
        // requires are not enforced here.
        var healthCheckEnabled: kotlin.Boolean? = null

        var healthCheckIntervalSeconds: kotlin.Int? = null

        var healthCheckPath: kotlin.String? = null

        var healthCheckPort: kotlin.String? = null

        var healthCheckProtocol: aws.sdk.kotlin.services.elasticloadbalancingv2.model.ProtocolEnum? = null

        var healthCheckTimeoutSeconds: kotlin.Int? = null

        var healthyThresholdCount: kotlin.Int? = null

        var ipAddressType: aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupIpAddressTypeEnum? = null

        var matcher: aws.sdk.kotlin.services.elasticloadbalancingv2.model.Matcher? = null

        var name: kotlin.String? = null

        var port: kotlin.Int? = null

        var protocol: aws.sdk.kotlin.services.elasticloadbalancingv2.model.ProtocolEnum? = null

        var protocolVersion: kotlin.String? = null

        var tags: List<aws.sdk.kotlin.services.elasticloadbalancingv2.model.Tag>? = null

        var targetControlPort: kotlin.Int? = null

        var targetType: aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetTypeEnum? = null

        var unhealthyThresholdCount: kotlin.Int? = null

        var vpcId: kotlin.String? = null

        // Marked PublishedApi so the inline companion invoke, once inlined into a caller's code,
        // can still reach this internal constructor.
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.elasticloadbalancingv2.model.CreateTargetGroupRequest) : this() {
            this.healthCheckEnabled = x.healthCheckEnabled
            this.healthCheckIntervalSeconds = x.healthCheckIntervalSeconds
            this.healthCheckPath = x.healthCheckPath
            this.healthCheckPort = x.healthCheckPort
            this.healthCheckProtocol = x.healthCheckProtocol
            this.healthCheckTimeoutSeconds = x.healthCheckTimeoutSeconds
            this.healthyThresholdCount = x.healthyThresholdCount
            this.ipAddressType = x.ipAddressType
            this.matcher = x.matcher
            this.name = x.name
            this.port = x.port
            this.protocol = x.protocol
            this.protocolVersion = x.protocolVersion
            this.tags = x.tags
            this.targetControlPort = x.targetControlPort
            this.targetType = x.targetType
            this.unhealthyThresholdCount = x.unhealthyThresholdCount
            this.vpcId = x.vpcId
        }

        // Hands this builder to the private constructor, which reads the current values. Calling
        // it again after further changes yields a second request with the new values.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.elasticloadbalancingv2.model.CreateTargetGroupRequest = CreateTargetGroupRequest(this)

        internal fun correctErrors(): Builder = apply {
        }

        // Builds a Matcher from block and stores it. Any matcher set earlier is replaced, so
        // calling this twice keeps only the second result.
        fun matcher(block: Matcher.Builder.() -> kotlin.Unit) {
            this.matcher = Matcher(block)
        }
    }
}
