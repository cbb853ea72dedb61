/*
 * Shows a horizontal strip of search results inside an outer list, with one SearchListAdapter per
 * holder that each bind only refills with new items. The open, favorite and viewed callbacks go
 * straight to that adapter, and the strip takes its item views from a pool the caller passes in.
 */
package com.valnolia.move.ui.adapter.viewholder.`object`

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.application.extension.disableAnimation
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.ui.adapter.SearchListAdapter

class SimilarViewHolder(view: View,
                        private val openObjectCard: (searchItem: SearchItem) -> Unit,
                        private val favoritesClick: (id: Long, isActive: Boolean) -> Unit,
                        private val isFavorite: (id: Long) -> Boolean,
                        private val isViewed: (id: Long) -> Boolean,
                        pool: RecyclerView.RecycledViewPool
) : RecyclerView.ViewHolder(view) {

    private val searchListAdapter by lazy {
        SearchListAdapter(isFavorite, isViewed,
                favoritesClick = favoritesClick,
                openObjectCard = openObjectCard,
                searchItemMode = SearchListAdapter.SearchItemMode.Horizontal)
    }
    private val layoutManager by lazy {
        LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false).apply {
            // When the strip is about to scroll into view, the first five items are prefetched so
            // they are ready for the first frame.
            initialPrefetchItemCount = 5
        }
    }

    init {
        itemView.findViewById<RecyclerView>(R.id.list).disableAnimation()
        // A shared pool lets strips in different holders reuse each other's item views.
        itemView.findViewById<RecyclerView>(R.id.list).setRecycledViewPool(pool)
        itemView.findViewById<RecyclerView>(R.id.list).layoutManager = layoutManager
        itemView.findViewById<RecyclerView>(R.id.list).adapter = searchListAdapter
    }

    fun bind(list: List<SearchItem>) {
        searchListAdapter.setItems(list)
    }

}
