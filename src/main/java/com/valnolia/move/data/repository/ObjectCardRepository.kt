/*
 * Loads an object card as a list of display blocks. The response is converted to blocks, and then
 * one extra block is appended for each additional list a block carries. A statistic block built
 * from the header data is inserted just before the similar-objects block. displayObject is a
 * settable holder that the methods here do not read.
 */
package com.valnolia.move.data.repository

import com.valnolia.move.data.model.`object`.Block
import com.valnolia.move.data.model.`object`.HeaderBlockData
import com.valnolia.move.data.model.`object`.SectionType
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.data.network.Api
import com.valnolia.move.data.util.DateConverter
import com.google.gson.Gson
import io.reactivex.Single

class ObjectCardRepository(private val api: Api,
                           private val gson: Gson,
                           private val dateConverter: DateConverter) {
    /**
     * Mutable shared state for callers; nothing in this class sets or reads it.
     */
    var displayObject: SearchItem? = null


    fun getObjectCardBlocks(id: Long): Single<ArrayList<Block>> =
        api.getObjectCard(id).map { response ->
            val blocks = ArrayList(response.data.toModel(gson, dateConverter))
            // One extra block per additional list a source block carries, appended after all
            // response blocks in response order.
            blocks.addAll(blocks.flatMap { block -> getAdditionalBlocks(block) })

            // The statistic block goes right before the similar objects block
            return@map blocks.apply {
                // first throws when no header block exists, and inside map that turns into an
                // error of the returned Single.
                val headerBlock = first { block -> block.type == SectionType.header }
                // Despite its name this is the index of the similar block, so [header, info,
                // similar, additionalObject] becomes [header, info, statistics, similar,
                // additionalObject]. Without a similar block no statistic block is added.
                val statisticBlockIndex = indexOfFirst { block -> block.type == SectionType.similar }
                if (statisticBlockIndex >= 0) { add(statisticBlockIndex, getStatisticBlock(headerBlock.header)) }
            }
        }

    /**
     * Each new block holds only its own list, so a building block's "Условия" are kept beside its
     * "Дополнительно".
     */
    private fun getAdditionalBlocks(block: Block): List<Block> = listOfNotNull(
        block.additional?.let { Block("", SectionType.additionalObject).apply { additional = it } },
        block.additionalBuilding?.let { Block("", SectionType.additionalBuilding).apply { additionalBuilding = it } },
        block.conditionsBuilding?.let { Block("", SectionType.conditionalBuilding).apply { conditionsBuilding = it } }
    )

    /**
     * Each row is a two-element list of label and formatted value, and null header data gives a
     * titled block with no rows.
     */
    private fun getStatisticBlock(headerData: HeaderBlockData?): Block {
        val statisticItems = arrayListOf<List<String>>().apply {
            headerData?.let {
                add(arrayListOf("Размещено", it.getPublicDateFormat()))
                add(arrayListOf("Обновлено", it.getLastUpdateDateFormat()))
                add(arrayListOf("Просмотры",it.getViewedCountFormat()))
            }
        }

        return Block("Статистика", SectionType.statistics).apply {
            statistic = statisticItems
        }
    }
}
