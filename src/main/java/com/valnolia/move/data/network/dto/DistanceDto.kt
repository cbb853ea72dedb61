/*
 * Network distance record converted to a Distance model. Integer codes become enum constants by
 * ordinal, and missing text or lines become empty values.
 */
package com.valnolia.move.data.network.dto

import com.valnolia.move.data.model.map.Distance
import com.valnolia.move.data.model.map.DistanceType
import com.valnolia.move.data.model.map.MovementType

data class DistanceDto(
    var type: Int,
    var title: String,
    var distance: Int,
    var by_vehicle: Int,
    var text: String?,
    var lines: List<LineOfMetroDto>?
) {
    fun toModel(): Distance {
        return Distance(
            distanceType,
            title,
            distance,
            movementType,
            text ?: "",
            this.lines?.map { it.toModel() } ?: listOf()
        )
    }

    /**
     * Codes past the last ordinal map to Unknown. With three constants, by_vehicle 3 gives 2 < 3
     * and so Unknown, while 1 picks values()[1].
     */
    private val movementType: MovementType
        get() = if (MovementType.values().size - 1 < by_vehicle) MovementType.Unknown else MovementType.values()[by_vehicle]

    private val distanceType: DistanceType
        get() = if (DistanceType.values().size - 1 < type) DistanceType.Unknown else DistanceType.values()[type]
}
