/*
 * Shows the main screen as one RecyclerView of sections, each a MainModel whose type enum ordinal
 * doubles as the view type. onCreateViewHolder turns that ordinal back into a holder wired to the
 * matching constructor callback or listener, and onBindViewHolder casts the row's model to the
 * class that holder expects. setList swaps in a whole new list through a diff keyed on type. The
 * update methods patch one section in place by looking up the first row of a given type and
 * notifying only that position.
 */
package com.valnolia.move.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.data.model.filter.BargainUIType
import com.valnolia.move.data.model.filter.CategoryComponent
import com.valnolia.move.data.model.filter.FilterModel
import com.valnolia.move.data.model.main.Header
import com.valnolia.move.data.model.main.MainModel
import com.valnolia.move.data.model.main.MainModelList
import com.valnolia.move.data.model.main.MainModelType
import com.valnolia.move.data.model.main.MapModel
import com.valnolia.move.data.model.main.RecentlyViewed
import com.valnolia.move.data.model.main.SavedSearches
import com.valnolia.move.data.model.main.SpecialOffers
import com.valnolia.move.data.model.main.Tabs
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.ui.adapter.viewholder.main.HeaderViewHolder
import com.valnolia.move.ui.adapter.viewholder.main.MapViewHolder
import com.valnolia.move.ui.adapter.viewholder.main.RecentlyViewedViewHolder
import com.valnolia.move.ui.adapter.viewholder.main.SavedSearchesViewHolder
import com.valnolia.move.ui.adapter.viewholder.main.SpecialOffersViewHolder
import com.valnolia.move.ui.adapter.viewholder.main.TabsViewHolder
import com.valnolia.move.ui.adapter.viewholder.main.ViewHolder

