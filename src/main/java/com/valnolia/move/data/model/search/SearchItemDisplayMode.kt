/*
 * Lists the two modes in which a search item can be displayed.
 */
package com.valnolia.move.data.model.search

enum class SearchItemDisplayMode {
    Viewed,
    Called
}
