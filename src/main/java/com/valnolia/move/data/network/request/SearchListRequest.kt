/*
 * Holds search-list query parameters; each field is nullable, so any of them may be left unset.
 */
package com.valnolia.move.data.network.request

class SearchListRequest(
    val zoom: Int?,
    val category: Int?,
    val lat: Double?,
    val lng: Double?,
    val limit: Int?,
    val page: Int?,
    val rooms: List<Int>?,
    val bargain: Int?,
    val new_flat: Int?
)
