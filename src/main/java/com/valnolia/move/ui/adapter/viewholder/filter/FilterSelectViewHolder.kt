/*
 * Shows a filter choice as its caption plus the label of its stored value. A tap opens a
 * bottom-sheet list of the component's dictionary entries. The chosen entry's value is written
 * under the component key, and choosing the value already stored removes it instead.
 * updateComponents runs afterwards so the list can redraw with the new label.
 */
package com.valnolia.move.ui.adapter.viewholder.filter

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.valnolia.move.R
import com.valnolia.move.application.extension.toInt
import com.valnolia.move.data.model.filter.Component
import com.valnolia.move.data.util.FilterStorage
import com.valnolia.move.ui.utils.BottomSheetDialogFactory

class FilterSelectViewHolder(
    view: View,
    val filterStorage: FilterStorage,
    val updateComponents: () -> Unit
) : RecyclerView.ViewHolder(view) {

    fun bind(component: Component, context: Context) {
        itemView.findViewById<AppCompatTextView>(R.id.caption).text = component.caption
        itemView.findViewById<AppCompatTextView>(R.id.label).text = getComponentLabel(component)

        itemView.setOnClickListener {
            // A tap does nothing when dictionaries is null or empty.
            val dictionaries = component.dictionaries?.toList() ?: return@setOnClickListener

            if (dictionaries.isEmpty()) {
                return@setOnClickListener
            }

            // An unset key is compared as -1, and when no entry matches, indexOfFirst gives -1, so
            // nothing is pre-checked.
            val selectedIndex =
                dictionaries.indexOfFirst {
                    it.value == (filterStorage.get(component.key).toInt() ?: -1)
                }

            BottomSheetDialogFactory.createCheckedFromList(
                context,
                dictionaries.map { it.label },
                selectedIndex
            ) { index ->
                val value = dictionaries[index].value

                // Selecting the current value again clears it
                if(filterStorage.get(component.key).toInt() == value) {
                    filterStorage.removeValue(component.key)
                } else {
                    filterStorage.set(component.key, value)
                }

                updateComponents()
            }.show()
        }
    }

    /**
     * Returns null when no entry matches, which leaves the label empty; like the click handler, an
     * unset key is looked up as -1.
     */
    private fun getComponentLabel(component: Component): String? {
        val storedValue = filterStorage.get(component.key).toInt() ?: -1

        val dictionaryItem = component.dictionaries?.find { it.value == storedValue }
        return dictionaryItem?.label
    }

}