class MainListAdapter(
    context: Context,
    private val openFilter: () -> Unit,
    private val selectCategory: (BargainUIType, CategoryComponent?) -> Unit,
    private val mapListener: MapViewListener,
    private val savedSearchesListener: SavedSearchesViewListener,
    private val recentlyViewedListener: RecentlyViewedListener,
    private val specialOffersListener: SpecialOffersListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter keeps its own copy; setList copies the caller's elements into it, so later
     * changes to the caller's list do not reach the rows.
     */
    private val list: MutableList<MainModel> = mutableListOf()
    private val inflater = LayoutInflater.from(context)
    /**
     * Only the RecentlyViewed and SpecialOffers holders receive this pool, and both get the same
     * instance.
     */
    private val innerRVPool = RecyclerView.RecycledViewPool()

    interface SpecialOffersListener {
        fun openUrl(url: String)
        fun makeCall(phone: String)
    }

    interface RecentlyViewedListener {
        fun isFavorite(itemId: Long): Boolean
        fun favoritesClick(itemId: Long, inFavorite: Boolean)
        fun isViewed(itemId: Long): Boolean
        fun openObjectCard(item: SearchItem)
        fun moreClick()
    }

    interface SavedSearchesViewListener {
        fun onItemClick(model: FilterModel)
        fun onItemMoreClick(model: FilterModel, view: View)
        fun moreClick()
    }

    interface MapViewListener {
        fun openMap()
        fun isMapObjectViewed(itemId: Long): Boolean
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This reverses getItemViewType, which returns the ordinal, so the two stay in step even
        // if enum entries are reordered; any type without a branch gets the generic ViewHolder
        // with the filter item layout.
        val type = MainModelType.values()[viewType]
        return when (type) {
            MainModelType.Header -> HeaderViewHolder(
                inflater.inflate(
                    R.layout.view_main_list_item_header,
                    parent,
                    false
                ), openFilter
            )
            MainModelType.Tabs -> TabsViewHolder(
                inflater.inflate(
                    R.layout.view_main_list_item_tabs,
                    parent,
                    false
                ), selectCategory
            )
            MainModelType.Map -> MapViewHolder(
                inflater.inflate(
                    R.layout.view_main_list_item_map,
                    parent,
                    false
                ), mapListener
            )
            MainModelType.SavedSearched -> SavedSearchesViewHolder(
                inflater.inflate(
                    R.layout.view_main_list_item_saved_searches,
                    parent,
                    false
                ), savedSearchesListener
            )
            MainModelType.RecentlyViewed -> RecentlyViewedViewHolder(
                inflater.inflate(
                    R.layout.view_main_list_item_recently_viewed,
                    parent,
                    false
                ), innerRVPool, recentlyViewedListener
            )
            MainModelType.SpecialOffers -> SpecialOffersViewHolder(
                inflater.inflate(
                    R.layout.view_main_list_item_special_offers,
                    parent,
                    false
                ), innerRVPool, specialOffersListener
            )
            else -> ViewHolder(
                inflater.inflate(
                    R.layout.view_filter_list_item,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast assumes the model class matches its type's holder; a model whose type and
        // class disagree throws ClassCastException here.
        val model = list[position]
        when {
            holder is HeaderViewHolder -> {
                holder.bind(model as Header)
            }
            holder is TabsViewHolder -> {
                holder.bind(model as Tabs)
            }
            holder is MapViewHolder -> {
                holder.bind(model as MapModel)
            }
            holder is SavedSearchesViewHolder -> {
                holder.bind(model as SavedSearches)
            }
            holder is RecentlyViewedViewHolder -> {
                holder.bind(model as RecentlyViewed)
            }
            holder is SpecialOffersViewHolder -> {
                holder.bind(model as SpecialOffers)
            }
            holder is ViewHolder -> {
                holder.bind(model)
            }
        }
    }

    /**
     * Only MapViewHolder is told when its row is recycled; other holders get no cleanup call.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is MapViewHolder -> {
                holder.recycle()
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].type.ordinal
    }

    /**
     * The diff must finish before clear(), because the callback holds this.list itself as the old
     * list. The new contents must be in place before dispatchUpdatesTo, because the notify calls
     * it makes lead RecyclerView to read rows back from this.list. For example, old [Header, Map]
     * and new [Header, Tabs, Map] dispatch one insertion at position 1.
     */
    fun setList(list: List<MainModel>) {
        val result = DiffUtil.calculateDiff(DiffUtilCallback(this.list, list))
        this.list.clear()
        this.list.addAll(list)

        result.dispatchUpdatesTo(this)
    }

    /**
     * Does nothing before the screen has rows, so a section cannot appear before the first
     * setList.
     */
    fun <T : MainModelList<*>> updateViewListByModel(newModel: T) {
        if (list.isEmpty()) return

        val currentModelList = list.find { it.type == newModel.type } as? MainModelList<*>
        if (currentModelList != null) {
            val position = list.indexOf(currentModelList)
            if (position >= 0) {
                // If an existing section arrives with an empty list, its row is removed. A
                // different list replaces the row and rebinds it, and an equal list changes
                // nothing.
                if (newModel.list.isEmpty()) {
                    list.removeAt(position)
                    notifyItemRemoved(position)
                } else if (currentModelList.list != newModel.list) {
                    list[position] = newModel
                    notifyItemChanged(position)
                }
            }
        } else {
            if (newModel.list.isEmpty()) return
            else {
                // A new non-empty section is appended and sorted by ordinal, which keeps sections
                // in enum declaration order. The result goes through setList so the diff reports a
                // single insertion at the sorted spot.
                setList((list + newModel).sortedBy { it.type.ordinal })
            }
        }
    }

    /**
     * Replaces the first row of the same type only when the new model is unequal to it; it never
     * adds or removes rows.
     */
    fun <T : MainModel> updateViewByModel(newModel: MainModel) {
        val currentModel = list.find { it.type == newModel.type }

        if (currentModel != null) {
            val position = list.indexOf(currentModel)
            if (position >= 0) {
                if (currentModel != newModel) {
                    list[position] = newModel
                    notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Rebinds the row with its unchanged model, so the holder redraws whatever it shows from state
     * outside the model.
     */
    fun updateView(type: MainModelType) {
        val position = list.indexOfFirst { it.type == type }

        if (position >= 0) {
            notifyItemChanged(position)
        }
    }

    /**
     * Rows count as the same item when their section type matches. Contents are compared only
     * through the inner list of RecentlyViewed, SpecialOffers and SavedSearches, and every other
     * section counts as unchanged. A changed Header or Tabs model passed through setList therefore
     * is not rebound; updateViewByModel rebinds those.
     */
    class DiffUtilCallback(
        private val oldList: List<MainModel>,
        private val newList: List<MainModel>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].type == newList[newItemPosition].type
        }

        /**
         * DiffUtil only asks this for pairs it already matched with areItemsTheSame, so the outer
         * false branch returns a value DiffUtil does not act on.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return if (areItemsTheSame(oldItemPosition, newItemPosition)) {
                val oldModel = oldList[oldItemPosition]
                val newModel = newList[newItemPosition]

                when {
                    oldModel is RecentlyViewed && newModel is RecentlyViewed -> {
                        oldModel.list == newModel.list
                    }
                    oldModel is SpecialOffers && newModel is SpecialOffers -> {
                        oldModel.list == newModel.list
                    }
                    oldModel is SavedSearches && newModel is SavedSearches -> {
                        oldModel.list == newModel.list
                    }
                    else -> true
                }

            } else true
        }
    }
}
