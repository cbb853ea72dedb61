/*
 * Shows a recently viewed row that holds a horizontal nested list. All of the nested adapter's
 * callbacks come from the row listener, and its item views come from a recycled view pool passed
 * in by the caller. bind swaps in the model's items.
 */
package com.valnolia.move.ui.adapter.viewholder.main

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.application.extension.disableAnimation
import com.valnolia.move.data.model.main.RecentlyViewed
import com.valnolia.move.ui.adapter.MainListAdapter
import com.valnolia.move.ui.adapter.SearchListAdapter

class RecentlyViewedViewHolder(
    view: View,
    pool: RecyclerView.RecycledViewPool,
    recentlyViewedListener: MainListAdapter.RecentlyViewedListener
) : RecyclerView.ViewHolder(view) {

    /**
     * Lazy, but init touches it, so it is built together with the holder.
     */
    private val searchListAdapter: SearchListAdapter by lazy {
        SearchListAdapter(isFavorite = recentlyViewedListener::isFavorite,
            isViewed = recentlyViewedListener::isViewed,
            favoritesClick = recentlyViewedListener::favoritesClick,
            openObjectCard = recentlyViewedListener::openObjectCard,
            searchItemMode = SearchListAdapter.SearchItemMode.Horizontal
        )
    }

    private val layoutManager: LinearLayoutManager by lazy {
        val layoutManager = LinearLayoutManager(view.context,
            RecyclerView.HORIZONTAL, false)

        // When the parent list prefetches this row, five nested items are laid out ahead of time.
        layoutManager.initialPrefetchItemCount = 5
        layoutManager
    }

    init {
        itemView.findViewById<AppCompatTextView>(R.id.showAll).setOnClickListener {
            recentlyViewedListener.moreClick()
        }

        itemView.findViewById<RecyclerView>(R.id.list).disableAnimation()
        // The caller supplies the pool, so rows can reuse each other's nested item views.
        itemView.findViewById<RecyclerView>(R.id.list).setRecycledViewPool(pool)
        itemView.findViewById<RecyclerView>(R.id.list).layoutManager = layoutManager
        itemView.findViewById<RecyclerView>(R.id.list).adapter = searchListAdapter
    }

    fun bind(model: RecentlyViewed) {
        // toMutableList hands the adapter a fresh copy instead of the model's own list.
        searchListAdapter.setItems(model.list.toMutableList())
    }
}
