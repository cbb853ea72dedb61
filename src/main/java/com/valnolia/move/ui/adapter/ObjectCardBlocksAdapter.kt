/*
 * Feeds an object card screen's RecyclerView from a list of Block records. setBlocks keeps the
 * full list and derives the shown rows from it: only blocks whose overviewBlock is in
 * mainOverflowBlocks, sorted by that enum's ordinal. Each row's SectionType ordinal serves as its
 * view type, which picks a layout and holder, and binding then reads the one field that section
 * needs. Blocks in additionalOverflowBlocks never become rows; they are gathered from the full
 * list, when the tags holder's callback fires, into a sorted details list for showDetails. A
 * scroll listener, added on attach and removed on detach, reports each time the last visible row
 * crosses the middle of the shown list.
 */
package com.valnolia.move.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.data.model.map.Coords
import com.valnolia.move.data.model.`object`.AdditionalBlock
import com.valnolia.move.data.model.`object`.Block
import com.valnolia.move.data.model.`object`.OverviewBlock
import com.valnolia.move.data.model.`object`.SectionType
import com.valnolia.move.data.model.`object`.toTagItems
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.ui.adapter.viewholder.`object`.DescriptionViewHolder
import com.valnolia.move.ui.adapter.viewholder.`object`.HeaderViewHolder
import com.valnolia.move.ui.adapter.viewholder.`object`.MapViewHolder
import com.valnolia.move.ui.adapter.viewholder.`object`.NearViewHolder
import com.valnolia.move.ui.adapter.viewholder.`object`.PriceHistoryViewHolder
import com.valnolia.move.ui.adapter.viewholder.`object`.SellerViewHolder
import com.valnolia.move.ui.adapter.viewholder.`object`.SimilarViewHolder
import com.valnolia.move.ui.adapter.viewholder.`object`.StatisticViewHolder
import com.valnolia.move.ui.adapter.viewholder.`object`.TagsViewHolder
import com.valnolia.move.ui.adapter.viewholder.`object`.ViewHolder

