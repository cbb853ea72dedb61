/*
 * Holds data for one filter component: its position picks a bargain choice, and the "category"
 * entry of values picks a CategoryType.
 */
package com.valnolia.move.data.model.filter

data class CategoryComponent(
    val caption: String,
    val placeholder: String,
    val title: String,
    val values: Map<String, Int>,
    val position: Int,
    val order: Int
) {
    /**
     * Positions outside 1 to 3 throw IllegalArgumentException.
     */
    fun getBargainUI(): BargainUIType = when (position) {
        1 -> BargainUIType.selling
        2 -> BargainUIType.rent
        3 -> BargainUIType.rentDaily
        else -> throw IllegalArgumentException("Invalid or empty position[${position}]")
    }

    fun getCategoryType(): CategoryType? {
        CategoryType.values().forEach {
            val category = it.category
            // For example, values["category"] = 2 gives houses, while a missing key or an unknown
            // code gives null.
            if (category == values["category"]) {
                return it
            }
        }
        return null
    }
}
