/*
 * Holds one section of an object page: a title and a SectionType, plus nullable payload fields
 * that are filled in after construction. overviewBlock maps the section type to a display slot.
 * getAdditionalBlock turns whichever detail payload is set into an AdditionalBlock.
 * overviewBlocks(mode) lists the slots for a display mode in a fixed order, keeping only those
 * whose payloads are non-null. toTagItems converts tag rows into TagItem pairs.
 */
package com.valnolia.move.data.model.`object`

import com.valnolia.move.data.model.map.Distance
import com.valnolia.move.data.model.search.SearchItem

data class Block(
    val title: String,
    val type: SectionType
) {
    /**
     * Payload fields sit outside the constructor, so the data-class equals, hashCode, toString and
     * copy use only title and type, and a copy starts with every payload null.
     */
    var header: HeaderBlockData? = null
    var tags: List<List<String>>? = null
    var location: LocationBlockData? = null
    var description: String? = null

    /**
     * Row matrices; getAdditionalBlock takes the first non-null of these three, in this order, as
     * Text details.
     */
    var `object`: List<List<String>>? = null
    var building: List<List<String>>? = null
    var status: List<List<String>>? = null
    
    /**
     * Flat lists; each becomes the single row of TextWithImage details, but only when none of the
     * three matrices above is set.
     */
    var additional: List<String>? = null
    var additionalBuilding: List<String>? = null
    var conditionsBuilding: List<String>? = null

    var priceHistory: List<PriceHistoryBlockData>? = null

    var seller: SellerBlockData? = null
    var near: List<Near>? = null
    var statistic: List<List<String>>? = null

    var properties: List<List<String>>? = null
    var similar: List<SearchItem>? = null

    var developer: DeveloperBlockData? = null

    var images: List<String>? = null
    var newBuilding: NewBuildingBlockData? = null

    var distance: Distance? = null
    var districtsRate: DistrictsRateBlockData? = null

    val overviewBlock: OverviewBlock
        get() {
            // Any SectionType not listed falls through to blank, so a new section type needs a
            // branch here to get its own slot.
            return when (type) {
                SectionType.header -> OverviewBlock.title
                SectionType.tags -> OverviewBlock.compact
                SectionType.price_history -> OverviewBlock.priceHistory
                SectionType.description -> OverviewBlock.desciption
                SectionType.geo -> OverviewBlock.map
                SectionType.building -> OverviewBlock.building
                SectionType.status -> OverviewBlock.status
                SectionType.statistics -> OverviewBlock.statistics
                SectionType.contacts -> OverviewBlock.seller
                SectionType.similar -> OverviewBlock.similars
                SectionType.near -> OverviewBlock.near
                SectionType.districts_rate -> OverviewBlock.district
                SectionType.`object` -> OverviewBlock.overview
                SectionType.plans -> OverviewBlock.plans
                SectionType.additionalObject -> OverviewBlock.additionalOverview
                SectionType.additionalBuilding -> OverviewBlock.additionalBuilding
                SectionType.conditionalBuilding -> OverviewBlock.conditionsBuilding
                else -> OverviewBlock.blank
            }
        }

    fun getAdditionalBlock(): AdditionalBlock {
        // Title and starting sort order follow the section type through overviewBlock, whereas
        // details follow which payload fields are actually set.
        val title = when (overviewBlock) {
            OverviewBlock.overview -> "Общая информация"
            OverviewBlock.building -> "Дом"
            OverviewBlock.status -> "Объявление"
            else -> ""
        }

        // The value -1 stays unless one of the three flat lists supplies the details, which
        // replaces it with 3; for example, a status-typed block with status rows keeps order 4 and
        // type Text.
        val initialSortOrder = when (overviewBlock) {
            OverviewBlock.overview -> 1
            OverviewBlock.building -> 2
            OverviewBlock.status -> 4
            else -> -1
        }

        var type = AdditionalBlockType.Text
        // Text-with-image details are always placed at sort position 3
        var sortOrder = initialSortOrder
        // Precedence is object, building, status, then additional, additionalBuilding,
        // conditionsBuilding, and the first non-null one wins. Example: with only additional = [a,
        // b] set, the result is details [[a, b]], TextWithImage, order 3. With all six null, the
        // result is an empty list, type Text and the initial order.
        var details: List<List<String>> = `object`
            ?: (building ?: (status ?: run {
                val additionalDetails = additional
                val additionalBuildingDetails = additionalBuilding
                val conditionalBuildingDetails = conditionsBuilding

                if (additionalDetails != null) {
                    type = AdditionalBlockType.TextWithImage
                    sortOrder = 3
                    listOf(additionalDetails)
                }
                else if (additionalBuildingDetails != null) {
                    type = AdditionalBlockType.TextWithImage
                    sortOrder = 3
                    listOf(additionalBuildingDetails)
                } else if (conditionalBuildingDetails != null) {
                    type = AdditionalBlockType.TextWithImage
                    sortOrder = 3
                    listOf(conditionalBuildingDetails)
                } else emptyList()
            }))

        return AdditionalBlock(title, type, details, sortOrder)
    }

    /**
     * Rebuilt on every read from the current payload fields, and priceChart, buttons and blank are
     * always present. Because it is a set, seller appears once even when both seller and developer
     * are set. Insertion order is irrelevant because overviewBlocks(mode) imposes its own order.
     */
    private val overviewBlocks: Set<OverviewBlock>
        get() {
            val blocks = mutableSetOf<OverviewBlock>()

            if (header != null) blocks.add(OverviewBlock.title)
            if (tags != null) blocks.add(OverviewBlock.compact)
            if (location != null) blocks.add(OverviewBlock.map)
            if (description != null) blocks.add(OverviewBlock.desciption)

            if (`object` != null) blocks.add(OverviewBlock.overview)
            if (building != null) blocks.add(OverviewBlock.building)
            if (status != null) blocks.add(OverviewBlock.status)
            if (additional != null) blocks.add(OverviewBlock.additionalOverview)
            if (additionalBuilding != null) blocks.add(OverviewBlock.additionalBuilding)
            if (conditionsBuilding != null) blocks.add(OverviewBlock.conditionsBuilding)

            if (priceHistory != null) blocks.add(OverviewBlock.priceHistory)

            if (seller != null) blocks.add(OverviewBlock.seller)
            if (near != null) blocks.add(OverviewBlock.near)
            if (districtsRate != null) blocks.add(OverviewBlock.district)
            blocks.add(OverviewBlock.priceChart)
            if (statistic != null) blocks.add(OverviewBlock.statistics)

            if (similar != null) blocks.add(OverviewBlock.similars)
            // A developer alone is enough to enable the seller slot.
            if (developer != null) blocks.add(OverviewBlock.seller)

            blocks.add(OverviewBlock.buttons)
            blocks.add(OverviewBlock.blank)

            return blocks
        }

    /**
     * Each mode has a fixed slot order and keeps only the slots present in overviewBlocks.
     * Example: a block with only header set, in main mode, yields title, priceChart, buttons,
     * blank. The additional mode lists no always-present slot, so it returns an empty list when
     * all six detail fields are null.
     */
    fun overviewBlocks(mode: OverviewBlocksShowMode): List<OverviewBlock> {
        val availableBlocks = overviewBlocks
        return when (mode) {
            OverviewBlocksShowMode.main -> listOf(
                OverviewBlock.title,
                OverviewBlock.compact,
                OverviewBlock.map,
                OverviewBlock.desciption,
                OverviewBlock.priceHistory,
                OverviewBlock.seller,
                OverviewBlock.near,
                OverviewBlock.district,
                OverviewBlock.priceChart,
                OverviewBlock.statistics,
                OverviewBlock.buttons,
                OverviewBlock.similars,
                OverviewBlock.blank
            ).filter { availableBlocks.contains(it) }
            OverviewBlocksShowMode.building -> listOf(
                OverviewBlock.buildingTitle,
                OverviewBlock.compact,
                OverviewBlock.plans,
                OverviewBlock.map,
                OverviewBlock.desciption,
                OverviewBlock.seller, // It's developer here
                OverviewBlock.near,
                OverviewBlock.district,
                OverviewBlock.statistics,
                OverviewBlock.blank
            ).filter { availableBlocks.contains(it) }
            OverviewBlocksShowMode.additional -> listOf(
                OverviewBlock.overview,
                OverviewBlock.additionalOverview,
                OverviewBlock.building,
                OverviewBlock.additionalBuilding,
                OverviewBlock.conditionsBuilding,
                OverviewBlock.status
            ).filter { availableBlocks.contains(it) }
            // These modes show nothing; the when has no else, so adding an enum value forces a
            // branch here.
            OverviewBlocksShowMode.none,
            OverviewBlocksShowMode.buildingAdditional,
            OverviewBlocksShowMode.buildingApartments -> emptyList()
        }
    }
}

/**
 * A null receiver yields an empty list. Each row needs at least two entries, because a shorter row
 * makes it[0] or it[1] throw IndexOutOfBoundsException, and entries past the second are dropped.
 */
fun List<List<String>>?.toTagItems(): List<TagItem> {
    return this?.map { TagItem(it[0],it[1]) } ?: emptyList()
}
