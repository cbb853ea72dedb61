/*
 * Renders categories as a single-choice caption grid and keeps filter storage in step with the
 * choice. On a tap it swaps the stored keys of the previously active category for the tapped
 * category's pairs, then calls updateCategory and updateComponents.
 */
package com.valnolia.move.ui.adapter.viewholder.filter

import android.view.View

import com.valnolia.move.R
import com.valnolia.move.application.extension.toInt
import com.valnolia.move.data.model.filter.CategoryComponent
import com.valnolia.move.data.util.FilterStorage
import com.google.android.flexbox.FlexboxLayout

class BargainViewHolder(
    view: View,
    private val filterStorage: FilterStorage,
    private val updateCategory: (CategoryComponent) -> Unit,
    private val updateComponents: () -> Unit
) : SelectableGridViewHolder(view) {

    fun bind(categories: List<CategoryComponent>) {
        val selected = getSelectedCategoryIndex(categories)
        addTextViewsToContainer(
            itemView.findViewById<FlexboxLayout>(R.id.container),
            categories.map { it.caption },
            listOf(selected),
            SelectionMode.Single
        ) { index ->
            categories[selected].values.forEach { filterStorage.removeValue(it.key) }
            categories[index].values.forEach { filterStorage.set(it.key, it.value) }

            updateCategory(categories[index])
            updateComponents()
        }
    }

    // Picks the category whose values match the stored filter the most; falls back to the first one.
    private fun getSelectedCategoryIndex(categories: List<CategoryComponent>): Int {
        val selectedValues =
            categories.mapIndexed { index, category ->
                val values = category.values.filter { filterStorage.get(it.key).toInt() == it.value }
                index to values
            }

        // Ties keep the earlier index, so match counts 1, 2, 2 give index 1, and when nothing
        // matches every count is zero and index 0 wins.
        val maxSelected = selectedValues.maxByOrNull { it.second.size }
        return maxSelected?.first ?: 0
    }

}
