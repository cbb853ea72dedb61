/*
 * Maps one price change entry into a PriceHistoryBlockData. It converts the date string with the
 * caller's DateConverter and turns the integer increase into a Boolean through the toBoolean
 * extension.
 */
package com.valnolia.move.data.network.dto.`object`

import com.valnolia.move.application.extension.toBoolean
import com.valnolia.move.data.model.`object`.PriceHistoryBlockData
import com.valnolia.move.data.util.DateConverter
import com.google.gson.annotations.SerializedName

data class PriceHistoryDto(
    @SerializedName("new_price")
    val newPrice: Int,
    @SerializedName("old_price")
    val oldPrice: Int,
    @SerializedName("date")
    val date: String,
    @SerializedName("increase")
    val increase: Int
) {
    fun toModel(dateConverter: DateConverter): PriceHistoryBlockData {
        // The arguments are positional, so they must keep the constructor's order: new price, old
        // price, date, increase.
        return PriceHistoryBlockData(
            newPrice,
            oldPrice,
            dateConverter.stringToDate(date),
            increase.toBoolean()
        )
    }
}
