/*
 * Shows a fixed list of tags, each a row with two texts and an optional leading icon, and reports
 * the TagItem of a tapped row through onClick. The holder turns a click into a position, and the
 * adapter looks up the tag at that position in its list, which is never changed after
 * construction. The click handler defaults to doing nothing, so a list that is only displayed can
 * leave it out.
 */
package com.valnolia.move.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.data.model.`object`.TagItem

class TagsAdapter(
    private val tags: List<TagItem>,
    private val removeSidePaddings: Boolean = false,
    private val onClick: (TagItem) -> Unit = {}
) : RecyclerView.Adapter<TagsAdapter.ViewHolder>() {

    class ViewHolder(
        view: View,
        removeSidePaddings: Boolean,
        private val onClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        init {
            with(itemView) {
                setOnClickListener { onClick(adapterPosition) }

                // Only the left and right padding are set to zero, once per holder when it is
                // created. Top and bottom keep the values from the layout.
                if (removeSidePaddings) {
                    setPadding(0, paddingTop, 0, paddingBottom)
                }
            }

        }

        fun bind(tag: TagItem) = with(itemView) {
            findViewById<AppCompatTextView>(R.id.first).text = tag.title
            findViewById<AppCompatTextView>(R.id.second).text = tag.description

            val imageResId = tag.imageResId
            // The icon is placed at the start of the first text. The padding value of 4 is in
            // pixels. A tag without one clears the icon a recycled holder may still show.
            if (imageResId != null) {
                findViewById<AppCompatTextView>(R.id.first)
                    .setCompoundDrawablesWithIntrinsicBounds(imageResId, 0, 0, 0)
                findViewById<AppCompatTextView>(R.id.first).compoundDrawablePadding = 4
            } else {
                findViewById<AppCompatTextView>(R.id.first).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.view_object_card_list_item_tag, parent, false),
        removeSidePaddings
    ) { position -> onClick(tags[position]) }

    // Each bind overwrites both texts and the icon, so a recycled holder shows nothing left over
    // from its previous tag.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(tags[position])

    override fun getItemCount() = tags.size

}
