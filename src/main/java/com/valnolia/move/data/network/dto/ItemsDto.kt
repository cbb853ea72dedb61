/*
 * Holds one listing as Gson reads it from the network and converts it into the app's SearchItem
 * model. In toModel most fields are copied straight across, the two date strings are parsed
 * through the supplied DateConverter, nested coordinate and distance DTOs go through their own
 * toModel, and the integer unpublish flag becomes a boolean.
 */
package com.valnolia.move.data.network.dto

import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.data.util.DateConverter
import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to the JSON key named in its SerializedName. Only coords, distance and
 * isUnpublish are declared nullable.
 */
data class ItemsDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("address")
    val address: String,
    @SerializedName("images")
    val images: List<String>,
    @SerializedName("details")
    val details: List<String>,
    @SerializedName("coords")
    val coords: CoordsDto?,
    @SerializedName("price_format")
    val priceFormat: String,
    @SerializedName("price_rub")
    val priceRub: Long,
    @SerializedName("price_per_unit_format")
    val pricePerUnitFormat: String,
    @SerializedName("price_per_unit_rub")
    val pricePerUnitRub: Long,
    @SerializedName("last_updated")
    val lastUpdated: String,
    @SerializedName("last_updated_timestamp")
    val lastUpdatedTimestamp: Long,
    @SerializedName("public_date")
    val publicDate: String,
    @SerializedName("premium")
    val premium: Int,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("bargain_id")
    val bargainId: Long,
    @SerializedName("building_name")
    val buildingName: String,
    @SerializedName("deadline")
    val deadline: String,
    @SerializedName("distance")
    val distance: List<DistanceDto>?,
    @SerializedName("is_unpublish")
    val isUnpublish: Int?
) {
    /**
     * Both lastUpdated and publicDate pass through the given converter, while deadline is copied
     * as the raw string.
     */
    fun toModel(dateConverter: DateConverter): SearchItem {
        // Only the first distance entry is kept, so a list [a, b] yields a.toModel(), and a null
        // or empty list gives null. isUnpublish is true only for exactly 1, so null, 0 or 2 all
        // give false, and premium stays an Int.
        return SearchItem(
            id = id,
            address = address,
            images = images,
            details = details,
            coords = coords?.toModel(),
            priceFormat = priceFormat,
            priceRub = priceRub,
            pricePerUnitFormat = pricePerUnitFormat,
            pricePerUnitRub = pricePerUnitRub,
            lastUpdated = dateConverter.stringToDate(lastUpdated),
            lastUpdatedTimestamp = lastUpdatedTimestamp,
            publicDate = dateConverter.stringToDate(publicDate),
            premium = premium,
            phone = phone,
            bargainId = bargainId,
            buildingName = buildingName,
            deadline = deadline,
            distance = if (distance.isNullOrEmpty()) null else distance.first().toModel(),
            isUnpublish = isUnpublish == 1
        )
    }
}
