package example

import aws.sdk.kotlin.services.elasticloadbalancingv2.DefaultElasticLoadBalancingV2Client
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.DescribeLoadBalancersRequest
import kotlinx.coroutines.runBlocking

/**
 * Describes the load balancers at the endpoint named by the `elbv2.endpoint` setting (system property,
 * else the ELBV2_ENDPOINT environment variable) and prints each one's name, ARN, DNS name and state.
 */
fun main() = runBlocking {
    val endpoint = System.getProperty("elbv2.endpoint") ?: System.getenv("ELBV2_ENDPOINT")
        ?: error("set the endpoint: -Delbv2.endpoint=http://127.0.0.1:8080")
    val client = DefaultElasticLoadBalancingV2Client(endpoint)
    client.describeLoadBalancers(DescribeLoadBalancersRequest {}).loadBalancers.orEmpty().forEach {
        println("${it.loadBalancerName}  ${it.loadBalancerArn}  ${it.dnsName}  ${it.state?.code?.value}")
    }
}
