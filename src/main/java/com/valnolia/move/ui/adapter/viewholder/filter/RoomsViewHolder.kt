/*
 * Binds a multi-select row of room-count chips whose selection is stored as a list of integers
 * under the component's key. bind turns the stored numbers into chip indexes and passes the labels
 * and indexes to the base class's grid builder. On each change it writes back the values of the
 * selected chips, or null when none are selected, and then calls updateComponents.
 */
package com.valnolia.move.ui.adapter.viewholder.filter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.valnolia.move.R
import com.valnolia.move.application.extension.toInt
import com.valnolia.move.data.model.filter.Component
import com.valnolia.move.data.util.FilterStorage
import com.google.android.flexbox.FlexboxLayout

class RoomsViewHolder(
    view: View,
    private val filterStorage: FilterStorage,
    private val updateComponents: () -> Unit
) : SelectableGridViewHolder(view) {

    /**
     * Labels and values are matched by position, since mapOf keeps insertion order. Index 0 is
     * "Студия" with value -1, and index 4 is "4+" with value 4.
     */
    private val displayValues = mapOf<String, Int>(
        "Студия" to -1,
        "1" to 1,
        "2" to 2,
        "3" to 3,
        "4+" to 4
    )

    fun bind(component: Component) {
        // A missing or non-list stored value gives no selection. For example, stored [1, 3] gives
        // indexes [1, 3], and stored [-1] gives [0].
        val selectedValues = (filterStorage[component.key] as? List<*>)?.map { it.toInt()!! } ?: listOf()
        val selectedIndexes = displayValues.values.mapIndexedNotNull { index, value -> if (selectedValues.contains(value)) index else null }

        itemView.findViewById<AppCompatTextView>(R.id.caption).text = component.caption

        addTextViewsToContainer(
            itemView.findViewById<FlexboxLayout>(R.id.container),
            displayValues.keys.toList(),
            selectedIndexes,
            SelectionMode.Multi
        ) {
            // Reads the holder's current selection, not the initial one captured above
            filterStorage[component.key] =
                if (this@RoomsViewHolder.selectedIndexes.isEmpty()) null
                else displayValues.values.filterIndexed { index, _ -> this@RoomsViewHolder.selectedIndexes.contains(index) }

            updateComponents()
        }
    }
}
