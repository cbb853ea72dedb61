/*
 * Shows a mixed RecyclerView list of search results and advertisements, choosing the row layout
 * from each item's class. Content changes come through setItems, which replaces everything, or
 * addItems, which appends without repeats; both diff the adapter's private list against the new
 * one and dispatch the result. The diff callback marks every kept item as changed, so a row whose
 * data is equal gets a Bundle payload and only its favorite and viewed state is refreshed.
 * Favorite and viewed state are read from the injected lambdas, not from the items, and clicks,
 * calls, links and paging are reported back through the other lambdas.
 */
package com.valnolia.move.ui.adapter

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.valnolia.move.R
import com.valnolia.move.application.extension.dpToPx
import com.valnolia.move.data.model.search.Advertisement
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.data.model.search.SearchListItemSource
import com.valnolia.move.ui.utils.GlideImageLoader
import kotlinx.android.synthetic.main.search_ads_list_item.view.callButton
import kotlinx.android.synthetic.main.search_ads_list_item.view.description
import kotlinx.android.synthetic.main.search_ads_list_item.view.image
import kotlinx.android.synthetic.main.search_ads_list_item.view.imageProgress
import kotlinx.android.synthetic.main.search_ads_list_item.view.more
import kotlinx.android.synthetic.main.search_ads_list_item.view.title
import kotlinx.android.synthetic.main.search_list_item.view.address
import kotlinx.android.synthetic.main.search_list_item.view.date
import kotlinx.android.synthetic.main.search_list_item.view.details
import kotlinx.android.synthetic.main.search_list_item.view.favoriteIcon
import kotlinx.android.synthetic.main.search_list_item.view.imagesCount
import kotlinx.android.synthetic.main.search_list_item.view.imagesList
import kotlinx.android.synthetic.main.search_list_item.view.metroAddress
import kotlinx.android.synthetic.main.search_list_item.view.price
import kotlinx.android.synthetic.main.search_list_item.view.scrollImagesIndicator

/**
 * Every callback defaults to a no-op. isFavorite and isViewed are queried during diffs, full binds
 * and clicks, so they must already return the new state when setItems, addItems or reloadList is
 * called.
 */
