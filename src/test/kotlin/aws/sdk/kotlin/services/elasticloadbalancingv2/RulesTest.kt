package aws.sdk.kotlin.services.elasticloadbalancingv2

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.*
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.serializeCreateRuleOperationBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class RulesTest : StandInTest() {
    private suspend fun newListener(listenerPort: Int): String {
        val lb = client.describeLoadBalancers(DescribeLoadBalancersRequest { names = listOf("internal-api") }).loadBalancers!!.single()
        return client.createListener(CreateListenerRequest {
            loadBalancerArn = lb.loadBalancerArn
            protocol = ProtocolEnum.Http
            port = listenerPort
            // The listener's default action redirects to /home, which later appears as the action
            // of the default rule.
            defaultActions = listOf(Action { type = ActionTypeEnum.Redirect; redirectConfig = RedirectActionConfig { path = "/home"; statusCode = RedirectActionStatusCodeEnum.Http302 } })
        }).listeners!!.single().listenerArn!!
    }

    /**
     * The values are chosen to need escaping: a path with a space, a regex with ^, [ ] and +, and
     * a query value with a space.
     */
    private fun request(listener: String, rulePriority: Int, path: String) = CreateRuleRequest {
        listenerArn = listener
        priority = rulePriority
        conditions = listOf(
            RuleCondition { field = "path-pattern"; pathPatternConfig = PathPatternConditionConfig { values = listOf(path); regexValues = listOf("^/api/v[0-9]+") } },
            RuleCondition {
                field = "query-string"
                queryStringConfig = QueryStringConditionConfig { values = listOf(QueryStringKeyValuePair { key = "version"; value = "v 2" }) }
            },
        )
        actions = listOf(Action { type = ActionTypeEnum.Redirect; redirectConfig = RedirectActionConfig { host = "example.test"; statusCode = RedirectActionStatusCodeEnum.Http301 } })
    }

    private suspend fun rule(listener: String, rulePriority: Int, path: String) =
        client.createRule(request(listener, rulePriority, path)).rules!!.single()

    @Test
    fun createRuleBodyWritesNestedListsAndEncodesValues() {
        val body = serializeCreateRuleOperationBody(ExecutionContext(), request("arn:l/1", 3, "/a b")).decodeToString()
        assertTrue(body.startsWith("Action=CreateRule&Version=2015-12-01&"), body)
        // Matching whole key=value items after splitting on & keeps a pair from passing as a
        // substring of a longer one. List indexes count from 1, so the query-string condition,
        // second in the list, is Conditions.member.2.
        for (pair in listOf(
            "ListenerArn=arn%3Al%2F1", "Priority=3", "Conditions.member.1.PathPatternConfig.Values.member.1=%2Fa%20b",
            "Conditions.member.1.PathPatternConfig.RegexValues.member.1=%5E%2Fapi%2Fv%5B0-9%5D%2B",
            "Conditions.member.2.QueryStringConfig.Values.member.1.Value=v%202", "Actions.member.1.RedirectConfig.StatusCode=HTTP_301",
        )) assertTrue(body.split("&").contains(pair), "$pair in $body")
    }

    @Test
    fun createRuleIsReadBackByDescribeRulesAfterTheDefaultRule() = test {
        val listener = newListener(8001)
        val created = rule(listener, 10, "/api/*")
        // The priority comes back as text, not as the Int that was sent.
        assertEquals("10", created.priority)
        val rules = client.describeRules(DescribeRulesRequest { listenerArn = listener }).rules!!
        // The listener's default rule is listed first, ahead of the rule made here.
        assertEquals(listOf(true, false), rules.map { it.default })
        assertEquals("/home", rules[0].actions!!.single().redirectConfig?.path)
        val read = rules[1]
        assertEquals(created.ruleArn, read.ruleArn)
        val path = read.conditions!!.single { it.field == "path-pattern" }.pathPatternConfig!!
        assertEquals(listOf("/api/*"), path.values)
        val query = read.conditions!!.single { it.field == "query-string" }.queryStringConfig!!.values!!.single()
        assertEquals("version" to "v 2", query.key to query.value)
        assertEquals("example.test", read.actions!!.single().redirectConfig?.host)
        assertFailsWith<PriorityInUseException> { rule(listener, 10, "/other") }
        assertFailsWith<ListenerNotFoundException> { rule(listener + "0", 11, "/other") }
    }

    @Test
    fun describeRulesPagesAndSelectsByArn() = test {
        val listener = newListener(8002)
        // The rules are created out of order, priority 2 before 1, so the sorted result below
        // shows they come back by priority and not by creation.
        val second = rule(listener, 2, "/b")
        rule(listener, 1, "/a")
        // The default rule plus two rules need two pages of two. Only the order of the joined
        // pages is checked, not where the split falls.
        val page = client.describeRules(DescribeRulesRequest { listenerArn = listener; pageSize = 2 })
        val rest = client.describeRules(DescribeRulesRequest { listenerArn = listener; pageSize = 2; marker = page.nextMarker })
        assertEquals(listOf("default", "1", "2"), (page.rules!! + rest.rules!!).map { it.priority })
        // Looks up by ARN alone, with no listener given.
        val byArn = client.describeRules(DescribeRulesRequest { ruleArns = listOf(second.ruleArn!!) }).rules!!.single()
        assertEquals("2", byArn.priority)
        assertFailsWith<RuleNotFoundException> { client.describeRules(DescribeRulesRequest { ruleArns = listOf("arn:rule/none") }) }
    }

    @Test
    fun setRulePrioritiesAppliesThePairsAndRefusesAClash() = test {
        val listener = newListener(8003)
        val a = rule(listener, 1, "/a")
        val b = rule(listener, 2, "/b")
        val changed = client.setRulePriorities(SetRulePrioritiesRequest {
            // Only the rule named in the pairs is returned, so single() holds.
            rulePriorities = listOf(RulePriorityPair { ruleArn = a.ruleArn; priority = 5 })
        }).rules!!.single()
        assertEquals(a.ruleArn to "5", changed.ruleArn to changed.priority)
        // Rule a now holds priority 5, so moving b there clashes.
        assertFailsWith<PriorityInUseException> {
            client.setRulePriorities(SetRulePrioritiesRequest { rulePriorities = listOf(RulePriorityPair { ruleArn = b.ruleArn; priority = 5 }) })
        }
        assertFailsWith<RuleNotFoundException> {
            client.setRulePriorities(SetRulePrioritiesRequest { rulePriorities = listOf(RulePriorityPair { ruleArn = "arn:rule/none"; priority = 7 }) })
        }
    }
}
