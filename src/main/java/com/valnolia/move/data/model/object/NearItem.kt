package com.valnolia.move.data.model.`object`

/**
 * One place of a Near group: its name and the distance to it, shown as a title and description.
 */
class NearItem(text: String, distance: String) {
    val title = text
    val description = distance
}
