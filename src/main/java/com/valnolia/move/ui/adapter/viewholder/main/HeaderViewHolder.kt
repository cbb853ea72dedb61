/*
 * Shows a header row: a tap anywhere on the item view calls the supplied callback, and bind puts
 * the model's place title into the text view.
 */
package com.valnolia.move.ui.adapter.viewholder.main

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.data.model.main.Header

class HeaderViewHolder(
    view: View,
    private val onClick: () -> Unit
) : RecyclerView.ViewHolder(view) {

    init {
        // Set once when the holder is built, so rebinding never adds more listeners.
        itemView.setOnClickListener {
            onClick()
        }
    }

    fun bind(model: Header) {
        itemView.findViewById<AppCompatTextView>(R.id.place).text = model.place.title
    }
}
