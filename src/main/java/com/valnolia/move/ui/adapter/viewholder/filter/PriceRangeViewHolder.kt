/*
 * Binds a price-range filter row whose from/to fields edit the bounds of the price type stored in
 * FilterStorage, either total or per-square. bind reads the stored type and marks the matching
 * toggle as selected. It looks up that type's entry in the component, fills both fields from
 * storage, and attaches watchers that write typed integers back under the entry's from and to
 * names. A tap on a toggle only stores the new type and calls updateComponents.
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
import com.valnolia.move.data.model.filter.PriceByType
import com.valnolia.move.data.util.FilterStorage

class PriceRangeViewHolder(
    view: View,
    private val filterStorage: FilterStorage,
    private val updateComponents: () -> Unit
) : RecyclerView.ViewHolder(view) {
    /**
     * These hold the last attached watchers so the next bind on a recycled view can detach exactly
     * those before adding new ones.
     */
    private var rangeFromWatcher: TextWatcher? = null
    private var rangeToWatcher: TextWatcher? = null

    fun bind(component: Component) {
        if (component.getPriceTypes().isNotEmpty()) {
            val priceByType = filterStorage.getPriceBy()

            // For any stored type other than byTotal or bySquare, the else branch leaves both
            // toggles as the previous bind set them.
            when(priceByType) {
                PriceByType.byTotal -> {
                    itemView.findViewById<AppCompatTextView>(R.id.priceNormal).isSelected = true
                    itemView.findViewById<AppCompatTextView>(R.id.priceSquare).isSelected = false
                }

                PriceByType.bySquare -> {
                    itemView.findViewById<AppCompatTextView>(R.id.priceNormal).isSelected = false
                    itemView.findViewById<AppCompatTextView>(R.id.priceSquare).isSelected = true
                }

                else -> {}
            }

            // If the component has no entry for the stored type, nothing below runs: the fields
            // keep their old text and watchers, and the toggles get no click listeners.
            component.getPriceTypes()[priceByType]?.apply {
                // Detaching first stops the old watchers from firing on the setText calls below
                // and writing into the keys of whatever was bound before.
                itemView.findViewById<AppCompatEditText>(R.id.rangeFrom).removeTextChangedListener(rangeFromWatcher)
                itemView.findViewById<AppCompatEditText>(R.id.rangeTo).removeTextChangedListener(rangeToWatcher)

                // A stored value that converts to null becomes setText(null), which shows an empty
                // field.
                itemView.findViewById<AppCompatEditText>(R.id.rangeFrom).setText(filterStorage.get(from.name).toInt()?.toString())
                itemView.findViewById<AppCompatEditText>(R.id.rangeTo).setText(filterStorage.get(to.name).toInt()?.toString())

                itemView.findViewById<AppCompatEditText>(R.id.rangeFrom).addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        // Clearing the field removes the key instead of storing zero, so an empty
                        // box means no bound.
                        if (!s.isNullOrEmpty()) {
                            filterStorage[from.name] = s.toString().toInt()
                        } else {
                            filterStorage.removeValue(from.name)
                        }
                    }
                }.apply { rangeFromWatcher = this })

                itemView.findViewById<AppCompatEditText>(R.id.rangeTo).addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        if (!s.isNullOrEmpty()) {
                            filterStorage[to.name] = s.toString().toInt()
                        } else {
                            filterStorage.removeValue(to.name)
                        }
                    }
                }.apply { rangeToWatcher = this })

                // Only the stored type changes here. The fields, watchers and toggle states stay
                // as they are until bind runs again, so updateComponents is called after
                // setPriceBy.
                itemView.findViewById<AppCompatTextView>(R.id.priceNormal).setOnClickListener {
                    filterStorage.setPriceBy(PriceByType.byTotal)
                    updateComponents()
                }

                itemView.findViewById<AppCompatTextView>(R.id.priceSquare).setOnClickListener {
                    filterStorage.setPriceBy(PriceByType.bySquare)
                    updateComponents()
                }
            }
        }
    }
}
