package com.valnolia.move.ui.adapter.viewholder.`object`

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.application.extension.dpToPx
import com.valnolia.move.application.extension.setItemDecoration
import com.valnolia.move.data.model.`object`.PriceHistoryBlockData
import com.valnolia.move.ui.adapter.PriceHistoryAdapter
import com.valnolia.move.ui.view.DividerItemDecorator

class PriceHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The margin is converted from 8 dp once per holder, so it scales with screen density.
     */
    private val dividerMargin = view.context.dpToPx(8.0F)

    fun bind(title: String, items: List<PriceHistoryBlockData>) {
        itemView.findViewById<AppCompatTextView>(R.id.title).text = title
        itemView.findViewById<RecyclerView>(R.id.list).adapter = PriceHistoryAdapter(items)

        // The draw listener skips the last position, so with three items dividers follow positions
        // 0 and 1 only. A rebound holder replaces the divider of its previous bind.
        itemView.findViewById<RecyclerView>(R.id.list).setItemDecoration(
                DividerItemDecorator.with(itemView.context)
                        .setMargin(dividerMargin)
                        .setDrawListener { position -> position != items.size - 1 }
                        .build()
        )
    }
}
