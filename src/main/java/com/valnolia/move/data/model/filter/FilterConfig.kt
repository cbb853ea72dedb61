/*
 * Holds the filterConfig section. Gson fills it by matching JSON keys to field names.
 */
package com.valnolia.move.data.model.filter

data class FilterConfig(
    val caption: String,

    val advancedParams: List<String>,
    val showSubscribeBlock: Boolean,

    val children: List<Children>,
    val geoModalOptions: GeoModalOptions,
    val linkGenerator: String,
    val order: Int
)
