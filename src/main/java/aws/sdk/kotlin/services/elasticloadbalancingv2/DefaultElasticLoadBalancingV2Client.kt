package aws.sdk.kotlin.services.elasticloadbalancingv2

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.AddListenerCertificatesRequest
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.AddListenerCertificatesResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.AddTagsRequest
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.AddTagsResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.AddTrustStoreRevocationsRequest
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.AddTrustStoreRevocationsResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.CreateListenerRequest
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.CreateListenerResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.CreateRuleRequest
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.CreateRuleResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.CreateTargetGroupRequest
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.CreateTargetGroupResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.DescribeListenersRequest
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.DescribeListenersResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.DescribeLoadBalancersRequest
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.DescribeLoadBalancersResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.DescribeRulesRequest
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.DescribeRulesResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.DescribeTargetGroupAttributesRequest
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.DescribeTargetGroupAttributesResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.DescribeTargetGroupsRequest
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.DescribeTargetGroupsResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.GetResourcePolicyRequest
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.GetResourcePolicyResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.GetTrustStoreCaCertificatesBundleRequest
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.GetTrustStoreCaCertificatesBundleResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.GetTrustStoreRevocationContentRequest
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.GetTrustStoreRevocationContentResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ModifyListenerAttributesRequest
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ModifyListenerAttributesResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ModifyListenerRequest
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ModifyListenerResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ModifyLoadBalancerAttributesRequest
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ModifyLoadBalancerAttributesResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ModifyTrustStoreRequest
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ModifyTrustStoreResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.SetIpAddressTypeRequest
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.SetIpAddressTypeResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.SetRulePrioritiesRequest
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.SetRulePrioritiesResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.SetSecurityGroupsRequest
import aws.sdk.kotlin.services.elasticloadbalancingv2.model.SetSecurityGroupsResponse
import aws.sdk.kotlin.services.elasticloadbalancingv2.serde.AddTrustStoreRevocationsOperationDeserializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.serde.AddTrustStoreRevocationsOperationSerializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.serde.DescribeTargetGroupAttributesOperationDeserializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.serde.GetResourcePolicyOperationDeserializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.serde.GetResourcePolicyOperationSerializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.serde.GetTrustStoreCaCertificatesBundleOperationDeserializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.serde.GetTrustStoreCaCertificatesBundleOperationSerializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.serde.GetTrustStoreRevocationContentOperationDeserializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.serde.GetTrustStoreRevocationContentOperationSerializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.serde.ModifyTrustStoreOperationDeserializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.serde.ModifyTrustStoreOperationSerializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.AddListenerCertificatesOperationDeserializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.AddListenerCertificatesOperationSerializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.AddTagsOperationDeserializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.AddTagsOperationSerializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.CreateListenerOperationDeserializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.CreateListenerOperationSerializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.CreateRuleOperationDeserializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.CreateRuleOperationSerializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.CreateTargetGroupOperationDeserializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.CreateTargetGroupOperationSerializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.DescribeListenersOperationDeserializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.DescribeListenersOperationSerializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.DescribeLoadBalancersOperationDeserializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.DescribeLoadBalancersOperationSerializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.DescribeRulesOperationDeserializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.DescribeRulesOperationSerializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.DescribeTargetGroupAttributesOperationSerializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.DescribeTargetGroupsOperationDeserializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.DescribeTargetGroupsOperationSerializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.ModifyListenerAttributesOperationDeserializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.ModifyListenerAttributesOperationSerializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.ModifyListenerOperationDeserializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.ModifyListenerOperationSerializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.ModifyLoadBalancerAttributesOperationDeserializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.ModifyLoadBalancerAttributesOperationSerializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.SetIpAddressTypeOperationDeserializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.SetIpAddressTypeOperationSerializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.SetRulePrioritiesOperationDeserializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.SetRulePrioritiesOperationSerializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.SetSecurityGroupsOperationDeserializer
import aws.sdk.kotlin.services.elasticloadbalancingv2.transform.SetSecurityGroupsOperationSerializer
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers
import kotlinx.coroutines.future.await

/**
 * API version of the Elastic Load Balancing v2 service.
 */
public const val ServiceApiVersion: String = "2015-12-01"

/**
 * The load-balancing service client: one suspend call per operation, each a form-encoded POST to
 * [endpoint] (for example `http://127.0.0.1:8080`) answered in XML. A service error is thrown as
 * the typed exception of its code, or as ElasticLoadBalancingV2Exception.
 */
public class DefaultElasticLoadBalancingV2Client(private val endpoint: String) {
    private val httpClient = HttpClient.newHttpClient()

    public suspend fun addListenerCertificates(input: AddListenerCertificatesRequest): AddListenerCertificatesResponse =
        call(input, AddListenerCertificatesOperationSerializer(), AddListenerCertificatesOperationDeserializer())

    public suspend fun addTags(input: AddTagsRequest): AddTagsResponse =
        call(input, AddTagsOperationSerializer(), AddTagsOperationDeserializer())

    public suspend fun addTrustStoreRevocations(input: AddTrustStoreRevocationsRequest): AddTrustStoreRevocationsResponse =
        call(input, AddTrustStoreRevocationsOperationSerializer(), AddTrustStoreRevocationsOperationDeserializer())

