/*
 * Turns one loosely typed section of a server response into a Block model. Gson first reads the
 * payload into generic maps and lists. toModel then picks the SectionType whose name equals type.
 * For structured sections it writes the map back to JSON and reads it again into a
 * section-specific DTO, whose own toModel builds the model. Results land in the transient fields,
 * key rows are split out of the object and building tables, and everything is copied into a new
 * Block.
 */
package com.valnolia.move.data.network.dto.`object`

import com.valnolia.move.data.model.map.Distance
import com.valnolia.move.data.model.`object`.Block
import com.valnolia.move.data.model.`object`.DeveloperBlockData
import com.valnolia.move.data.model.`object`.DistrictsRateBlockData
import com.valnolia.move.data.model.`object`.HeaderBlockData
import com.valnolia.move.data.model.`object`.LocationBlockData
import com.valnolia.move.data.model.`object`.Near
import com.valnolia.move.data.model.`object`.NewBuildingBlockData
import com.valnolia.move.data.model.`object`.PriceHistoryBlockData
import com.valnolia.move.data.model.`object`.SectionType
import com.valnolia.move.data.model.`object`.SellerBlockData
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.data.network.dto.DistanceDto
import com.valnolia.move.data.network.dto.ItemsDto
import com.valnolia.move.data.util.DateConverter
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.bind.util.ISO8601Utils
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Gson fills data, title and type from the response. Every other property stays null until toModel
 * runs, and for some section types an empty payload yields null rather than a Block.
 */
