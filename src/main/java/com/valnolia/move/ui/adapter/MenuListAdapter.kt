/*
 * Supplies a fixed menu of seven entries to a RecyclerView, made of clickable items with icons and
 * one section header. getItemViewType encodes each entry's MenuItemType as its ordinal, and
 * onCreateViewHolder decodes that number to pick the header or item layout. A tap on an item
 * reports that entry's drawable resource id, not its position, through the constructor's onClick.
 * needDrawDivider tells a caller which rows get a separator.
 */
package com.valnolia.move.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.data.model.menu.MenuItem
import com.valnolia.move.data.model.menu.MenuItemType
import kotlinx.android.synthetic.main.view_menu_list_item_header.view.header
import kotlinx.android.synthetic.main.view_menu_list_item_item.view.icon
import kotlinx.android.synthetic.main.view_menu_list_item_item.view.title

class MenuListAdapter(
    context: Context,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Order here is display order, and the header at index 4 splits the list. Each Item entry sets
     * resId because the click lambda reads it with !!. The Header entry has no resId and gets no
     * click listener.
     */
    private val list = listOf(
        MenuItem(
            type = MenuItemType.Item,
            text = "Просмотренные объявления",
            resId = R.drawable.ic_menu_viewed_objects
        ),
        MenuItem(
            type = MenuItemType.Item,
            text = "Сохраненные поиски",
            resId = R.drawable.ic_menu_saved_sarches
        ),
        MenuItem(
            type = MenuItemType.Item,
            text = "История звонков",
            resId = R.drawable.ic_menu_call_history
        ),
        MenuItem(
            type = MenuItemType.Item,
            text = "Разместить объявление",
            resId = R.drawable.ic_menu_create_object
        ),
        MenuItem(
            type = MenuItemType.Header,
            text = "О приложении"
        ),
        MenuItem(
            type = MenuItemType.Item,
            text = "О приложении",
            resId = R.drawable.ic_menu_about
        ),
        MenuItem(
            type = MenuItemType.Item,
            text = "Помощь",
            resId = R.drawable.ic_menu_help
        )
    )

    private val inflater = LayoutInflater.from(context)

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(title: String) {
            itemView.header.text = title
        }
    }

    class ItemViewHolder(
        view: View,
        private val onClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(view) {
        init {
            itemView.setOnClickListener {
                // adapterPosition is read at tap time, so a recycled holder reports the row it
                // shows now.
                onClick(adapterPosition)
            }
        }
        fun bind(title: String, resId: Int?) {
            itemView.title.text = title
            // A null resId leaves the icon view unchanged.
            if (resId != null) itemView.icon.setImageResource(resId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (MenuItemType.values()[viewType]) {
            MenuItemType.Header -> HeaderViewHolder(
                inflater.inflate(
                    R.layout.view_menu_list_item_header,
                    parent,
                    false
                )
            )
            MenuItemType.Item -> ItemViewHolder(
                inflater.inflate(R.layout.view_menu_list_item_item, parent, false),
                { position -> onClick(list[position].resId!!) }
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: MenuItem = list[position]
        when (holder) {
            is HeaderViewHolder -> holder.bind(item.text)
            is ItemViewHolder -> holder.bind(item.text, item.resId)
        }
    }

    override fun getItemViewType(position: Int) = list[position].type.ordinal

    override fun getItemCount() = list.size

    /**
     * Returns false for the last row, for positions outside the list and for header rows. With
     * seven entries, positions 6 and 4 (the header) give false, while position 3 gives true.
     */
    fun needDrawDivider(position: Int): Boolean {
        if (position !in 0 until list.size - 1) return false
        return list[position].type != MenuItemType.Header
    }
}
