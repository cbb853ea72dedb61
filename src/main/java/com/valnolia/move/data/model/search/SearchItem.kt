/*
 * Represents one search listing and converts it either into a header Block for display or into one
 * of two database records. Both database conversions copy every field in the same positional order
 * and pass 0 as the first argument, so the two record types stay field-for-field alike.
 * Serializable comes from this class and from its base.
 */
package com.valnolia.move.data.model.search

import com.valnolia.move.data.db.model.SearchObjectCalledDbStructure
import com.valnolia.move.data.db.model.ViewedSearchItemDbStructure
import com.valnolia.move.data.model.map.Coords
import com.valnolia.move.data.model.map.Distance
import com.valnolia.move.data.model.`object`.Block
import com.valnolia.move.data.model.`object`.HeaderBlockData
import com.valnolia.move.data.model.`object`.SectionType
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class SearchItem(
    override val id: Long,
    val address: String,
    val images: List<String>,
    val details: List<String>,
    val coords: Coords?,
    val priceFormat: String,
    val priceRub: Long,
    val pricePerUnitFormat: String,
    val pricePerUnitRub: Long,
    val lastUpdated: Date,
    val lastUpdatedTimestamp: Long,
    val publicDate: Date,
    val premium: Int,
    val phone: String,
    val bargainId: Long,
    val buildingName: String?,
    val deadline: String?,
    val distance: Distance?,
    val isUnpublish: Boolean
) : SearchListItemSource(id), Serializable {
    /**
     * Builds a new SimpleDateFormat on every read and renders lastUpdated as a two-digit day plus
     * the full month name in the Russian locale.
     */
    val lastUpdateDateFormat: String
        get() = SimpleDateFormat("dd MMMM", Locale("ru"))
            .format(lastUpdated)

    /**
     * Produces a header-section Block with an empty first argument. The two zeros passed to
     * HeaderBlockData are fixed values, not taken from the item.
     */
    fun toBlock(): Block =
        Block("", SectionType.header).apply {
            header =
                HeaderBlockData(
                    address,
                    0,
                    0,
                    details,
                    lastUpdated,
                    priceFormat,
                    pricePerUnitFormat,
                    publicDate
                )
        }

    /**
     * Arguments are positional and several neighbours share a type, such as the String and Long
     * pairs. If the field order here and the order in ViewedSearchItemDbStructure drift apart,
     * values would be swapped silently and the compiler would not catch it.
     */
    fun toViewedDbStructure(): ViewedSearchItemDbStructure =
        ViewedSearchItemDbStructure(
            0,
            id,
            address,
            images,
            details,
            coords,
            priceFormat,
            priceRub,
            pricePerUnitFormat,
            pricePerUnitRub,
            lastUpdated,
            lastUpdatedTimestamp,
            publicDate,
            premium,
            phone,
            bargainId,
            buildingName,
            deadline,
            distance,
            isUnpublish
        )

    /**
     * Mirrors toViewedDbStructure argument for argument. Keep the two in step with each other and
     * with SearchObjectCalledDbStructure's constructor order.
     */
    fun toCalledDbStructure(): SearchObjectCalledDbStructure =
        SearchObjectCalledDbStructure(
            0,
            id,
            address,
            images,
            details,
            coords,
            priceFormat,
            priceRub,
            pricePerUnitFormat,
            pricePerUnitRub,
            lastUpdated,
            lastUpdatedTimestamp,
            publicDate,
            premium,
            phone,
            bargainId,
            buildingName,
            deadline,
            distance,
            isUnpublish
        )
}
