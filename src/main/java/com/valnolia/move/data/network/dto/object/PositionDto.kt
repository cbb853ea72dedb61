/*
 * Holds a current index and a total count and copies both unchanged into a PositionModel.
 */
package com.valnolia.move.data.network.dto.`object`

import com.valnolia.move.data.model.`object`.PositionModel

data class PositionDto(
    var current: Int,
    var total: Int
) {
    fun toModel(): PositionModel {
        return PositionModel(
            current = current,
            total = total
        )
    }
}
