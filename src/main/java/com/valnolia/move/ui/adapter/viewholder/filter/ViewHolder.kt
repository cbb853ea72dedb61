/*
 * Shows a component's caption and type as one line of text in the R.id.data view, and keeps no
 * state and sets no listeners.
 */
package com.valnolia.move.ui.adapter.viewholder.filter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.data.model.filter.Component

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(component: Component) = with(itemView) {
        findViewById<AppCompatTextView>(R.id.data).text = "caption = ${component.caption}, component = ${component.type}"
    }
}
