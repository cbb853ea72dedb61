/*
 * Shows tab items as rows with a background image and a title, and passes the tapped TabListItem
 * to onClick. Each holder reports only a position, and the adapter resolves it against its current
 * list at tap time, so the callback receives the item shown at that moment.
 */
package com.valnolia.move.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.data.model.main.TabListItem

class MainTabsAdapter(
    private val onClick: (TabListItem) -> Unit
) : RecyclerView.Adapter<MainTabsAdapter.ViewHolder>() {

    private val list: MutableList<TabListItem> = mutableListOf()

    /**
     * The holder's Int callback is turned into an item here by indexing the adapter's list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_main_list_item_tab_item,
                parent,
                false
            )
        ) { onClick(list[it]) }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * There is no diff here: every row is rebound after the list is replaced, and no move or
     * insert animations run.
     */
    fun setList(list: List<TabListItem>) {
        this.list.clear()
        this.list.addAll(list)

        notifyDataSetChanged()
    }

    open class ViewHolder(
        view: View,
        private val onClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(view) {
        init {
            // adapterPosition is read on each click, so it follows moves made after binding; a
            // tap before setList's rows are laid out has none and is ignored.
            itemView.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) onClick(adapterPosition) }
        }

        /**
         * item.image is applied as a background drawable resource id, and the views are found
         * again on every bind.
         */
        fun bind(item: TabListItem) {
            itemView.findViewById<AppCompatImageView>(R.id.backgroundImage)
                .setBackgroundResource(item.image)
            itemView.findViewById<AppCompatTextView>(R.id.title).text = item.title
        }
    }
}
