package com.valnolia.move.ui.adapter.viewholder.`object`

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.application.extension.dpToPx
import com.valnolia.move.application.extension.setItemDecoration
import com.valnolia.move.data.model.`object`.TagItem
import com.valnolia.move.ui.adapter.TagsAdapter
import com.valnolia.move.ui.view.DividerItemDecorator

class TagsViewHolder(view: View, private val showDetails: () -> Unit) : RecyclerView.ViewHolder(view) {

    private val dividerMargin = view.context.dpToPx(8.0F)

    /**
     * The callback takes no arguments, so a click carries no data about the bound tags.
     */
    init {
        itemView.findViewById<AppCompatTextView>(R.id.moreDetails).setOnClickListener {
            showDetails.invoke()
        }
    }

    fun bind(tags: List<TagItem>) {
        itemView.findViewById<RecyclerView>(R.id.detailsList).adapter = TagsAdapter(tags)

        // No divider follows the last tag, so two tags get one divider, drawn with the 8 dp
        // margin. A rebound holder replaces the divider of its previous bind.
        itemView.findViewById<RecyclerView>(R.id.detailsList).setItemDecoration(
                DividerItemDecorator.with(itemView.context)
                        .setMargin(dividerMargin)
                        .setDrawListener { position -> position != tags.size - 1 }
                        .build()
        )
    }
}
