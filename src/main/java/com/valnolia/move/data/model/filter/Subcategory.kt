/*
 * Pairs a label and a nullable categoryId with an integer value.
 */
package com.valnolia.move.data.model.filter

data class Subcategory(
    var value: Int,
    val label: String,
    val categoryId: Int?,
)
