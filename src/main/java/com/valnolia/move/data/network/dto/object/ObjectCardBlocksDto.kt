/*
 * Gson envelope whose only content is the payload under the key blocks.
 */
package com.valnolia.move.data.network.dto.`object`

import com.google.gson.annotations.SerializedName

data class ObjectCardBlocksDto(
    @SerializedName("blocks")
    val blocks: DataDto
)
