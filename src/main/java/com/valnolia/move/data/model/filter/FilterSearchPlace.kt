/*
 * Pairs a place title with a URI string, both read-only.
 */
package com.valnolia.move.data.model.filter

class FilterSearchPlace(
        val title: String,
        val uri: String,
)
