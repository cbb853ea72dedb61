/*
 * Binds one on/off filter option to a switch, reading its state from filter storage and writing it
 * back on each tap.
 */
package com.valnolia.move.ui.adapter.viewholder.filter

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.valnolia.move.R
import com.valnolia.move.application.extension.toBoolean
import com.valnolia.move.application.extension.toInt
import com.valnolia.move.data.model.filter.Component
import com.valnolia.move.data.util.FilterStorage

class CheckboxViewHolder(
    view: View,
    private val filterStorage: FilterStorage,
    private val updateComponents: () -> Unit
) : RecyclerView.ViewHolder(view) {

    fun bind(component: Component) {
        itemView.findViewById<AppCompatTextView>(R.id.caption).text = component.caption
        // State comes from the stored value, else the component default, else off, so an unset key
        // shows the default.
        itemView.findViewById<SwitchCompat>(R.id.state).isChecked =
            filterStorage.get(component.key).toInt()?.toBoolean()
                ?: component.defaultValue.toInt()?.toBoolean()
                        ?: false
        itemView.findViewById<SwitchCompat>(R.id.state).setOnClickListener {
            // The switch has already toggled when the click listener runs, so isChecked is the new
            // state and is stored as an Int.
            filterStorage.set(component.key, itemView.findViewById<SwitchCompat>(R.id.state).isChecked.toInt())

            // Keys in excludedParams are removed whether the switch was turned on or off.
            component.excludedParams?.forEach { excludedParam ->
                filterStorage.removeValue(excludedParam)
            }

            // Called last so the refresh sees both the stored state and the removals.
            updateComponents()
        }
    }

}
