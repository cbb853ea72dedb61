/*
 * Serializable base for map points that holds mutable longitude and latitude, compares by value
 * and converts to a MapKit geometry point.
 */
package com.valnolia.move.data.model.map

import java.io.Serializable

abstract class AbstractPoint : Serializable {

    /**
     * Both coordinates default to 0.0, so a new point sits at zero until it is assigned.
     */
    var lng: Double = 0.0
    var lat: Double = 0.0

    /**
     * Equality depends only on lng and lat; equal points have equal hash codes.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // Any subclass is accepted, so a Cluster and a MapIcons at the same coordinates are equal.
        other !is AbstractPoint -> false
        else -> hashCode() == other.hashCode() && lng == other.lng && lat == other.lat
    }

    override fun hashCode(): Int {
        // Mixes both coordinates with the factor 31, so points with equal lng and lat always get
        // the same hash.
        var result = lng.hashCode()
        result = 31 * result + lat.hashCode()
        return result
    }

    fun toPoint(): com.yandex.mapkit.geometry.Point {
        // The MapKit constructor takes latitude first, which is the reverse of the order the
        // fields are declared in.
        return com.yandex.mapkit.geometry.Point(lat, lng)
    }
}
