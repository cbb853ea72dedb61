/*
 * Converts the blocks of an object response into Block models.
 */
package com.valnolia.move.data.network.dto.`object`

import com.valnolia.move.data.model.`object`.Block
import com.valnolia.move.data.util.DateConverter
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class DataDto(
		@SerializedName("blocks") val blocks: List<BlockDto>
) {
	fun toModel(gson: Gson, dateConverter: DateConverter): List<Block> {
		// Any block whose toModel returns null is dropped, so the result can be shorter than
		// blocks.
		return blocks.mapNotNull { it.toModel(gson, dateConverter) }
	}
}
