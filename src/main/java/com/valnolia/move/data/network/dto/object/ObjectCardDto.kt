/*
 * Gson envelope for an object card response: a numeric status plus its data payload.
 */
package com.valnolia.move.data.network.dto.`object`

import com.google.gson.annotations.SerializedName

data class ObjectCardDto(
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val data: DataDto
)
