/*
 * Holds the listing header under raw snake_case names, which Gson matches by field name, and
 * converts it to a HeaderBlockData with camelCase fields.
 */
package com.valnolia.move.data.network.dto.`object`

import com.valnolia.move.data.model.`object`.HeaderBlockData
import com.valnolia.move.data.util.DateConverter

data class HeaderDto(
    val address: String,
    val count_looks: Int,
    val count_looks_today: Int,
    val details: List<String>,
    val last_updated: String,
    val price_format: String,
    val price_per_unit_format: String,
    val public_date: String
) {
    fun toModel(dateConverter: DateConverter): HeaderBlockData {
        // Both date strings go through the DateConverter that the caller supplies. All other
        // fields are copied across unchanged.
        return HeaderBlockData(
            address = address,
            countLooks = count_looks,
            countLooksToday = count_looks_today,
            details = details,
            lastUpdated = dateConverter.stringToDate(last_updated),
            priceFormat = price_format,
            pricePerUnitFormat = price_per_unit_format,
            publicDate = dateConverter.stringToDate(public_date),
        )
    }
}