data class BlockDto(
    /** Raw section payload; its shape depends on [type]. */
    val data: Any,
    val title: String?,
    val type: String,
) {

    @Transient var headerData: HeaderBlockData? = null
        private set
    @Transient var locationData: LocationBlockData? = null
        private set
    @Transient var descriptionData: String? = null
        private set
    @Transient var distanceData: Distance? = null
        private set
    @Transient var sellerData: SellerBlockData? = null
        private set
    @Transient var similarData: List<SearchItem>? = null
        private set
    @Transient var districtsRateData: DistrictsRateBlockData? = null
        private set
    @Transient var nearData: List<Near>? = null
        private set
    @Transient var priceHistoryData: List<PriceHistoryBlockData>? = null
        private set
    @Transient var imagesData: List<String>? = null
        private set
    @Transient var developerData: DeveloperBlockData? = null
        private set
    @Transient var newBuildingData: NewBuildingBlockData? = null
        private set
    @Transient var propertiesData: List<List<String>>? = null
        private set
    @Transient var objectData: MutableList<List<String>>? = null
        private set
    @Transient var buildingData: MutableList<List<String>>? = null
        private set
    @Transient var statisticData: MutableList<List<String>>? = null
        private set
    @Transient var tagsData: List<List<String>>? = null
        private set
    @Transient var statusData: List<List<String>>? = null
        private set
    @Transient var additionalValues: List<String>? = null
        private set
    @Transient var additionalBuildingValues: List<String>? = null
        private set
    @Transient var conditionsBuildingValues: List<String>? = null
        private set

    /**
     * Converts a map to T by writing it out as JSON and parsing it back; reified T supplies the
     * runtime class Gson needs.
     */
    inline fun <reified T : Any, K, V> Map<K, V>.toObject(gson: Gson): T {
        val json = gson.toJson(this)
        return gson.fromJson(json, T::class.java)
    }

    /**
     * Same round trip as toObject, applied item by item, so the result has one T per element in
     * source order.
     */
    inline fun <reified T : Any, reified V : Any>ArrayList<V>.toObjects(gson: Gson): ArrayList<T> {
        val arr = arrayListOf<T>()

        for (item in this) {
            val json = gson.toJson(item)
            val obj = gson.fromJson(json, T::class.java)
            arr.add(obj)
        }
        return arr
    }

    inline fun <reified T> T.toJson(gson: Gson): String {
        return gson.toJson(this)
    }

    /**
     * Call once per instance. The object and building tables are the payload lists themselves, and
     * splitting removes their key rows, so a second call on the same instance no longer finds
     * those rows.
     */
    fun toModel(gson: Gson, dateConverter: DateConverter): Block? {
        // The match is exact and case-sensitive; a type that matches no SectionType name drops
        // this block alone, like an empty payload below.
        val sectionType = SectionType.values().firstOrNull { it.name == type } ?: return null

        // A section type with no branch here falls to else and yields a Block with only its title
        // and type set.
        when (sectionType) {
            // A header payload that isn't a map is skipped, leaving the header null, but the Block
            // is still returned.
            SectionType.header -> {
                (data as? LinkedTreeMap<*, *>)?.apply {
                    headerData = gson.toJson(this).let { gson.fromJson(it, HeaderDto::class.java)?.toModel(dateConverter) }
                }
            }
            // Unlike header, this cast throws if the payload isn't a map. Location and distance
            // come from the same map; a missing or non-map distance entry leaves only distanceData
            // null.
            SectionType.geo -> {
                (data as LinkedTreeMap<*, *>).let { map: LinkedTreeMap<*, *> ->
                    locationData = gson.toJson(map).let { gson.fromJson(it, LocationDto::class.java)?.toModel() }

                    distanceData = map["distance"].let {
                        (it as? LinkedTreeMap<*, *>)?.run {
                            gson.toJson(this).let { gson.fromJson(it, DistanceDto::class.java) }
                        }
                    }?.toModel()
                }
            }
            SectionType.images -> {
                // Repeated entries are dropped and the first occurrences keep their order, e.g.
                // [a, b, a] gives [a, b]. A non-list payload gives null.
                imagesData = (data as? List<String>)?.distinct()
            }
            SectionType.description -> {
                descriptionData = data as? String
            }
            // An empty list, or a payload that isn't a list, returns null from toModel and drops
            // the whole block; price_history and near follow the same rule.
            SectionType.similar -> {
                val items = (data as? List<LinkedTreeMap<*, *>>)?.map { it.toJson(gson).let { gson.fromJson(it, ItemsDto::class.java) } }
                if (items.isNullOrEmpty()) return null
                similarData = items.map { it.toModel(dateConverter) }
            }
            SectionType.districts_rate -> {
                districtsRateData = (data as LinkedTreeMap<*, *>).run {
                    gson.toJson(this).let { gson.fromJson(it, DistrictsRateDto::class.java)?.toModel() }
                }
            }
            SectionType.price_history -> {
                val items = (data as? List<LinkedTreeMap<*, *>>)?.map { it.toJson(gson).let { gson.fromJson(it, PriceHistoryDto::class.java) } }
                if (items.isNullOrEmpty()) return null
                priceHistoryData = items.map { it.toModel(dateConverter) }
            }
            SectionType.near -> {
                val items = (data as? List<LinkedTreeMap<*, *>>)?.map { it.toJson(gson).let { gson.fromJson(it, NearDto::class.java) } }
                if (items.isNullOrEmpty()) return null
                nearData = items.map { it.toModel() }
            }
            SectionType.contacts -> {
                (data as LinkedTreeMap<*, *>).let {
                    sellerData = gson.toJson(it).let {
                        gson.fromJson(it, SellerDto::class.java)?.toModel(dateConverter)
                    }
                }
            }
            SectionType.newbuilding -> {
                (data as LinkedTreeMap<*, *>).let {
                    newBuildingData = gson.toJson(it).let {
                        gson.fromJson(it, NewBuildingDto::class.java)?.toModel()
                    }
                }
            }
            SectionType.tags -> {
                // The cast checks only that the payload is a list; element types are not checked
                // here.
                tagsData = data as List<List<String>>
            }
            SectionType.`object` -> {
                // Kept mutable because splitAdditionalValues removes rows from this very list.
                objectData = data as MutableList<List<String>>
            }
            SectionType.developer -> {
                (data as LinkedTreeMap<*, *>).let {
                    developerData = gson.toJson(it).let {
                        gson.fromJson(it, DeveloperDto::class.java)?.toModel(dateConverter)
                    }
                }
            }
            SectionType.building -> {
                // Mutable for the same reason as objectData: both building splits remove rows from
                // it.
                buildingData = data as MutableList<List<String>>
            }
            SectionType.status -> {
                (data as List<List<Any>>?)?.run {
                    if (isNullOrEmpty()) return null

                    statusData = map { it.map(Any?::toDisplayText) }
                }
            }
            SectionType.statistics -> {
                statisticData = data as MutableList<List<String>>
            }
            SectionType.properties -> {
                propertiesData = data as List<List<String>>
            }
            else -> {}
        }

        // These run for every section but find rows only when the object or building table is set.
        // Both building calls work on the same list, each taking out its own key row, so the table
        // handed to Block keeps neither row.
        additionalValues = splitAdditionalValues(additionalKey, objectData)
        additionalBuildingValues = splitAdditionalValues(additionalKey, buildingData)
        conditionsBuildingValues = splitAdditionalValues(conditionsKey, buildingData)


        // A missing title becomes an empty string. Every field is copied, so those belonging to
        // other sections stay null.
        return Block(title ?: "", sectionType).apply {
            this.header = headerData
            this.location = locationData
            this.description = descriptionData
            this.distance = distanceData
            this.seller = sellerData
            this.developer = developerData
            this.similar = similarData
            this.priceHistory = priceHistoryData
            this.near = nearData
            this.districtsRate = districtsRateData
            this.images = imagesData
            this.newBuilding = newBuildingData
            this.properties = propertiesData
            `object` = objectData
            building = buildingData
            status = statusData
            statistic = statisticData
            tags = tagsData
            additional = additionalValues
            additionalBuilding = additionalBuildingValues
            conditionsBuilding = conditionsBuildingValues
        }
    }

    /** Removes the row keyed by [splitKey] from [values] and returns its non-empty comma-separated entries. */
    private fun splitAdditionalValues(splitKey: String, values: MutableList<List<String>>?): List<String>? {
        values?.apply {
            // Every row checked must have a first element, and the matching row a second. Only the
            // first matching row is taken.
            val additionalIndex = indexOfFirst { it[0] == splitKey }
            if (additionalIndex >= 0) {
                // E.g. a row [additionalKey, "a, , b "] gives ["a", "b"], and the row is then
                // removed from the table.
                val arr = values[additionalIndex][1].split(",").map { it.trim() }.filter { it.isNotEmpty() }
                removeAt(additionalIndex)
                return arr
            }
        }
        return null
    }

    companion object {
        /**
         * Matched exactly against the first cell of object and building rows.
         */
        const val additionalKey = "Дополнительно"
        const val conditionsKey = "Условия"
    }

}

// Numbers become their integer text, ISO 8601 date strings become "dd MMMM" in Russian, other strings stay as they are
internal fun Any?.toDisplayText(): String {

	// For text that isn't an ISO 8601 date, ISO8601Utils.parse throws ParseException, and that
	// branch returns the string unchanged. Numbers are truncated toward zero, so -2.9 gives "-2".
	return when (this) {
		is Number -> this.toInt().toString()
		is String -> {
			try {
				SimpleDateFormat("dd MMMM", Locale("ru")).format(ISO8601Utils.parse(this, ParsePosition(0)))
			} catch (e: ParseException) {
				this
			}
		}
		null -> ""
		else -> ""
	}
}
