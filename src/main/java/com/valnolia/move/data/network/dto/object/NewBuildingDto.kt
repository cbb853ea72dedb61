/*
 * Holds a new building's id, name and address and copies them, in that order, into
 * NewBuildingBlockData.
 */
package com.valnolia.move.data.network.dto.`object`

import com.valnolia.move.data.model.`object`.NewBuildingBlockData

data class NewBuildingDto(
    val id: Int,
    val name: String,
    val address: String
) {
    fun toModel(): NewBuildingBlockData = NewBuildingBlockData(id, name, address)
}
