/*
 * Geographic options nested in FilterConfig: integer country list, places, and search URL
 * settings.
 */
package com.valnolia.move.data.model.filter

data class GeoModalOptions(
    val countries: List<Int>,
    val places: Places,
    val searchUrl: String,
    val searchPlaceholder: String,
    val fastLinks: Boolean
)
