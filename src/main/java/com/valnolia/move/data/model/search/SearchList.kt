/*
 * Groups listings and advertisements separately, together with a reported total count.
 */
package com.valnolia.move.data.model.search

data class SearchList(
    val totalCount: Int,
    val items: List<SearchItem>,
    val ads: List<Advertisement>
)
