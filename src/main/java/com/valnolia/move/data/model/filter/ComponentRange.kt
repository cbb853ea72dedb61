/*
 * Pairs the lower and upper bound fields of a range filter. It turns the values currently held in
 * FilterStorage for those fields into a short Russian label.
 */
package com.valnolia.move.data.model.filter

import com.valnolia.move.application.extension.toInt
import com.valnolia.move.data.util.FilterStorage

data class ComponentRange(
    val from: ComponentRangeValueModel,
    val to: ComponentRangeValueModel,
) {
    /**
     * Looks up each bound by its key. For example, from 10 with to unset gives "от 10". If both
     * are unset, withoutRange is used when given; otherwise a fallback word is chosen from
     * from.name.
     */
    fun viewDescription(filter: FilterStorage, withoutRange: String? = null): String {
        val fromValue = filter.get(from.name).toInt()
        val toValue = filter.get(to.name).toInt()
        return when {
            fromValue != null && toValue != null -> "от $fromValue до $toValue"
            fromValue != null -> "от $fromValue"
            toValue != null -> "до $toValue"
            else -> withoutRange ?: withoutRangeText(from.name)
        }

    }

    /**
     * Maps the known min/max keys to a word meaning "any", with the word form differing per key.
     * Unknown keys give an empty string.
     */
    private fun withoutRangeText(key: String): String {
        return when (key) {
            "square_min", "square_max" -> "Любая"
            "price_min", "price_max" -> "Любая"
            "square_kitchen_min", "square_kitchen_max" -> "Любая"
            "square_live_min", "square_live_max" -> "Любая"
            "price_square_min", "price_square_max" -> "Любая"
            "floor_min", "floor_max" -> "Любой"
            "distance_min", "distance_max" -> "Любое"
            else -> ""
        }
    }
}
