/*
 * Holds listings and ads mixed in one list under their common base type, plus a total count.
 */
package com.valnolia.move.data.model.search

data class SearchResult(
    val totalCount: Int,
    val items: List<SearchListItemSource>
)
