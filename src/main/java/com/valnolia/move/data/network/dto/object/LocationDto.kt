/*
 * Pairs map coordinates with a zoom level and builds a LocationBlockData, leaving the coordinate
 * conversion to CoordsDto.toModel.
 */
package com.valnolia.move.data.network.dto.`object`

import com.valnolia.move.data.model.`object`.LocationBlockData
import com.valnolia.move.data.network.dto.CoordsDto

data class LocationDto(
    val coords: CoordsDto,
    val zoom: Int
) {
    fun toModel(): LocationBlockData {
        return LocationBlockData(
            coords = coords.toModel(),
            zoom = zoom
        )
    }
}
