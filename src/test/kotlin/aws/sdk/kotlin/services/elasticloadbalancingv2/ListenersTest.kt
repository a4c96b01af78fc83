/*
 * Tests listener operations through the shared client, using a load balancer named "web-front"
 * that the tests expect to find. Each test builds listeners through the helpers below, so every
 * listener gets the same SSL policy, certificate, ALPN list and mutual authentication settings.
 * Some assertions depend on those fixed values; the modify test checks the SSL policy and the
 * certificate test checks the first certificate. Each test uses its own listener port so the
 * listeners do not collide on one load balancer.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.*
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.serializeModifyListenerOperationBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class ListenersTest : StandInTest() {
    /**
     * Fails unless exactly one load balancer has the name, because of single(). The returned ARN
     * stays nullable.
     */
    private suspend fun loadBalancerArn(name: String) =
        client.describeLoadBalancers(DescribeLoadBalancersRequest { names = listOf(name) }).loadBalancers!!.single().loadBalancerArn

    /**
     * Creates a new target group on every call. The name is the only value that changes between
     * calls.
     */
    private suspend fun targetGroupArn(groupName: String) = client.createTargetGroup(CreateTargetGroupRequest {
        name = groupName; protocol = ProtocolEnum.Http; port = 80; vpcId = "vpc-1"
    }).targetGroups!!.single().targetGroupArn!!

    /**
     * Every listener goes on "web-front". sslPolicy "policy-2016" and certificate "arn:cert/one"
     * are what modifyListenerChangesOnlyTheGivenFields and
     * modifyListenerAttributesAndAddListenerCertificates later expect to read back.
     */
    private suspend fun listener(listenerPort: Int, actions: List<Action>): Listener {
        val lb = loadBalancerArn("web-front")
        return client.createListener(CreateListenerRequest {
        loadBalancerArn = lb
        protocol = ProtocolEnum.Https
        port = listenerPort
        sslPolicy = "policy-2016"
        certificates = listOf(Certificate { certificateArn = "arn:cert/one" })
        alpnPolicy = listOf("HTTP2Preferred")
        mutualAuthentication { mode = "verify"; ignoreClientCertificateExpiry = true }
        defaultActions = actions
    }).listeners!!.single()
    }

    /**
     * The query holds a literal '&'. describeListenersPagesTheListenersOfALoadBalancer expects
     * "a=1&b=2" back, so the value must survive form encoding on the way out and XML on the way
     * back.
     */
    private fun redirect() = Action {
        type = ActionTypeEnum.Redirect
        redirectConfig = RedirectActionConfig { protocol = "HTTPS"; port = "443"; query = "a=1&b=2"; statusCode = RedirectActionStatusCodeEnum.Http301 }
    }

    @Test
    fun createListenerWithWeightedForwardIsReadBackByDescribeListeners() = test {
        val blue = targetGroupArn("blue")
        val green = targetGroupArn("green")
        val created = listener(443, listOf(Action {
            type = ActionTypeEnum.Forward
            forwardConfig = ForwardActionConfig {
                targetGroups = listOf(TargetGroupTuple { targetGroupArn = blue; weight = 80 }, TargetGroupTuple { targetGroupArn = green; weight = 20 })
                targetGroupStickinessConfig = TargetGroupStickinessConfig { enabled = true; durationSeconds = 600 }
            }
        }))
        assertEquals(443, created.port)
        assertEquals(ProtocolEnum.Https, created.protocol)
        val read = client.describeListeners(DescribeListenersRequest { listenerArns = listOf(created.listenerArn!!) }).listeners!!.single()
        val forward = read.defaultActions!!.single().forwardConfig!!
        // The pairs are typed as nullable to match the model properties. Comparing whole lists
        // checks both the order of the tuples and each weight, for example blue to 80 before green
        // to 20.
        assertEquals(listOf<Pair<String?, Int?>>(blue to 80, green to 20), forward.targetGroups!!.map { it.targetGroupArn to it.weight })
        assertEquals(600, forward.targetGroupStickinessConfig?.durationSeconds)
        assertEquals(listOf("HTTP2Preferred"), read.alpnPolicy)
        assertEquals("arn:cert/one", read.certificates!!.single().certificateArn)
        // Creating the listener is expected to link the forwarded target group to the load
        // balancer. The group then lists that load balancer's ARN.
        val forwarded = client.describeTargetGroups(DescribeTargetGroupsRequest { names = listOf("blue") }).targetGroups!!.single()
        assertEquals(listOf(read.loadBalancerArn!!), forwarded.loadBalancerArns)
    }

    @Test
    fun createListenerRefusesAUsedPortAndUnknownTargets() = test {
        listener(8443, listOf(redirect()))
        // The second create reuses port 8443 on the same load balancer.
        assertFailsWith<DuplicateListenerException> { listener(8443, listOf(redirect())) }
        assertFailsWith<TargetGroupNotFoundException> {
            // Here the forward target is set directly on the action rather than through
            // forwardConfig.
            listener(9443, listOf(Action { type = ActionTypeEnum.Forward; targetGroupArn = "arn:tg/none" }))
        }
        assertFailsWith<LoadBalancerNotFoundException> {
            client.createListener(CreateListenerRequest { loadBalancerArn = "arn:unknown"; port = 80; protocol = ProtocolEnum.Http })
        }
    }

    @Test
    fun describeListenersPagesTheListenersOfALoadBalancer() = test {
        listener(7001, listOf(redirect()))
        listener(7002, listOf(redirect()))
        val lb = loadBalancerArn("web-front")
        val all = client.describeListeners(DescribeListenersRequest { loadBalancerArn = lb }).listeners!!
        // The first page is one short of the full list. For example, if "web-front" has 2
        // listeners, pageSize is 1 and the marker call returns the other 1. Joining the pages must
        // give the full list in the same order.
        val page = client.describeListeners(DescribeListenersRequest { loadBalancerArn = lb; pageSize = all.size - 1 })
        val rest = client.describeListeners(DescribeListenersRequest { loadBalancerArn = lb; marker = page.nextMarker })
        assertEquals(all.map { it.listenerArn }, (page.listeners!! + rest.listeners!!).map { it.listenerArn })
        val redirectConfig = all.first { it.port == 7001 }.defaultActions!!.single().redirectConfig!!
        assertEquals("a=1&b=2", redirectConfig.query)
        assertEquals(RedirectActionStatusCodeEnum.Http301, redirectConfig.statusCode)
    }

    @Test
    fun modifyListenerChangesOnlyTheGivenFields() = test {
        val created = listener(6443, listOf(redirect()))
        val request = ModifyListenerRequest {
            listenerArn = created.listenerArn
            port = 6444
            mutualAuthentication { mode = "passthrough" }
        }
        // Serializes the request without sending it. The body is split into form pairs to check
        // that the nested mutual authentication mode is flattened to a dotted key.
        val body = serializeModifyListenerOperationBody(ExecutionContext(), request).decodeToString().split("&")
        assertTrue("MutualAuthentication.Mode=passthrough" in body, body.toString())
        val modified = client.modifyListener(request).listeners!!.single()
        assertEquals(6444, modified.port)
        // sslPolicy was not in the request, so it must keep the value set at creation.
        assertEquals("policy-2016", modified.sslPolicy)
        assertFailsWith<ListenerNotFoundException> {
            client.modifyListener(ModifyListenerRequest { listenerArn = created.listenerArn + "0"; port = 1 })
        }
    }

    @Test
    fun modifyListenerAttributesAndAddListenerCertificates() = test {
        // Appending "0" to a known ARN gives one that matches no listener.
        val arn = listener(5443, listOf(redirect())).listenerArn
        val attributes = client.modifyListenerAttributes(ModifyListenerAttributesRequest {
            listenerArn = arn
            attributes = listOf(ListenerAttribute { key = "tcp.idle_timeout.seconds"; value = "400" })
        }).attributes!!
        assertEquals("400", attributes.single { it.key == "tcp.idle_timeout.seconds" }.value)
        val certificates = client.addListenerCertificates(AddListenerCertificatesRequest {
            listenerArn = arn
            certificates = listOf(Certificate { certificateArn = "arn:cert/two" })
        }).certificates!!
        // The answer lists every certificate on the listener: the one from creation first, then
        // the one just added.
        assertEquals(listOf("arn:cert/one", "arn:cert/two"), certificates.map { it.certificateArn })
        assertFailsWith<ListenerNotFoundException> {
            client.addListenerCertificates(AddListenerCertificatesRequest { listenerArn = "arn:listener/none" })
        }
    }
}
