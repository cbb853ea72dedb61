/*
 * Binds a filter component as a single-choice row of subcategory chips. It reads the current value
 * and category from FilterStorage, keeps only the dictionary entries for that category, and
 * preselects the entry whose value matches. A click writes the chosen entry's value back to
 * storage, then calls updateComponents.
 */
package com.valnolia.move.ui.adapter.viewholder.filter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.valnolia.move.R
import com.valnolia.move.application.extension.toInt
import com.valnolia.move.data.model.filter.CategoryType
import com.valnolia.move.data.model.filter.Component
import com.valnolia.move.data.model.filter.ComponentValueModel
import com.valnolia.move.data.util.FilterStorage
import com.google.android.flexbox.FlexboxLayout

class SelectSubcategoriesViewHolder(
    view: View,
    private val filterStorage: FilterStorage,
    private val updateComponents: () -> Unit
) : SelectableGridViewHolder(view) {
    fun bind(component: Component) = with(itemView) {
        findViewById<AppCompatTextView>(R.id.caption).text = component.caption

        // When toInt yields null for the stored value, the component default is tried, then 0.
        val value = filterStorage.get(component.key)
            .toInt() ?: component.defaultValue.toInt() ?: 0
        val categoryId = filterStorage.getCategoryId() ?: CategoryType.flats.category
        // Null dictionaries become an empty list, so the container is left with no chips.
        val dictionaries: List<ComponentValueModel> = component.dictionaries
            ?.filter { dictionary -> dictionary.categoryId == categoryId }
            .orEmpty()

        // This is -1 when no entry matches, for example a value of 0 with no entry of value 0, and
        // then no chip starts selected.
        val selectedIndex = dictionaries.indexOfFirst { dictionary -> value == dictionary.value }

        addTextViewsToContainer(
            findViewById<FlexboxLayout>(R.id.container),
            dictionaries.map { dictionary -> dictionary.label },
            if (selectedIndex == -1) emptyList() else listOf(selectedIndex),
            SelectionMode.Single
        ) { index ->
            filterStorage.set(component.key, dictionaries[index].value)
            updateComponents()
        }
    }
}
