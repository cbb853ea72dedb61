/*
 * Pairs a display title with the sort type it selects.
 */
package com.valnolia.move.data.model.search

data class SortMode(val title: String, val sort: SortType)
