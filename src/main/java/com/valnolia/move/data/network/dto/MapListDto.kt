/*
 * Gson-mapped map search response: the total result count, the returned ItemsDto entries and the
 * request's id.
 */
package com.valnolia.move.data.network.dto

import com.google.gson.annotations.SerializedName

data class MapListDto(
    @SerializedName("total_count")
    val totalCount: Int,
    @SerializedName("items")
    val items: List<ItemsDto>,
    @SerializedName("request_id")
    val requestId: Long
)
