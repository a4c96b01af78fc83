package aws.sdk.kotlin.services.elasticloadbalancingv2

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.*
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class TrustStoresTest : StandInTest() {
    private val trustStoreArn = "arn:aws:elasticloadbalancing:us-east-1:000000000000:truststore/client-ca/73e2d6bc24d8a067"

    @Test
    fun modifyTrustStoreChangesTheBundleLocation() = test {
        val store = client.modifyTrustStore(ModifyTrustStoreRequest {
            trustStoreArn = this@TrustStoresTest.trustStoreArn
            caCertificatesBundleS3Bucket = "new-bucket"
            caCertificatesBundleS3Key = "ca/bundle 2.pem"
            caCertificatesBundleS3ObjectVersion = "v7"
        }).trustStores!!.single()
        assertEquals("client-ca", store.name)
        val location = client.getTrustStoreCaCertificatesBundle(GetTrustStoreCaCertificatesBundleRequest { trustStoreArn = store.trustStoreArn }).location!!
        // The test checks only that the location mentions the new bucket, key and version, not its
        // format; the key keeps its space and slash.
        assertTrue(location.contains("new-bucket") && location.contains("ca/bundle 2.pem") && location.contains("v7"), location)
        assertFailsWith<TrustStoreNotFoundException> {
            client.modifyTrustStore(ModifyTrustStoreRequest { trustStoreArn = "arn:truststore/none"; caCertificatesBundleS3Bucket = "b"; caCertificatesBundleS3Key = "k" })
        }
    }

    @Test
    fun addedRevocationsAreFoundByTheirId() = test {
        val revocations = client.addTrustStoreRevocations(AddTrustStoreRevocationsRequest {
            trustStoreArn = this@TrustStoresTest.trustStoreArn
            revocationContents = listOf(
                RevocationContent { s3Bucket = "crl-bucket"; s3Key = "first.crl"; revocationType = RevocationType.Crl },
                RevocationContent { s3Bucket = "crl-bucket"; s3Key = "second.crl" },
            )
        }).trustStoreRevocations!!
        // Two distinct ids mean each revocation got its own.
        assertEquals(2, revocations.map { it.revocationId }.distinct().size)
        // Only the first entry names a type; the second leaves it unset.
        assertEquals(RevocationType.Crl, revocations[0].revocationType)
        val location = client.getTrustStoreRevocationContent(GetTrustStoreRevocationContentRequest {
            trustStoreArn = this@TrustStoresTest.trustStoreArn
            revocationId = revocations[1].revocationId
        }).location!!
        assertTrue(location.contains("crl-bucket") && location.contains("second.crl"), location)
        assertFailsWith<RevocationIdNotFoundException> {
            // 999 is an id this test never received.
            client.getTrustStoreRevocationContent(GetTrustStoreRevocationContentRequest { trustStoreArn = this@TrustStoresTest.trustStoreArn; revocationId = 999 })
        }
        assertFailsWith<TrustStoreNotFoundException> {
            // No revocation contents are given, yet the unknown store must still be reported.
            client.addTrustStoreRevocations(AddTrustStoreRevocationsRequest { trustStoreArn = "arn:truststore/none" })
        }
    }

    @Test
    fun getResourcePolicyAnswersTheStoredPolicy() = test {
        val policy = client.getResourcePolicy(GetResourcePolicyRequest { resourceArn = trustStoreArn }).policy!!
        // Any stored policy text that contains Statement passes.
        assertTrue(policy.contains("Statement"), policy)
        assertFailsWith<ResourceNotFoundException> { client.getResourcePolicy(GetResourcePolicyRequest { resourceArn = "arn:none" }) }
    }
}
