package aws.sdk.kotlin.services.elasticloadbalancingv2

/**
 * API version of the Elastic Load Balancing v2 service.
 */
public const val ServiceApiVersion: String = "2015-12-01"
