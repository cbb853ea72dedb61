/*
 * Supplies the two static welcome pages, each a separate layout with nothing to bind.
 * getItemViewType maps positions 0 and 1 to two view types, and onCreateViewHolder maps those
 * types back to the matching layout, so each position gets its own page.
 */
package com.valnolia.move.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R

class WelcomePagesAdapter : RecyclerView.Adapter<WelcomePagesAdapter.ViewHolder>() {

    companion object {
        /**
         * PAGES_COUNT must match the positions handled in getItemViewType, because any other
         * position throws.
         */
        const val PAGES_COUNT = 2
        const val FIRST_PAGE_VIEW_TYPE = 1949
        const val SECOND_PAGE_VIEW_TYPE = 2991
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        FIRST_PAGE_VIEW_TYPE -> ViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.welcome_list_page_first, parent, false)
        )
        SECOND_PAGE_VIEW_TYPE -> ViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.welcome_list_page_second, parent, false)
        )
        else -> throw IllegalArgumentException("Invalid viewType[$viewType]")
    }

    override fun getItemViewType(position: Int) = when (position) {
        0 -> FIRST_PAGE_VIEW_TYPE
        1 -> SECOND_PAGE_VIEW_TYPE
        else -> throw IllegalArgumentException("Invalid position[$position]")
    }

    /**
     * Left empty because each page shows only the fixed content of its own layout.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    override fun getItemCount() = PAGES_COUNT
}
