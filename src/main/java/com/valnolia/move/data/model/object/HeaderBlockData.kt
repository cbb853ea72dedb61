/*
 * Holds header values for a listing, including view counts and two dates, and turns them into
 * display strings. Dates are formatted with a Russian locale.
 */
package com.valnolia.move.data.model.`object`

import android.annotation.SuppressLint
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class HeaderBlockData(
    val address: String,
    val countLooks: Int,
    val countLooksToday: Int,
    val details: List<String>,
    val lastUpdated: Date,
    val priceFormat: String,
    val pricePerUnitFormat: String,
    val publicDate: Date
) : Serializable {
    @SuppressLint("SimpleDateFormat")
    fun getPublicDateFormat(): String {
        // Creates a new formatter on each call and gives a two-digit day followed by the full
        // Russian month name.
        return SimpleDateFormat("dd MMMM", Locale("ru")).format(publicDate)


    }

    @SuppressLint("SimpleDateFormat")
    fun getLastUpdateDateFormat(): String {
        return SimpleDateFormat("dd MMMM", Locale("ru")).format(lastUpdated)

    }

    fun getViewedCountFormat(): String {
        // For example, 120 views with 3 today gives "120 (3 сегодня)"; if the today count is zero
        // or negative, only the total is shown.
        return if (countLooksToday > 0) "$countLooks ($countLooksToday сегодня)" else "$countLooks"
    }
}
