/*
 * Shows the saved searches of a main-list row as a vertical nested list and forwards clicks to the
 * listener. The constructor wires the "show all" view and the nested RecyclerView once, and bind
 * only swaps the adapter's data, so rebinding reuses the same adapter and layout manager.
 */
package com.valnolia.move.ui.adapter.viewholder.main

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.application.extension.disableAnimation
import com.valnolia.move.data.model.main.SavedSearches
import com.valnolia.move.ui.adapter.MainListAdapter
import com.valnolia.move.ui.adapter.SavedSearchAdapter

class SavedSearchesViewHolder(
    view: View,
    savedSearchesViewListener: MainListAdapter.SavedSearchesViewListener
) : RecyclerView.ViewHolder(view) {
    /**
     * Built on first access inside init. Item clicks go straight to the listener's onItemClick and
     * onItemMoreClick.
     */
    private val savedSearchAdapter by lazy {
        SavedSearchAdapter(
            itemView.context,
            savedSearchesViewListener::onItemClick,
            savedSearchesViewListener::onItemMoreClick
        )
    }
    /**
     * Each holder needs its own layout manager, because a layout manager can serve only one
     * RecyclerView.
     */
    private val layoutManager by lazy { LinearLayoutManager(view.context, RecyclerView.VERTICAL, false) }

    init {
        itemView.findViewById<AppCompatTextView>(R.id.showAll).setOnClickListener { savedSearchesViewListener.moreClick() }
        itemView.findViewById<RecyclerView>(R.id.list).disableAnimation()

        itemView.findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = this@SavedSearchesViewHolder.layoutManager
            adapter = savedSearchAdapter
        }
    }

    fun bind(model: SavedSearches) {
        // toMutableList always creates a new list, so the adapter never holds the model's own
        // list.
        savedSearchAdapter.setList(model.list.toMutableList())
    }
}
