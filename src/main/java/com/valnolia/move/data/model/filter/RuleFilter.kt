/*
 * Holds one nullable integer each for bargain, category, subcategory and region code.
 */
package com.valnolia.move.data.model.filter

data class RuleFilter(
    val bargain: Int?,
    val category: Int?,
    val subcategory: Int?,
    val regionCode: Int?,
)
