package aws.sdk.kotlin.services.elasticloadbalancingv2

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.*
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.deserializeDescribeTargetGroupsOperationBody
import aws.smithy.kotlin.runtime.serde.DeserializationException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

class TargetGroupsTest : StandInTest() {
    private suspend fun create(groupName: String) = client.createTargetGroup(CreateTargetGroupRequest {
        name = groupName
        protocol = ProtocolEnum.Http
        port = 8080
        vpcId = "vpc-1"
        targetType = TargetTypeEnum.Ip
        // The query part checks that ? and = come back unchanged.
        healthCheckPath = "/health?deep=true"
        healthCheckIntervalSeconds = 15
        healthyThresholdCount = 3
        matcher { httpCode = "200-299" }
        tags = listOf(Tag { key = "team"; value = "web" })
    }).targetGroups!!.single()

    @Test
    fun createTargetGroupAnswersTheStoredGroup() = test {
        val group = create("tg-create")
        assertEquals("tg-create", group.targetGroupName)
        assertEquals(ProtocolEnum.Http, group.protocol)
        assertEquals(8080, group.port)
        assertEquals(TargetTypeEnum.Ip, group.targetType)
        assertEquals("/health?deep=true", group.healthCheckPath)
        assertEquals(15, group.healthCheckIntervalSeconds)
        assertEquals("200-299", group.matcher?.httpCode)
        // A new group reads back an empty list of load balancers, not null.
        assertEquals(emptyList(), group.loadBalancerArns)
        assertFailsWith<DuplicateTargetGroupNameException> { create("tg-create") }
    }

    @Test
    fun describeTargetGroupsSelectsAndPages() = test {
        val a = create("tg-a")
        create("tg-b")
        val byName = client.describeTargetGroups(DescribeTargetGroupsRequest { names = listOf("tg-b") }).targetGroups!!
        assertEquals(listOf("tg-b"), byName.map { it.targetGroupName })
        val byArn = client.describeTargetGroups(DescribeTargetGroupsRequest { targetGroupArns = listOf(a.targetGroupArn!!) })
        // healthyThresholdCount is asserted only here, through the lookup by ARN.
        assertEquals(3, byArn.targetGroups!!.single().healthyThresholdCount)
        // Two names at one per page make two pages. Joined, they must come out as tg-a then tg-b.
        val page = client.describeTargetGroups(DescribeTargetGroupsRequest { names = listOf("tg-a", "tg-b"); pageSize = 1 })
        val rest = client.describeTargetGroups(DescribeTargetGroupsRequest { names = listOf("tg-a", "tg-b"); pageSize = 1; marker = page.nextMarker })
        assertEquals(listOf("tg-a", "tg-b"), (page.targetGroups!! + rest.targetGroups!!).map { it.targetGroupName })
        // An unknown name makes the call fail rather than answer an empty list, and so does an
        // unknown load balancer filter.
        assertFailsWith<TargetGroupNotFoundException> {
            client.describeTargetGroups(DescribeTargetGroupsRequest { names = listOf("tg-none") })
        }
        assertFailsWith<LoadBalancerNotFoundException> {
            client.describeTargetGroups(DescribeTargetGroupsRequest { loadBalancerArn = "arn:unknown" })
        }
    }

    @Test
    fun describeTargetGroupAttributesAnswersTheStartingAttributes() = test {
        val arn = create("tg-attributes").targetGroupArn
        val attributes = client.describeTargetGroupAttributes(DescribeTargetGroupAttributesRequest { targetGroupArn = arn }).attributes!!
        assertEquals("300", attributes.single { it.key == "deregistration_delay.timeout_seconds" }.value)
        assertFailsWith<TargetGroupNotFoundException> {
            client.describeTargetGroupAttributes(DescribeTargetGroupAttributesRequest { targetGroupArn = arn + "0" })
        }
    }

    @Test
    fun descriptorReaderDropsEmptyMembersSkipsUnknownElementsAndChecksTheWrapper() {
        // The unknown element holds a TargetGroupName of its own, so the reader must skip it whole
        // or a group named no would appear. The empty member must be dropped and the unknown Extra
        // skipped, leaving one group with Port read as the Int 80.
        val answer = """<DescribeTargetGroupsResponse><DescribeTargetGroupsResult>
            <Unknown><TargetGroupName>no</TargetGroupName></Unknown>
            <TargetGroups><member/><member><TargetGroupName>tg</TargetGroupName><Extra>x</Extra><Port>80</Port></member></TargetGroups>
            </DescribeTargetGroupsResult></DescribeTargetGroupsResponse>"""
        val builder = DescribeTargetGroupsResponse.Builder()
        deserializeDescribeTargetGroupsOperationBody(builder, answer.toByteArray())
        val group = builder.build().targetGroups!!.single()
        assertEquals("tg", group.targetGroupName)
        assertEquals(80, group.port)
        // There is no NextMarker element, so the marker stays null.
        assertNull(builder.nextMarker)
        // A result wrapper other than DescribeTargetGroupsResult must be refused.
        assertFailsWith<DeserializationException> {
            deserializeDescribeTargetGroupsOperationBody(DescribeTargetGroupsResponse.Builder(),
                "<DescribeTargetGroupsResponse><OtherResult/></DescribeTargetGroupsResponse>".toByteArray())
        }
    }
}
