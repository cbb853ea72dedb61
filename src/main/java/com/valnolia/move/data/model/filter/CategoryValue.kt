/*
 * Plain data holder for one category entry, typed by CategoryType.
 */
package com.valnolia.move.data.model.filter

data class CategoryValue(
    val id: CategoryType,
    val title: String,
    val path: String,
    val parent: Int,
    val nc: String,
    val gc: String,
    val ac: String
)
