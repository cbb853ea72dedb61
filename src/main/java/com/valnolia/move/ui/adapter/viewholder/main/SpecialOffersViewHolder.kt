/*
 * Shows the special offers of a main-list row as a horizontal carousel, with a loading spinner
 * while the offer list is empty. The nested RecyclerView uses the pool passed in, so carousel item
 * views can be recycled across rows. On each bind, emptiness decides whether the spinner or the
 * list is visible, and then the adapter's items are replaced.
 */
package com.valnolia.move.ui.adapter.viewholder.main

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.data.model.main.SpecialOffers
import com.valnolia.move.ui.adapter.MainListAdapter
import com.valnolia.move.ui.adapter.SearchListAdapter

class SpecialOffersViewHolder(
    view: View,
    pool: RecyclerView.RecycledViewPool,
    private val specialOffersListener: MainListAdapter.SpecialOffersListener
) : RecyclerView.ViewHolder(view) {
    private val searchListAdapter: SearchListAdapter by lazy {
        SearchListAdapter(
            openLink = specialOffersListener::openUrl,
            makeCall = specialOffersListener::makeCall,
            searchItemMode = SearchListAdapter.SearchItemMode.Horizontal
        )
    }
    private val layoutManager by lazy {
        LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false).apply {
            // When the outer list prefetches this row, up to five carousel items are built ahead
            // of time.
            initialPrefetchItemCount = 5
        }
    }

    init {

        itemView.findViewById<RecyclerView>(R.id.list).apply {
            setRecycledViewPool(pool)
            layoutManager = this@SpecialOffersViewHolder.layoutManager
            adapter = searchListAdapter
        }
    }

    fun bind(model: SpecialOffers) {
        // An empty list is treated as still loading.
        if (model.list.isEmpty()) {
            itemView.findViewById<ContentLoadingProgressBar>(R.id.loading).show()
        } else {
            itemView.findViewById<ContentLoadingProgressBar>(R.id.loading).hide()
        }

        // Invisible keeps the list's layout space, so the row height does not jump when offers
        // arrive.
        itemView.findViewById<RecyclerView>(R.id.list).isInvisible = model.list.isEmpty()

        // Setting items even when the list is empty clears offers left from a recycled row.
        searchListAdapter.setItems(model.list.toMutableList())
    }
}
