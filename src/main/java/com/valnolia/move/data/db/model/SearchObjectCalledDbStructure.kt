package com.valnolia.move.data.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valnolia.move.data.model.map.Coords
import com.valnolia.move.data.model.map.Distance
import com.valnolia.move.data.model.search.SearchItem
import java.util.Date

/**
 * The lists, Coords, Distance and Date columns can only be stored if the Room database registers
 * type converters for them. The id has no default, so callers pass 0 to have Room generate one.
 */
@Entity
class SearchObjectCalledDbStructure(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "item_id")
    val itemId: Long,
    @ColumnInfo(name = "address")
    val address: String,
    @ColumnInfo(name = "images")
    val images: List<String>,
    @ColumnInfo(name = "details")
    val details: List<String>,
    @ColumnInfo(name = "coords")
    val coords: Coords?,
    @ColumnInfo(name = "priceFormat")
    val priceFormat: String,
    @ColumnInfo(name = "priceRub")
    val priceRub: Long,
    @ColumnInfo(name = "pricePerUnitFormat")
    val pricePerUnitFormat: String,
    @ColumnInfo(name = "pricePerUnitRub")
    val pricePerUnitRub: Long,
    @ColumnInfo(name = "lastUpdated")
    val lastUpdated: Date,
    @ColumnInfo(name = "lastUpdatedTimestamp")
    val lastUpdatedTimestamp: Long,
    @ColumnInfo(name = "publicDate")
    val publicDate: Date,
    @ColumnInfo(name = "premium")
    val premium: Int,
    @ColumnInfo(name = "phone")
    val phone: String,
    @ColumnInfo(name = "bargain_id")
    val bargainId: Long,
    @ColumnInfo(name = "buildingName")
    val buildingName: String?,
    @ColumnInfo(name = "deadline")
    val deadline: String?,
    @ColumnInfo(name = "distance")
    val distance: Distance?,
    @ColumnInfo(name = "isUnpublish")
    val isUnpublish: Boolean,
) {

    /**
     * Drops the row id and passes the other 19 fields by position, so their order must match
     * SearchItem's constructor. A column added to this class must also be added here, in the
     * matching position.
     */
    fun toModel() = SearchItem(
        itemId,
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
