/*
 * Stores one price change as its new and old integer prices, its date and an increase flag, and
 * formats the date for display.
 */
package com.valnolia.move.data.model.`object`

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class PriceHistoryBlockData(
    val newPrice: Int,
    val oldPrice: Int,
    val date: Date,
    val increase: Boolean
) {
    fun getDateFormat(): String {
        // Builds a new Russian-locale formatter on each call, giving a two-digit day and the full
        // month name.
        val formatter = SimpleDateFormat("dd MMMM", Locale("ru"))
        return formatter.format(date)
    }

}
