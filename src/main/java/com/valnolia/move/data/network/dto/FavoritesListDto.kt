/*
 * Gson-mapped favorites response: a status code plus a list of items that may be null.
 */
package com.valnolia.move.data.network.dto

import com.google.gson.annotations.SerializedName

data class FavoritesListDto (
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val items: List<ItemsDto>?
)