class ObjectCardBlocksAdapter(
    context: Context,
    private val halfListDisplayChange: (Boolean) -> Unit,
    private val openSimpleMap: (Coords) -> Unit,
    private val showRoute: (Coords) -> Unit,
    private val showPanorama: (Coords) -> Unit,
    private val showDetails: (ArrayList<AdditionalBlock>) -> Unit,
    private val makeCall: (String) -> Unit,
    private val openObjectCard: (SearchItem) -> Unit,
    private val favoritesClick: (Long, Boolean) -> Unit,
    private val isFavorite: (Long) -> Boolean,
    private val isViewed: (Long) -> Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Every block from the last setBlocks call, including ones never shown; the tags callback and
     * getSellerPhone read from here.
     */
    private val blocks = mutableListOf<Block>()
    /**
     * Rows actually shown; positions from RecyclerView and from holder callbacks index into this
     * list, not into blocks.
     */
    private val displayBlocks = mutableListOf<Block>()

    /**
     * One pool shared by every SimilarViewHolder, so their inner lists can reuse item views
     * between holders.
     */
    private val innerRVPool = RecyclerView.RecycledViewPool()

    /**
     * Only membership matters here; row order comes from the ordinal sort in setBlocks, not from
     * the order written in this list.
     */
    private val mainOverflowBlocks = listOf(
        OverviewBlock.title,
        OverviewBlock.compact,
        OverviewBlock.map,
        OverviewBlock.desciption,
        OverviewBlock.priceHistory,
        OverviewBlock.seller,
        OverviewBlock.near,
        OverviewBlock.statistics,
        OverviewBlock.buttons,
        OverviewBlock.similars,
        OverviewBlock.blank
    )

    /**
     * None of these values appear in mainOverflowBlocks, so blocks tagged with them stay out of
     * the rows and only reach the details callback.
     */
    private val additionalOverflowBlocks = listOf(
        OverviewBlock.overview,
        OverviewBlock.additionalOverview,
        OverviewBlock.building,
        OverviewBlock.additionalBuilding,
        OverviewBlock.conditionsBuilding,
        OverviewBlock.status
    )

    /**
     * Last reported value; the callback fires only when it flips, and starting at false means
     * nothing is reported until the threshold is first crossed.
     */
    private var halfListDisplay = false
    private val halfListScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // With no layout manager set the cast gives null and the call ends. When nothing is
            // visible, findLastVisibleItemPosition returns -1, which is never above size / 2, so
            // the flag reads false.
            val lm = recyclerView.layoutManager as LinearLayoutManager? ?: return
            // The last visible position among displayed blocks is compared with half their
            // number. For example, with 20 shown blocks the flag turns true once position 11 or
            // later is visible.
            val newHalfListDisplay = lm.findLastVisibleItemPosition() > displayBlocks.size / 2

            if (newHalfListDisplay != halfListDisplay) {
                halfListDisplay = newHalfListDisplay
                halfListDisplayChange(halfListDisplay)
            }
        }
    }

    /**
     * Paired with the removal below, so the listener is registered only while this adapter is
     * attached to a RecyclerView.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(halfListScrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(halfListScrollListener)
    }

    /**
     * Only map holders get a release step when their row is recycled; other holders need nothing.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? MapViewHolder)?.recycle()
    }

    override fun getItemViewType(position: Int): Int {
        // This number comes back as viewType and indexes SectionType.values(), so both sides stay
        // consistent whatever order the enum is declared in.
        return displayBlocks[position].type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val sectionType = SectionType.values()[viewType]

        return when (sectionType) {
            SectionType.header -> {
                val view = inflater.inflate(R.layout.view_object_card_list_item_header, parent, false)
                HeaderViewHolder(view)
            }
            SectionType.tags -> {
                val view = inflater.inflate(R.layout.view_object_card_list_item_tags, parent, false)
                // The lambda reads blocks at click time, so it reflects the latest setBlocks even
                // for a holder created earlier. Each matching block is turned into its
                // AdditionalBlock, and the results are sorted by ascending sortOrder and copied
                // into an ArrayList.
                TagsViewHolder(view) {
                    val items =
                        blocks.filter { additionalOverflowBlocks.contains(it.overviewBlock) }
                            .map {
                                it.getAdditionalBlock()
                            }
                    showDetails(ArrayList(items.sortedBy { it.sortOrder }))
                }
            }
            SectionType.description -> {
                val view = inflater.inflate(
                    R.layout.view_object_card_list_item_description,
                    parent,
                    false
                )
                DescriptionViewHolder(view)
            }
            SectionType.geo ->{
                val view = inflater.inflate(R.layout.view_object_card_list_item_map, parent, false)
                MapViewHolder(view, openSimpleMap, showRoute, showPanorama)
            }
            SectionType.contacts -> {
                val view = inflater.inflate(R.layout.view_object_card_list_item_seller, parent, false)
                // pos is a shown-row position, resolved against displayBlocks when clicked. That
                // block must carry a seller with a non-null phone, or !! throws.
                SellerViewHolder(view) { pos ->
                    makeCall(displayBlocks[pos].seller!!.phone!!)
                }
            }
            SectionType.near -> {
                val view = inflater.inflate(R.layout.view_object_card_list_item_near, parent, false)
                NearViewHolder(view)
            }
            SectionType.similar -> {
                val view = inflater.inflate(R.layout.view_object_card_list_item_similar, parent, false)
                SimilarViewHolder(view, openObjectCard, favoritesClick, isFavorite, isViewed, innerRVPool)
            }
            SectionType.statistics -> {
                val view = inflater.inflate(R.layout.view_object_card_list_item_statistic, parent, false)
                StatisticViewHolder(view)
            }
            SectionType.price_history -> {
                val view = inflater.inflate(R.layout.view_object_card_list_item_price_history_list, parent, false)
                PriceHistoryViewHolder(view)
            }
            else -> {
                // Every other section type falls back to the generic layout and is bound with the
                // whole block.
                val view = inflater.inflate(R.layout.view_object_blocks_item, parent, false)
                ViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int = displayBlocks.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch expects its row's section field to be non-null; a block whose type and data
        // disagree throws at the !!.
        when(holder) {
            is HeaderViewHolder -> {
                holder.bind(displayBlocks[position].header!!)
            }
            is TagsViewHolder -> {
                holder.bind(displayBlocks[position].tags.toTagItems())
            }
            is DescriptionViewHolder -> {
                holder.bind(displayBlocks[position].title, displayBlocks[position].description!!)
            }
            is MapViewHolder -> {
                holder.bind(displayBlocks[position].location!!)
            }
            is SellerViewHolder -> {
                holder.bind(displayBlocks[position].seller!!)
            }
            is NearViewHolder -> {
                holder.bind(displayBlocks[position].title, displayBlocks[position].near!!)
            }
            is SimilarViewHolder -> {
                holder.bind(displayBlocks[position].similar!!)
            }
            is StatisticViewHolder -> {
                holder.bind(displayBlocks[position].title, displayBlocks[position].statistic!!.toTagItems())
            }
            is PriceHistoryViewHolder -> {
                holder.bind(displayBlocks[position].title, displayBlocks[position].priceHistory!!)
            }
            is ViewHolder -> {
                holder.bind(displayBlocks[position])
            }
        }
    }

    /**
     * Both lists are replaced wholesale and every row is redrawn, with no diffing. A block whose
     * overviewBlock is in neither list is kept in blocks but never shown or sent as a detail.
     */
    fun setBlocks (blocks: List<Block>) {
        this.blocks.clear()
        this.blocks.addAll(blocks)
        this.displayBlocks.clear()
        this.displayBlocks.addAll(
            blocks.filter { mainOverflowBlocks.contains(it.overviewBlock) }.sortedBy { it.overviewBlock.ordinal }
        )
        // Needed because rows can appear, vanish and reorder all at once, so no narrower
        // notification fits.
        notifyDataSetChanged()
    }

    fun needShowDivider(position: Int): Boolean {
        // The position is that of a shown row. The result is false only for header blocks.
        return displayBlocks[position].type != SectionType.header
    }

    fun updateSimilarView() {
        // Only the first shown similar row is considered; with none the call does nothing.
        val similar = displayBlocks.firstOrNull { it.type == SectionType.similar } ?: return

        val position = displayBlocks.indexOf(similar)
        if (position >= 0) {
            // Rebinding calls SimilarViewHolder.bind again with the same similar data.
            notifyItemChanged(position)
        }
    }

    fun getSellerPhone(): String {
        // Searches all blocks, not only shown rows. It throws when there is no contacts block, and
        // the !! throws when its seller or phone is null.
        return blocks.first { it.type == SectionType.contacts }.seller!!.phone!!
    }
}
