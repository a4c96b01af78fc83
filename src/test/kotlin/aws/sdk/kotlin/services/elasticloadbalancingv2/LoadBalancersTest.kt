/*
 * Tests load balancer operations through the shared client and expects exactly two load balancers
 * to exist, "web-front" and then "internal-api". It covers how failures are mapped. A known error
 * code becomes its typed exception, an unmapped code becomes the base exception, and an error
 * answer with no body becomes a parse failure. The remaining tests change attributes, IP address
 * type, security groups and tags, then read the results back.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.*
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNull
import kotlin.test.assertTrue

class LoadBalancersTest : StandInTest() {
    private suspend fun loadBalancer(name: String) =
        client.describeLoadBalancers(DescribeLoadBalancersRequest { names = listOf(name) }).loadBalancers!!.single()

    @Test
    fun describeLoadBalancersPagesTheSeededLoadBalancers() = test {
        // With one item per page, web-front comes first and internal-api second, and the second
        // page has no marker. This pins both the count and the order.
        val first = client.describeLoadBalancers(DescribeLoadBalancersRequest { pageSize = 1 })
        val second = client.describeLoadBalancers(DescribeLoadBalancersRequest { pageSize = 1; marker = first.nextMarker })
        val web = first.loadBalancers!!.single()
        assertEquals("web-front", web.loadBalancerName)
        assertEquals(LoadBalancerStateEnum.Active, web.state?.code)
        assertEquals(IpAddressType.Ipv4, web.ipAddressType)
        assertTrue(web.dnsName!!.startsWith("web-front"))
        assertEquals(listOf("internal-api"), second.loadBalancers!!.map { it.loadBalancerName })
        assertNull(second.nextMarker)
        val byArn = client.describeLoadBalancers(DescribeLoadBalancersRequest { loadBalancerArns = listOf(web.loadBalancerArn!!) })
        assertEquals(web.securityGroups, byArn.loadBalancers!!.single().securityGroups)
    }

    @Test
    fun knownErrorCodeGivesItsTypedExceptionWithTheServiceMessage() = test {
        val ex = assertFailsWith<LoadBalancerNotFoundException> {
            client.describeLoadBalancers(DescribeLoadBalancersRequest { names = listOf("no-such-lb") })
        }
        // The service message must name the load balancer that was not found.
        assertTrue(ex.message!!.contains("no-such-lb"))
    }

    @Test
    fun unmappedErrorCodeGivesTheBaseExceptionWithTheServiceMessage() = test {
        val ex = assertFailsWith<ElasticLoadBalancingV2Exception> {
            // ipAddressType is left out, so the service rejects the request with a code that has
            // no typed exception.
            client.setIpAddressType(SetIpAddressTypeRequest { loadBalancerArn = loadBalancer("web-front").loadBalancerArn })
        }
        // assertFailsWith also passes for subclasses, so the exact class is checked here.
        assertEquals(ElasticLoadBalancingV2Exception::class, ex::class)
        assertEquals("IpAddressType is required", ex.message)
    }

    @Test
    fun errorAnswerWithAnEmptyBodyGivesTheBaseParseFailure() = test {
        // Port 0 lets the operating system pick a free port. A length of -1 sends the 400 answer
        // with no body.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { it.sendResponseHeaders(400, -1); it.close() }
        server.start()
        try {
            val emptyAnswers = DefaultElasticLoadBalancingV2Client("http://127.0.0.1:${server.address.port}")
            val ex = assertFailsWith<ElasticLoadBalancingV2Exception> {
                emptyAnswers.describeLoadBalancers(DescribeLoadBalancersRequest {})
            }
            assertEquals(ElasticLoadBalancingV2Exception::class, ex::class)
            // With no body there is no error code to map, so the client reports a parse failure
            // with an IllegalStateException as the cause.
            assertEquals("Failed to parse response as 'awsQuery' error", ex.message)
            assertIs<IllegalStateException>(ex.cause)
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun modifyLoadBalancerAttributesStoresAndAnswersThem() = test {
        val arn = loadBalancer("internal-api").loadBalancerArn
        val answer = client.modifyLoadBalancerAttributes(ModifyLoadBalancerAttributesRequest {
            loadBalancerArn = arn
            attributes = listOf(LoadBalancerAttribute { key = "idle_timeout.timeout_seconds"; value = "120" })
        })
        assertEquals("120", answer.attributes!!.single { it.key == "idle_timeout.timeout_seconds" }.value)
    }

    @Test
    fun setIpAddressTypeAndSecurityGroupsChangeTheLoadBalancer() = test {
        val arn = loadBalancer("internal-api").loadBalancerArn
        val type = client.setIpAddressType(SetIpAddressTypeRequest { loadBalancerArn = arn; ipAddressType = IpAddressType.Dualstack })
        val groups = client.setSecurityGroups(SetSecurityGroupsRequest { loadBalancerArn = arn; securityGroups = listOf("sg-1", "sg-2") })
        assertEquals(IpAddressType.Dualstack, type.ipAddressType)
        assertEquals(listOf("sg-1", "sg-2"), groups.securityGroupIds)
        // Reading the load balancer again shows the changes were stored, not just echoed in the
        // answers.
        val changed = loadBalancer("internal-api")
        assertEquals(IpAddressType.Dualstack, changed.ipAddressType)
        assertEquals(listOf("sg-1", "sg-2"), changed.securityGroups)
    }

    @Test
    fun addTagsTagsKnownResourcesAndNamesTheKindOfAnUnknownOne() = test {
        val arn = loadBalancer("web-front").loadBalancerArn!!
        client.addTags(AddTagsRequest { resourceArns = listOf(arn); tags = listOf(Tag { key = "team"; value = "web" }) })
        assertFailsWith<TargetGroupNotFoundException> {
            client.addTags(AddTagsRequest {
                // Rewriting the load balancer ARN into a target group ARN that does not exist
                // makes the error type follow the resource kind named in the ARN.
                resourceArns = listOf(arn.replace(":loadbalancer/app/web-front", ":targetgroup/nope"))
                tags = listOf(Tag { key = "team"; value = "web" })
            })
        }
        assertFailsWith<LoadBalancerNotFoundException> {
            // A load balancer ARN with "0" appended matches no load balancer.
            client.addTags(AddTagsRequest { resourceArns = listOf(arn + "0"); tags = listOf(Tag { key = "k"; value = "v" }) })
        }
    }

    @Test
    fun unknownLoadBalancerIsLoadBalancerNotFound() = test {
        assertFailsWith<LoadBalancerNotFoundException> {
            client.setSecurityGroups(SetSecurityGroupsRequest { loadBalancerArn = "arn:unknown"; securityGroups = listOf("sg-1") })
        }
        assertFailsWith<LoadBalancerNotFoundException> {
            // The request has no attributes, so only the unknown ARN can cause the failure.
            client.modifyLoadBalancerAttributes(ModifyLoadBalancerAttributesRequest { loadBalancerArn = "arn:unknown" })
        }
    }
}
