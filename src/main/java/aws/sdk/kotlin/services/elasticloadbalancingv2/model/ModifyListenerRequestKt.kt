@file:JvmName("ModifyListenerRequestKt")

package aws.sdk.kotlin.services.elasticloadbalancingv2.model

// Companion used by the builder DSL to construct nested attributes
internal val awsSdkKotlinServicesElasticloadbalancingv2ModelMutualAuthenticationAttributesDslBuilderRef = MutualAuthenticationAttributes
