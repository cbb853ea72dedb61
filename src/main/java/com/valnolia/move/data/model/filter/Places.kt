/*
 * Holds eight boolean flags for kinds of place, each of which can be set to true or false
 * independently of the others.
 */
package com.valnolia.move.data.model.filter

data class Places(
    val cities: Boolean,
    val districts: Boolean,
    val counties: Boolean,
    val stations: Boolean,
    val stationMCC: Boolean,
    val roads: Boolean,
    val centralCity: Boolean,
    val streets: Boolean,
)