class SearchListAdapter(
        private val isFavorite: (id: Long) -> Boolean = { false },
        private val isViewed: (id: Long) -> Boolean = { false },
        private val loadMore: () -> Unit = {},
        private val favoritesClick: (searchItemId: Long, isFavorite: Boolean) -> Unit = { _, _ -> },
        private val openLink: (url: String) -> Unit = { _ -> },
        private val makeCall: (phone: String) -> Unit = { _ -> },
        private val openObjectCard: (searchItem: SearchItem) -> Unit = { _ -> },
        private val searchItemMode: SearchItemMode = SearchItemMode.Vertical

) : RecyclerView.Adapter<ViewHolder>() {

    // Positions handed out by the adapter index into this list. setItems refills the same object,
    // while addItems replaces it with a new one.
    private var list: MutableList<SearchListItemSource> = mutableListOf()

    fun setItems(list: List<SearchListItemSource>) {
        // The callback gets a copy of this.list: the payloads are taken when the updates are
        // dispatched, after that list is refilled below.
        val diffUtilCallback = DiffUtilCallback(this.list.toList(), list, isFavorite, isViewed)
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)

        this.list.clear()
        this.list.addAll(list)

        // Dispatch has to follow the refill, because the bind calls it triggers read list by
        // position.
        diffResult.dispatchUpdatesTo(this)
    }

    // Appends a page. For example, with old items [A, B] and incoming [B, C], and B equal in both,
    // the result is [A, B, C] and only C is inserted.
    fun addItems(list: List<SearchListItemSource>) {

        val newList = mutableListOf<SearchListItemSource>()
        newList.addAll(this.list)
        newList.addAll(list)
        // The diff is taken against the list the adapter keeps, without repeated items.
        val distinctList = newList.distinct().toMutableList()

        val diffUtilCallback = DiffUtilCallback(this.list, distinctList, isFavorite, isViewed)
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)

        // The old list object is no longer used, since it was replaced rather than mutated, so the
        // diff computed above stays valid.
        this.list = distinctList

        diffResult.dispatchUpdatesTo(this)
    }

    // Forces a full rebind of every row without a diff. This is useful when only the favorite or
    // viewed state changed.
    fun reloadList() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is an ordinal produced by getItemViewType, so it indexes ViewType.values()
        // directly.
        val type = ViewType.values()[viewType]
        return when (type) {
            ViewType.Search -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.search_list_item, parent, false)
                // The click passes the favorite state as it is at click time, before any toggle,
                // so the receiver sees the current value rather than the desired one.
                SearchItemViewHolder(view, isFavorite, { favoritesClick(it, isFavorite(it)) }, isViewed,
                        { searchItem -> openObjectCard(searchItem) }, searchItemMode)
            }
            ViewType.Ads -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.search_ads_list_item, parent, false)
                AdsItemViewHolder(view, { url -> openLink(url) }, { phone -> makeCall(phone) }, searchItemMode)
            }
        }
    }

    // The casts rely on getItemViewType having given this holder the layout that matches the
    // item's class.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is SearchItemViewHolder -> holder.bind(list[position] as SearchItem)
            is AdsItemViewHolder -> holder.bind(list[position] as Advertisement)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // With no payload, the base implementation falls through to the two-argument
            // onBindViewHolder for a full bind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            when (holder) {
                is SearchItemViewHolder -> {
                    // Only the last payload is read: it holds the newest flags. Ad holders with a
                    // payload keep their previous binding.
                    val bundle = payloads.last() as Bundle
                    // Any key other than the two flag keys is ignored.
                    for (key in bundle.keySet()) {
                        when (key) {
                            IS_FAVORITES_DIFF_KEY -> holder.updateFavorites(bundle.getBoolean(IS_FAVORITES_DIFF_KEY))
                            IS_VIEWED_DIFF_KEY -> holder.updateIsViewed(bundle.getBoolean(IS_VIEWED_DIFF_KEY))
                        }
                    }
                }
            }

        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)

        // loadMore fires when the last row is attached and its position is at least
        // PAGE_ITEMS_SIZE. With 5 items, attaching position 4 fires it, while with 2 items
        // position 1 does not. It can fire again each time that row is re-attached.
        if (holder.adapterPosition != RecyclerView.NO_POSITION &&
                holder.adapterPosition >= PAGE_ITEMS_SIZE &&
                holder.adapterPosition == itemCount - 1) {
            loadMore()
        }
    }

    override fun getItemCount(): Int = list.size

    // An item that is neither a SearchItem nor an Advertisement fails here, before any holder is
    // created.
    override fun getItemViewType(position: Int): Int = when (list[position]) {
        is SearchItem -> ViewType.Search.ordinal
        is Advertisement -> ViewType.Ads.ordinal
        else -> throw IllegalArgumentException("Invalid viewType for item[${list[position]}]")
    }

    // Takes snapshots of both lists together with the state lambdas, so a payload reflects the
    // state at diff time.
    class DiffUtilCallback(
            private val oldList: List<SearchListItemSource>,
            private val newList: List<SearchListItemSource>,
            private val isFavorite: (id: Long) -> Boolean,
            private val isViewed: (id: Long) -> Boolean
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are matched on id alone, so an item whose data changed keeps its row and is
            // rebound in place rather than removed and reinserted.
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        /**
         * Every item that keeps its id counts as changed, so each one is rebound: partially with
         * the favorite/viewed payload below when its data is equal, in full when it differs.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = false

        /**
         * Both flags are read from the callbacks at diff time, not from the item, so a state
         * change with the same ids still reaches the row. No payload, so a full rebind, for an
         * item whose price, text or other data changed.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val item = newList[newItemPosition]
            // Equality is checked on the whole item. Any difference returns null, which makes
            // RecyclerView do a full bind.
            if (item != oldList[oldItemPosition]) return null
            val bundle = Bundle()
            bundle.putBoolean(IS_FAVORITES_DIFF_KEY, isFavorite(item.id))
            bundle.putBoolean(IS_VIEWED_DIFF_KEY, isViewed(item.id))
            return bundle
        }
    }

    class SearchItemViewHolder(
            itemView: View,
            private val isFavorite: (id: Long) -> Boolean,
            private val favoritesClick: (searchItemId: Long) -> Unit,
            private val isViewed: (id: Long) -> Boolean,
            private val openObjectCard: (searchItem: SearchItem) -> Unit,
            private val searchItemMode: SearchItemMode
    ) : ViewHolder(itemView) {
        /**
         * Each holder owns one images adapter and reuses it across binds. bind refills it and
         * attaches it again.
         */
        private val imagesAdapter = ImagesAdapter(itemView.context)

        /**
         * Horizontal mode uses a fixed 240dp width so neighbouring cards stay visible.
         */
        init {
            itemView.layoutParams
                    .apply {
                        width = when(searchItemMode) {
                            SearchItemMode.Vertical -> ViewGroup.LayoutParams.MATCH_PARENT
                            SearchItemMode.Horizontal -> itemView.context.dpToPx(240f).toInt()
                        }
                    }

            itemView.requestFocus()
        }

        fun bind(item: SearchItem) {
            // Listeners are replaced on every bind so that clicks refer to the item currently
            // shown in this recycled view.
            imagesAdapter.setOnClickListener { openObjectCard(item) }
            imagesAdapter.setImages(item.images)
            // A fresh horizontal layout manager is installed on each bind.
            itemView.imagesList.layoutManager = LinearLayoutManager(itemView.context,
                    RecyclerView.HORIZONTAL, false)
            itemView.imagesList.adapter = imagesAdapter
            // The indicator is attached to the images list on every bind but is shown only in
            // vertical mode.
            itemView.scrollImagesIndicator.attachToRecyclerView(itemView.imagesList)
            itemView.scrollImagesIndicator.visibility = if (searchItemMode == SearchItemMode.Vertical) View.VISIBLE
                else View.GONE
            itemView.imagesCount.text = item.images.size.toString()
            // isSelected drives a selected-state style for viewed items, which updateIsViewed
            // mirrors.
            itemView.price.isSelected = isViewed(item.id)
            // For an unpublished item, a fixed notice replaces the formatted price.
            itemView.price.text = if (item.isUnpublish) "Объявление снято" else item.priceFormat
            itemView.date.text = item.lastUpdateDateFormat
            itemView.details.isSelected = isViewed(item.id)
            // For example, details ["2 rooms", "45 m²"] are shown as "2 rooms • 45 m²".
            itemView.details.text = item.details.joinToString(" • ")
            itemView.address.text = item.address
            itemView.favoriteIcon.isSelected = isFavorite(item.id)
            // The distance row is hidden first because a recycled view may still show the previous
            // item's distance.
            itemView.metroAddress.visibility = View.GONE
            if (item.distance != null) {
                itemView.metroAddress.visibility = View.VISIBLE
                itemView.metroAddress.text = item.distance.title + " " + item.distance.text
            }

            itemView.favoriteIcon.setOnClickListener {
                favoritesClick(item.id)
            }

            itemView.setOnClickListener {
                openObjectCard(item)
            }
        }

        /**
         * Used by the payload path, so a favorite toggle does not reload images or texts.
         */
        fun updateFavorites(isFavorite: Boolean) {
            itemView.favoriteIcon.isSelected = isFavorite
        }

        /**
         * Keeps price and details in step, as bind does.
         */
        fun updateIsViewed(isViewed: Boolean) {
            itemView.price.isSelected = isViewed
            itemView.details.isSelected = isViewed
        }
    }

    // Uses the same width rule as SearchItemViewHolder, and its mode is used only in init.
    class AdsItemViewHolder(
            itemView: View,
            private val openLink: (url: String) -> Unit,
            private val makeCall: (phone: String) -> Unit,
            searchItemMode: SearchItemMode
    ) : ViewHolder(itemView) {

        init {
            itemView.layoutParams
                    .apply {
                        width = when(searchItemMode) {
                            SearchItemMode.Vertical -> ViewGroup.LayoutParams.MATCH_PARENT
                            SearchItemMode.Horizontal -> itemView.context.dpToPx(240f).toInt()
                        }
                    }
            itemView.requestFocus()
        }

        fun bind(item: Advertisement) {
            // The progress view is passed along with the image so the loader can show loading
            // state for this row.
            GlideImageLoader.loadWithProgress(itemView.image, itemView.imageProgress, item.imageUrl)
            itemView.title.text = item.title
            itemView.address.text = item.address
            // The description is treated as HTML, so tags are rendered as formatting instead of
            // appearing as text.
            itemView.description.text = Html.fromHtml(item.description)
            itemView.more.text = item.buttons.joinToString(" ")

            // The button is shown only when a phone is present, so the non-null assertion below
            // holds whenever the button can be clicked.
            itemView.callButton.visibility = if (item.phone != null) View.VISIBLE else View.GONE
            itemView.callButton.setOnClickListener {
                makeCall(item.phone!!)
            }

            itemView.setOnClickListener {
                openLink(item.url)
            }
        }
    }

    // Ordinals are the int view types. The order must stay consistent with the index lookup in
    // onCreateViewHolder.
    enum class ViewType {
        Search, Ads
    }

    enum class SearchItemMode {
        Horizontal, Vertical
    }

    companion object {
        /**
         * Bundle keys shared by getChangePayload and the payload bind.
         */
        const val IS_FAVORITES_DIFF_KEY = "is_favorites_diff_key"
        const val IS_VIEWED_DIFF_KEY = "is_viewed_diff_key"
        /**
         * The minimum position of the last row before an attach can trigger loadMore.
         */
        const val PAGE_ITEMS_SIZE = 2
    }
}
