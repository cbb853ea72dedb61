/*
 * One dictionary entry: numeric value, display label and optional category id.
 */
package com.valnolia.move.data.model.filter

data class ComponentValueModel(
    var value: Int,
    val label: String,
    val categoryId: Int?
)
