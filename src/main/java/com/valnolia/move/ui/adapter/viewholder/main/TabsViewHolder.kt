/*
 * Shows a row of bargain-type tabs above a horizontal list of property kinds, and reports the
 * tapped kind to selectCategory. bind copies the model's categories into the holder's own list,
 * keeps those matching selectedBargain, maps the fixed tabTypes to TabListItem entries and hands
 * them to mainTabsAdapter. Picking a tab in the TabLayout goes through selectTab, which changes
 * selectedBargain and calls bind again with the stored list. A tap in the list sends the current
 * bargain and that item's component back through the constructor callback.
 */
package com.valnolia.move.ui.adapter.viewholder.main

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.data.model.filter.BargainUIType
import com.valnolia.move.data.model.filter.CategoryComponent
import com.valnolia.move.data.model.filter.CategoryType
import com.valnolia.move.data.model.main.TabListItem
import com.valnolia.move.data.model.main.TabType
import com.valnolia.move.data.model.main.Tabs
import com.valnolia.move.ui.adapter.MainTabsAdapter
import com.google.android.material.tabs.TabLayout

/**
 * selectCategory gets the bargain selected at tap time and the item's component, which is null for
 * an entry with no backing categories.
 */
class TabsViewHolder(
    view: View,
    private val selectCategory: (bargainType: BargainUIType, category: CategoryComponent?) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Labels are found by tab index through getBargainUIByIndex, so index 0 is labelled with the
     * selling text, 1 with rent and 2 with daily rent.
     */
    private val bargainTabs = mapOf(
        BargainUIType.selling to "Купить",
        BargainUIType.rent to "Снять",
        BargainUIType.rentDaily to "Посуточно"
    )

    /**
     * Every entry lists the category types that can back it; the last has an empty list, so bind
     * always keeps it with a null component.
     */
    private val tabTypes = listOf(
        TabType(
            image = R.drawable.ic_appartments_mask,
            title = "Квартиру",
            subtitle = "от 2,7млн ₽",
            categories = listOf(
                CategoryType.flats,
                CategoryType.flatsForDay
            )
        ),
        TabType(
            image = R.drawable.ic_house_mask,
            title = "Дом",
            subtitle = "от 12,7млн ₽",
            categories = listOf(
                CategoryType.houses,
                CategoryType.housesForDay
            )
        ),
        TabType(
            image = R.drawable.ic_ground_mask,
            title = "Участок",
            subtitle = "от 520 000 ₽",
            categories = listOf(
                CategoryType.land
            )
        ),
        TabType(
            image = R.drawable.ic_office_mask,
            title = "Офис",
            subtitle = "от 7,1млн ₽",
            categories = listOf(
                CategoryType.commercial
            )
        ),
        TabType(
            image = R.drawable.ic_garage_mask,
            title = "Гараж",
            subtitle = "от 190 000 ₽",
            categories = listOf(
                CategoryType.garages
            )
        ),
        TabType(
            image = R.drawable.ic_other_mask,
            title = "Другое",
            subtitle = "Настроить поиск",
            categories = listOf()
        )
    )

    /**
     * Only selectTab changes this; bind filters categories by it and the adapter callback reads it
     * when a tap happens.
     */
    private var selectedBargain: BargainUIType = BargainUIType.selling

    /**
     * This holder owns the list; bind fills it from each model, and selectTab passes the same
     * object back into bind.
     */
    private var categories: MutableList<CategoryComponent> = mutableListOf()

    /**
     * The click lambda reads selectedBargain when the tap happens, not when the adapter is built,
     * so it follows the latest tab.
     */
    private val mainTabsAdapter: MainTabsAdapter by lazy {
        MainTabsAdapter { tab ->
            selectCategory(selectedBargain, tab.component)
        }
    }

    init {
        (0..itemView.findViewById<TabLayout>(R.id.bargainTypeTabs).tabCount).forEach { i ->
            itemView.findViewById<TabLayout>(R.id.bargainTypeTabs).getTabAt(i)?.let {
                it.customView!!.findViewById<AppCompatTextView>(R.id.tabText).text =
                    bargainTabs[getBargainUIByIndex(i)]
            }
        }

        // Only a new selection matters; reselecting or leaving a tab does nothing.
        itemView.findViewById<TabLayout>(R.id.bargainTypeTabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectTab(tab!!.position)
            }
        })

        itemView.findViewById<RecyclerView>(R.id.bargainCategoryList).layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

        itemView.findViewById<RecyclerView>(R.id.bargainCategoryList).adapter = mainTabsAdapter
    }

    fun bind(model: Tabs) {
        // Categories are copied from each new model; selectTab passes this same list back, which
        // is kept as it is.
        if (model.list !== categories) {
            // clear and addAll replace the contents but keep the same list object that selectTab
            // later wraps in Tabs.
            categories.clear()
            categories.addAll(model.list)
        }

        val filteredCategories = categories
            .filter { it.getBargainUI() == selectedBargain }

        // A tab is shown when it has no categories or a matching category with two values
        val tabs = tabTypes
            .map { tab ->
                val availableCategory = filteredCategories
                    .find { c ->
                        tab.categories
                            .find { t ->
                                c.getCategoryType() == t && c.values.size == 2
                            } != null
                    }
                when {
                    // Example: with rent selected, a rent flats component holding two values backs
                    // the flats entry, while a land component holding one value backs nothing, so
                    // that entry becomes null and filterNotNull drops it. If several components
                    // match, find takes the first in list order.
                    availableCategory == null
                            && tab.categories.isNotEmpty() -> null
                    else -> TabListItem(tab.image, tab.title, availableCategory)
                }
            }
            .filterNotNull()

        mainTabsAdapter.setList(tabs)
    }

    /**
     * Rebuilds from the stored categories; bind's identity check skips the copy because the same
     * list comes back.
     */
    private fun selectTab(position: Int) {
        selectedBargain = getBargainUIByIndex(position)
        bind(Tabs(categories))
    }

    /**
     * Any index above 2 falls back to selling.
     */
    private fun getBargainUIByIndex(index: Int) = when (index) {
        0 -> BargainUIType.selling
        1 -> BargainUIType.rent
        2 -> BargainUIType.rentDaily
        else -> BargainUIType.selling
    }
}
