/*
 * Gson-mapped latitude and longitude pair that toModel copies straight into a Coords model.
 */
package com.valnolia.move.data.network.dto

import com.valnolia.move.data.model.map.Coords
import com.google.gson.annotations.SerializedName

data class CoordsDto(@SerializedName("lat") val lat: Double, @SerializedName("lng") val lng: Double) {
    fun toModel(): Coords {
        return Coords(lat, lng)
    }
}
