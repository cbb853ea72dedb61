/*
 * Holds a tag title and description, with an optional image id that defaults to null.
 */
package com.valnolia.move.data.model.`object`

data class TagItem(
    val title: String,
    val description: String,
    val imageResId: Int? = null
)
