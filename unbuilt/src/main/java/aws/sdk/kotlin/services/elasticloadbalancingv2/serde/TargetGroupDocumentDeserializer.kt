/*
 * Builds a TargetGroup model from the child elements of one XML element read through an
 * XmlTagReader. Each child tag is matched by name to a builder field, and its text is read as a
 * string or parsed into an Int, a Boolean or one of three enum types. Matcher and LoadBalancerArns
 * children are passed with their own reader to deserializeMatcherDocument and
 * deserializeLoadBalancerArnsShape. Tags with other names are skipped. After the last child,
 * correctErrors runs on the builder and build produces the result.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ProtocolEnum
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroup
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetGroupIpAddressTypeEnum
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.TargetTypeEnum
import aws.smithy.kotlin.runtime.serde.getOrDeserializeErr
import aws.smithy.kotlin.runtime.serde.parse
import aws.smithy.kotlin.runtime.serde.parseBoolean
import aws.smithy.kotlin.runtime.serde.parseInt
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

/**
 * The reader must be positioned on the TargetGroup element, since only its child tags are visited;
 * a tag whose text cannot be converted ends deserialization with the message given in that branch.
 */
public fun deserializeTargetGroupDocument(reader: XmlTagReader): TargetGroup {
    // Fields stay at the builder's initial values unless a matching tag appears, so a response
    // without, for example, a VpcId tag leaves vpcId unset rather than failing here.
    val builder = TargetGroup.Builder()
    while (true) {
        // A null from nextTag ends the loop, so an element with no children yields a builder with
        // no fields assigned.
        val curr = reader.nextTag() ?: break
        // If a tag name repeats, the later tag overwrites the earlier value; for example, two Port
        // tags with texts 80 and 8080 leave port as 8080. A Port text of abc fails parseInt and
        // raises the integer error for Port.
        when (curr.tagName) {
            "TargetGroupArn" -> builder.targetGroupArn = curr
                .tryData()
                .getOrDeserializeErr { "expected (string: `com.amazonaws.elasticloadbalancingv2#TargetGroupArn`)" }
            "TargetType" -> builder.targetType = curr
                .tryData()
                .parse { TargetTypeEnum.fromValue(it) }
                .getOrDeserializeErr { "expected (enum: `com.amazonaws.elasticloadbalancingv2#TargetTypeEnum`)" }
            "Matcher" -> builder.matcher = deserializeMatcherDocument(curr)
            "HealthyThresholdCount" -> builder.healthyThresholdCount = curr
                .tryData()
                .parseInt()
                .getOrDeserializeErr { "expected (integer: `com.amazonaws.elasticloadbalancingv2#HealthCheckThresholdCount`)" }
            "UnhealthyThresholdCount" -> builder.unhealthyThresholdCount = curr
                .tryData()
                .parseInt()
                .getOrDeserializeErr { "expected (integer: `com.amazonaws.elasticloadbalancingv2#HealthCheckThresholdCount`)" }
            "Protocol" -> builder.protocol = curr
                .tryData()
                .parse { ProtocolEnum.fromValue(it) }
                .getOrDeserializeErr { "expected (enum: `com.amazonaws.elasticloadbalancingv2#ProtocolEnum`)" }
            "TargetGroupName" -> builder.targetGroupName = curr
                .tryData()
                .getOrDeserializeErr { "expected (string: `com.amazonaws.elasticloadbalancingv2#TargetGroupName`)" }
            "Port" -> builder.port = curr
                .tryData()
                .parseInt()
                .getOrDeserializeErr { "expected (integer: `com.amazonaws.elasticloadbalancingv2#Port`)" }
            "VpcId" -> builder.vpcId = curr
                .tryData()
                .getOrDeserializeErr { "expected (string: `com.amazonaws.elasticloadbalancingv2#VpcId`)" }
            "LoadBalancerArns" -> builder.loadBalancerArns = deserializeLoadBalancerArnsShape(curr)
            "HealthCheckProtocol" -> builder.healthCheckProtocol = curr
                .tryData()
                .parse { ProtocolEnum.fromValue(it) }
                .getOrDeserializeErr { "expected (enum: `com.amazonaws.elasticloadbalancingv2#ProtocolEnum`)" }
            "HealthCheckTimeoutSeconds" -> builder.healthCheckTimeoutSeconds = curr
                .tryData()
                .parseInt()
                .getOrDeserializeErr { "expected (integer: `com.amazonaws.elasticloadbalancingv2#HealthCheckTimeoutSeconds`)" }
            "ProtocolVersion" -> builder.protocolVersion = curr
                .tryData()
                .getOrDeserializeErr { "expected (string: `com.amazonaws.elasticloadbalancingv2#ProtocolVersion`)" }
            "HealthCheckPath" -> builder.healthCheckPath = curr
                .tryData()
                .getOrDeserializeErr { "expected (string: `com.amazonaws.elasticloadbalancingv2#Path`)" }
            "HealthCheckPort" -> builder.healthCheckPort = curr
                .tryData()
                .getOrDeserializeErr { "expected (string: `com.amazonaws.elasticloadbalancingv2#HealthCheckPort`)" }
            "HealthCheckIntervalSeconds" -> builder.healthCheckIntervalSeconds = curr
                .tryData()
                .parseInt()
                .getOrDeserializeErr { "expected (integer: `com.amazonaws.elasticloadbalancingv2#HealthCheckIntervalSeconds`)" }
            "HealthCheckEnabled" -> builder.healthCheckEnabled = curr
                .tryData()
                .parseBoolean()
                .getOrDeserializeErr { "expected (boolean: `com.amazonaws.elasticloadbalancingv2#HealthCheckEnabled`)" }
            "TargetControlPort" -> builder.targetControlPort = curr
                .tryData()
                .parseInt()
                .getOrDeserializeErr { "expected (integer: `com.amazonaws.elasticloadbalancingv2#TargetControlPort`)" }
            "IpAddressType" -> builder.ipAddressType = curr
                .tryData()
                .parse { TargetGroupIpAddressTypeEnum.fromValue(it) }
                .getOrDeserializeErr { "expected (enum: `com.amazonaws.elasticloadbalancingv2#TargetGroupIpAddressTypeEnum`)" }
            else -> {}
        }
        // Runs for every child, matched or not, so content a branch left unread is discarded and
        // the next nextTag call starts at the following sibling.
        curr.drop()
    }

    // Called only after all children are consumed, so it sees every field the document supplied
    // before build runs.
    builder.correctErrors()
    // The returned model reflects only tags present in the document plus whatever correctErrors
    // set.
    return builder.build()
}
