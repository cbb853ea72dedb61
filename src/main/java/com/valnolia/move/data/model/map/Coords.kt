/*
 * Immutable serializable coordinate pair that Gson fills from the JSON keys lat and lng, and that
 * converts to the mutable Point.
 */
package com.valnolia.move.data.model.map

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Coords(
        @field:SerializedName("lat")
        val latitude: Double,
        @field:SerializedName("lng")
        val longitude: Double)
    : Serializable {

    /**
     * Builds a new Point on each call by copying latitude and longitude, so later changes to the
     * Point leave this Coords unchanged.
     */
    fun toPoint(): Point {
        val point = Point()
        point.lat = latitude
        point.lng = longitude

        return point
    }
}