    public suspend fun createListener(input: CreateListenerRequest): CreateListenerResponse =
        call(input, CreateListenerOperationSerializer(), CreateListenerOperationDeserializer())

    public suspend fun createRule(input: CreateRuleRequest): CreateRuleResponse =
        call(input, CreateRuleOperationSerializer(), CreateRuleOperationDeserializer())

    public suspend fun createTargetGroup(input: CreateTargetGroupRequest): CreateTargetGroupResponse =
        call(input, CreateTargetGroupOperationSerializer(), CreateTargetGroupOperationDeserializer())

    public suspend fun describeListeners(input: DescribeListenersRequest): DescribeListenersResponse =
        call(input, DescribeListenersOperationSerializer(), DescribeListenersOperationDeserializer())

    public suspend fun describeLoadBalancers(input: DescribeLoadBalancersRequest): DescribeLoadBalancersResponse =
        call(input, DescribeLoadBalancersOperationSerializer(), DescribeLoadBalancersOperationDeserializer())

    public suspend fun describeRules(input: DescribeRulesRequest): DescribeRulesResponse =
        call(input, DescribeRulesOperationSerializer(), DescribeRulesOperationDeserializer())

    public suspend fun describeTargetGroupAttributes(input: DescribeTargetGroupAttributesRequest): DescribeTargetGroupAttributesResponse =
        call(input, DescribeTargetGroupAttributesOperationSerializer(), DescribeTargetGroupAttributesOperationDeserializer())

    public suspend fun describeTargetGroups(input: DescribeTargetGroupsRequest): DescribeTargetGroupsResponse =
        call(input, DescribeTargetGroupsOperationSerializer(), DescribeTargetGroupsOperationDeserializer())

    public suspend fun getResourcePolicy(input: GetResourcePolicyRequest): GetResourcePolicyResponse =
        call(input, GetResourcePolicyOperationSerializer(), GetResourcePolicyOperationDeserializer())

    public suspend fun getTrustStoreCaCertificatesBundle(input: GetTrustStoreCaCertificatesBundleRequest): GetTrustStoreCaCertificatesBundleResponse =
        call(input, GetTrustStoreCaCertificatesBundleOperationSerializer(), GetTrustStoreCaCertificatesBundleOperationDeserializer())

    public suspend fun getTrustStoreRevocationContent(input: GetTrustStoreRevocationContentRequest): GetTrustStoreRevocationContentResponse =
        call(input, GetTrustStoreRevocationContentOperationSerializer(), GetTrustStoreRevocationContentOperationDeserializer())

    public suspend fun modifyListener(input: ModifyListenerRequest): ModifyListenerResponse =
        call(input, ModifyListenerOperationSerializer(), ModifyListenerOperationDeserializer())

    public suspend fun modifyListenerAttributes(input: ModifyListenerAttributesRequest): ModifyListenerAttributesResponse =
        call(input, ModifyListenerAttributesOperationSerializer(), ModifyListenerAttributesOperationDeserializer())

    public suspend fun modifyLoadBalancerAttributes(input: ModifyLoadBalancerAttributesRequest): ModifyLoadBalancerAttributesResponse =
        call(input, ModifyLoadBalancerAttributesOperationSerializer(), ModifyLoadBalancerAttributesOperationDeserializer())

    public suspend fun modifyTrustStore(input: ModifyTrustStoreRequest): ModifyTrustStoreResponse =
        call(input, ModifyTrustStoreOperationSerializer(), ModifyTrustStoreOperationDeserializer())

    public suspend fun setIpAddressType(input: SetIpAddressTypeRequest): SetIpAddressTypeResponse =
        call(input, SetIpAddressTypeOperationSerializer(), SetIpAddressTypeOperationDeserializer())

    public suspend fun setRulePriorities(input: SetRulePrioritiesRequest): SetRulePrioritiesResponse =
        call(input, SetRulePrioritiesOperationSerializer(), SetRulePrioritiesOperationDeserializer())

    public suspend fun setSecurityGroups(input: SetSecurityGroupsRequest): SetSecurityGroupsResponse =
        call(input, SetSecurityGroupsOperationSerializer(), SetSecurityGroupsOperationDeserializer())

    private suspend fun <I, O> call(input: I, serializer: HttpSerialize<I>, deserializer: HttpDeserialize<O>): O {
        val context = ExecutionContext()
        return deserializer.deserialize(context, send(serializer.serialize(context, input)))
    }

    private suspend fun <I, O> call(input: I, serializer: HttpSerialize<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        val context = ExecutionContext()
        val call = send(serializer.serialize(context, input))
        return deserializer.deserialize(context, call, call.response.body.readAll())
    }

    private suspend fun send(request: HttpRequestBuilder): HttpCall {
        val builder = HttpRequest.newBuilder(URI.create(endpoint.trimEnd('/') + request.url.path))
        request.headers.entries.forEach { (name, value) -> builder.header(name, value) }
        val body = request.body.readAll()
        builder.method(request.method.name, body?.let { HttpRequest.BodyPublishers.ofByteArray(it) } ?: HttpRequest.BodyPublishers.noBody())
        val answer = httpClient.sendAsync(builder.build(), BodyHandlers.ofByteArray()).await()
        val payload = answer.body()
        return HttpCall(HttpResponse(HttpStatusCode(answer.statusCode()), if (payload.isEmpty()) HttpBody.Empty else ByteArrayContent(payload)))
    }
}
