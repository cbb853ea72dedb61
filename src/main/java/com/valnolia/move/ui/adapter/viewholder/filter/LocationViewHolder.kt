/*
 * Shows the title of the current filter place and passes taps to the openLocationSelect callback.
 */
package com.valnolia.move.ui.adapter.viewholder.filter

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.valnolia.move.R
import com.valnolia.move.data.model.filter.FilterPlace

class LocationViewHolder(
    view: View,
    private val getFilterPlace: () -> FilterPlace,
    private val openLocationSelect: () -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * The listener is set once at construction because it needs no bound data, so bind only
     * refreshes the title.
     */
    init {
        itemView.setOnClickListener {
            openLocationSelect()
        }
    }

    fun bind() {
        itemView.findViewById<AppCompatTextView>(R.id.location).text = getFilterPlace().title
    }
}
