/*
 * Reads a ZonalCapacityReservationState from XML child tags and skips any other tag. State is
 * handed to the capacity-reservation-status deserializer, EffectiveCapacityUnits is parsed as a
 * double, and AvailabilityZone is read as text.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ZonalCapacityReservationState
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.parseDouble
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

internal fun deserializeZonalCapacityReservationStateDocument(reader: XmlTagReader): ZonalCapacityReservationState {
    val builder = ZonalCapacityReservationState.Builder()
    
    while (true) {
        val t = reader.nextTag() ?: break
        when {
            t.tagName == "State" -> {
                builder.state = deserializeCapacityReservationStatusDocument(t)
            }
            t.tagName == "EffectiveCapacityUnits" -> {
                // Text such as "2.5" sets 2.5, while non-numeric text such as "abc" fails
                // parseDouble and is rethrown as a DeserializationException that keeps the parse
                // error as its cause.
                builder.effectiveCapacityUnits = t.tryData().parseDouble().getOrElse { throw DeserializationException("expected (double: `com.amazonaws.elasticloadbalancingv2#CapacityUnitsDouble`)", it) }
            }
            t.tagName == "AvailabilityZone" -> {
                // A failed tryData read is rethrown as a DeserializationException carrying the
                // underlying error.
                builder.availabilityZone = t.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.elasticloadbalancingv2#ZoneName`)", it) }
            }
        }
        t.drop()
    }

    builder.correctErrors()
    return builder.build()
}
