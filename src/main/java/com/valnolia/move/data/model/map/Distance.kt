/*
 * Mutable, serializable record of a distance of a given kind, with its movement type, display text
 * and the metro lines related to it.
 */
package com.valnolia.move.data.model.map

import java.io.Serializable

data class Distance(
        var type: DistanceType,
        var title: String,
        var distance: Int,
        var movementType: MovementType,
        var text: String,
        var lines: List<LineOfMetro>
) : Serializable
