/*
 * Displays a section title in the filter list by copying the component's caption into the caption
 * text view; it holds no state and handles no input.
 */
package com.valnolia.move.ui.adapter.viewholder.filter

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.valnolia.move.R
import com.valnolia.move.data.model.filter.Component

class HeaderViewHolder(view: View): RecyclerView.ViewHolder(view) {
    fun bind(component: Component){
        itemView.findViewById<AppCompatTextView>(R.id.caption).text = component.caption
    }
}
