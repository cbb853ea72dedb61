/*
 * Shows a titled tag list that collapses and expands when any part of the row is tapped, and turns
 * the indicator arrow to match. Whether the list is open is known only from its visibility, and
 * bind never resets it, so a recycled holder keeps the open or closed state of its previous item.
 */
package com.valnolia.move.ui.adapter.viewholder.`object`

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.application.extension.collapse
import com.valnolia.move.application.extension.expand
import com.valnolia.move.application.extension.setItemDecoration
import com.valnolia.move.data.model.`object`.TagItem
import com.valnolia.move.ui.adapter.TagsAdapter

class StatisticViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    init {
        itemView.setOnClickListener {
            // Any visibility other than VISIBLE, such as GONE, counts as collapsed, so the next
            // tap expands the list.
            if (itemView.findViewById<RecyclerView>(R.id.list).visibility == View.VISIBLE) {
                itemView.findViewById<RecyclerView>(R.id.list).collapse()
                // 0 degrees is the arrow's collapsed angle and 180 degrees its expanded one.
                itemView.findViewById<AppCompatImageView>(R.id.expandIndicator).animate().rotation(0F).start()
            } else {
                itemView.findViewById<RecyclerView>(R.id.list).expand()
                itemView.findViewById<AppCompatImageView>(R.id.expandIndicator).animate().rotation(180F).start()
            }
        }
    }

    fun bind(title: String, list: List<TagItem>) {
        itemView.findViewById<AppCompatTextView>(R.id.title).text = title
        // A rebound holder replaces the divider of its previous bind.
        itemView.findViewById<RecyclerView>(R.id.list).setItemDecoration(DividerItemDecoration(itemView.context, LinearLayoutManager.VERTICAL))
        itemView.findViewById<RecyclerView>(R.id.list).adapter = TagsAdapter(list)
    }
}
