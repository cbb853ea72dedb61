/*
 * Binds a numeric from/to filter row with a caption and a description built from the stored filter
 * values. When the component has ranges, both fields are filled from FilterStorage under the
 * range's from and to names. Each edit writes the integer back, or removes the key when the field
 * is empty, and then recomputes the description.
 */
package com.valnolia.move.ui.adapter.viewholder.filter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.application.extension.toInt
import com.valnolia.move.data.model.filter.Component
import com.valnolia.move.data.model.filter.ComponentRange
import com.valnolia.move.data.util.FilterStorage

class RangesViewHolder(
    view: View,
    private val filterStorage: FilterStorage
) : RecyclerView.ViewHolder(view) {
    /**
     * These remember the watchers attached by the last bind so the next bind can detach them
     * before the view is reused.
     */
    private var rangeFromWatcher: TextWatcher? = null
    private var rangeToWatcher: TextWatcher? = null

    fun bind(component: Component) {
        itemView.findViewById<AppCompatTextView>(R.id.caption).text = component.caption

        // When ranges is null, only the caption is refreshed. The description, fields and watchers
        // keep whatever the previous bind left.
        component.ranges?.let { range ->
            updateDescription(range)

            // Removing the old watchers first means the setText calls below cannot make them write
            // into the previously bound range's keys.
            itemView.findViewById<AppCompatEditText>(R.id.rangeFrom).removeTextChangedListener(rangeFromWatcher)
            itemView.findViewById<AppCompatEditText>(R.id.rangeTo).removeTextChangedListener(rangeToWatcher)

            itemView.findViewById<AppCompatEditText>(R.id.rangeFrom).setText(filterStorage.get(range.from.name).toInt()?.toString())
            itemView.findViewById<AppCompatEditText>(R.id.rangeTo).setText(filterStorage.get(range.to.name).toInt()?.toString())

            itemView.findViewById<AppCompatEditText>(R.id.rangeFrom).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) {
                        filterStorage.removeValue(range.from.name)
                    } else {
                        filterStorage[range.from.name] = s.toString().toInt()
                    }
                    // This runs after the storage write so viewDescription sees the value just
                    // typed. For example, clearing rangeFrom removes its key before the text is
                    // rebuilt.
                    updateDescription(range)
                }
            }.apply { rangeFromWatcher = this })

            itemView.findViewById<AppCompatEditText>(R.id.rangeTo).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) {
                        filterStorage.removeValue(range.to.name)
                    } else {
                        filterStorage[range.to.name] = s.toString().toInt()
                    }
                    updateDescription(range)
                }
            }.apply { rangeToWatcher = this })
        }
    }

    private fun updateDescription(range: ComponentRange) {
        itemView.findViewById<AppCompatTextView>(R.id.description).text = range.viewDescription(filterStorage)
    }
}
