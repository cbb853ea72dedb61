/*
 * Holds one map response as Gson parses it through the SerializedName keys, and converts it into
 * the MapObject model. Any of the six object lists may be absent from the payload, so each is
 * nullable here and is replaced by an empty list on conversion.
 */
package com.valnolia.move.data.network.dto

import com.valnolia.move.data.model.map.Advert
import com.valnolia.move.data.model.map.Cluster
import com.valnolia.move.data.model.map.MapObject
import com.valnolia.move.data.model.map.MultiPlace
import com.valnolia.move.data.model.map.NewBuilding
import com.valnolia.move.data.model.map.Point
import com.valnolia.move.data.model.map.SinglePlace
import com.google.gson.annotations.SerializedName

/**
 * Map Objects on Map
 */
data class MapObjectDto (
        @SerializedName("request_id")
        var requestId: Long,

        @SerializedName("total_count")
        var totalCount: Int,

        @SerializedName("clusters")
        var clusters: ArrayList<Cluster>?,

        @SerializedName("points")
        var points: ArrayList<Point>?,

        @SerializedName("multiplaces")
        var multiPlaces: ArrayList<MultiPlace>?,

        @SerializedName("singleplaces")
        var singlePlaces: ArrayList<SinglePlace>?,

        @SerializedName("novostroyki")
        var novostroyki: ArrayList<NewBuilding>?,

        @SerializedName("ads")
        var ads: ArrayList<Advert>?
) {

    /**
     * Passes requestId and totalCount through unchanged. Each null list becomes a new empty
     * ArrayList, so MapObject never receives null. A non-null list is handed over as the same
     * instance, not a copy.
     */
    fun toModel(): MapObject {
        return MapObject(
                requestId,
                totalCount,
                clusters ?: arrayListOf(),
                points ?: arrayListOf(),
                multiPlaces ?: arrayListOf(),
                singlePlaces ?: arrayListOf(),
                novostroyki ?: arrayListOf(),
                ads ?: arrayListOf()
        )
    }
}
