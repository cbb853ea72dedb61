/*
 * Shows a collapsible block of nearby places grouped into tabs, one tab per Near entry, with the
 * selected group's items listed below. A click on the item toggles the tab area between collapsed
 * and expanded and rotates the indicator. bind sets the title and divider and rebuilds the tabs.
 * Selecting a tab installs a new TagsAdapter built from that group's items.
 */
package com.valnolia.move.ui.adapter.viewholder.`object`

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.application.extension.collapse
import com.valnolia.move.application.extension.expand
import com.valnolia.move.application.extension.setItemDecoration
import com.valnolia.move.data.model.`object`.Near
import com.valnolia.move.data.model.`object`.TagItem
import com.valnolia.move.ui.adapter.TagsAdapter
import com.google.android.material.tabs.TabLayout

class NearViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    init {
        view.setOnClickListener{
            // The list's visibility is the only state: the indicator turns to 180 degrees when the
            // list expands and back to 0 when it collapses.
            if(itemView.findViewById<LinearLayout>(R.id.expandTabList).visibility == View.VISIBLE) {
                itemView.findViewById<LinearLayout>(R.id.expandTabList).collapse()
                itemView.findViewById<AppCompatImageView>(R.id.expandIndicator).animate().rotation(0f).start()
            }
            else {
                itemView.findViewById<LinearLayout>(R.id.expandTabList).expand()
                itemView.findViewById<AppCompatImageView>(R.id.expandIndicator).animate().rotation(180f).start()
            }

        }
    }

    fun bind(title: String, nearList: List<Near>){
        itemView.findViewById<AppCompatTextView>(R.id.title).text = title

        // A rebound holder replaces the divider of its previous bind.
        itemView.findViewById<RecyclerView>(R.id.list).setItemDecoration(
            DividerItemDecoration(itemView.context, DividerItemDecoration.VERTICAL)
        )
        initTabs(nearList)
    }

    private fun initTabs(nearList: List<Near>){
        // Clearing tabs and listeners first keeps a rebound holder from showing the previous
        // object's tabs or matching a tap against its places.
        itemView.findViewById<TabLayout>(R.id.tabs).removeAllTabs()
        itemView.findViewById<TabLayout>(R.id.tabs).clearOnTabSelectedListeners()
        itemView.findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Each selection builds a new adapter by looking up the tab's text, so every
                    // tab title must match a Near entry.
                    itemView.findViewById<RecyclerView>(R.id.list).adapter = TagsAdapter(
                        getListItems(nearList, tab!!.text.toString())
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            }
        )

        nearList.map { it.title }.forEachIndexed { index, tabTitle ->
            val tab = itemView.findViewById<TabLayout>(R.id.tabs).newTab()
            tab.text = tabTitle
            itemView.findViewById<TabLayout>(R.id.tabs).addTab(tab)
            // The first tab ends up selected, and the listener then lists the first group right
            // after bind. An empty list adds no tabs and leaves the list's adapter unchanged.
            if(index == 0) itemView.findViewById<TabLayout>(R.id.tabs).selectTab(tab)
        }
    }

    private fun getListItems(list: List<Near>, selectedTab: String): List<TagItem> {
        // first throws if no Near has this title, and with duplicate titles the earliest match
        // wins. Each TagItem keeps only the item's title and description.
        return list.first { it.title == selectedTab }.items.map { TagItem(it.title, it.description) }
    }
}
