/*
 * Collects ZonalCapacityReservationState items from a list element, deserializing each member
 * child tag in document order and ignoring other tags.
 */
package aws.sdk.kotlin.services.elasticloadbalancingv2.serde

import aws.sdk.kotlin.services.elasticloadbalancingv2.model.ZonalCapacityReservationState
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

internal fun deserializeZonalCapacityReservationStatesShape(reader: XmlTagReader): List<ZonalCapacityReservationState> {
    val col = mutableListOf<ZonalCapacityReservationState>()
    while (true) {
        val tag = reader.nextTag() ?: break
        when {
            tag.tagName == "member" -> {
                val el = deserializeZonalCapacityReservationStateDocument(tag)
                col.add(el)
            }
        }
        tag.drop()
    }
    // An element with no member children yields an empty list, never null.
    return col
}
