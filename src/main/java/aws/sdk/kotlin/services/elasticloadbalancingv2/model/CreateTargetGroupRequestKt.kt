@file:JvmName("CreateTargetGroupRequestKt")

package aws.sdk.kotlin.services.elasticloadbalancingv2.model

// Matcher's companion, used by the builder DSL to build nested Matcher values
internal val awsSdkKotlinServicesElasticloadbalancingv2ModelMatcherDslBuilderRef: aws.sdk.kotlin.services.elasticloadbalancingv2.model.Matcher.Companion = aws.sdk.kotlin.services.elasticloadbalancingv2.model.Matcher
