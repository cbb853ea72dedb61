/*
 * Gson-mapped advertisement record from the network. toModel copies every field, in constructor
 * order, into the Advertisement domain model.
 */
package com.valnolia.move.data.network.dto

import com.valnolia.move.data.model.search.Advertisement
import com.google.gson.annotations.SerializedName

data class AdvertisementDto(
        @SerializedName("id") var id: Long,
        @SerializedName("description") var description: String,
        @SerializedName("image") var imageUrl: String,
        @SerializedName("phone") var phone: String?,
        @SerializedName("price") var price: String?,
        @SerializedName("title") var title: String,
        @SerializedName("url") var url: String,
        @SerializedName("buttons") var buttons: List<String>,
        @SerializedName("address") var address: String
) {
        /**
         * Arguments are positional, so reordering fields here or in Advertisement silently swaps
         * same-typed strings.
         */
        fun toModel(): Advertisement = Advertisement(id, description, imageUrl, phone, price, title, url, buttons, address)
}
