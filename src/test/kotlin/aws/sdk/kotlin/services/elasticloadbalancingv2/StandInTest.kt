package aws.sdk.kotlin.services.elasticloadbalancingv2

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.TestInstance
import standin.ServiceStandIn

/**
 * Starts a fresh service stand-in on a free port for each test class, with a client pointed at it.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
abstract class StandInTest {
    private val standIn = ServiceStandIn().start(0)
    protected val client = DefaultElasticLoadBalancingV2Client("http://127.0.0.1:${standIn.port}")

    protected fun test(block: suspend () -> Unit) = runBlocking { block() }

    @AfterAll
    fun stopStandIn() = standIn.stop()
}
