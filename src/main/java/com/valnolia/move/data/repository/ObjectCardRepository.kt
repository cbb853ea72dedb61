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
    var displayObject: SearchItem? = null


    fun getObjectCardBlocks(id: Long): Single<ArrayList<Block>> =
        api.getObjectCard(id).map { response ->
            val blocks = ArrayList(response.data.toModel(gson, dateConverter))
            // One extra block per source block that carries additional data, appended after all
            // response blocks in response order.
            blocks.addAll(blocks.mapNotNull { block -> getAdditionalBlock(block) })

            // The statistic block goes right before the similar objects block
            return@map blocks.apply {
                // The response must contain a header block; otherwise first throws and the Single
                // errors.
                val headerBlock = first { block -> block.type == SectionType.header }
                val statisticBlockIndex = indexOfFirst { block -> block.type == SectionType.similar }
                // Inserting at the similar block's index pushes that block one place down. With no
                // similar block, no statistic block is added.
                if (statisticBlockIndex >= 0) { add(statisticBlockIndex, getStatisticBlock(headerBlock.header)) }
            }
        }

    private fun getAdditionalBlock(block: Block): Block? {
        // Only the first non-null field decides the type, but the new block copies all three
        // fields.
        val type = when {
            block.additional != null -> SectionType.additionalObject
            block.additionalBuilding != null -> SectionType.additionalBuilding
            block.conditionsBuilding != null -> SectionType.conditionalBuilding
            else -> null
        }

        return type?.let {
            Block("", it).apply {
                this.additional = block.additional
                this.additionalBuilding = block.additionalBuilding
                this.conditionsBuilding = block.conditionsBuilding
            }
        }
    }

    /**
     * A null header yields a statistics block with no rows.
     */
    private fun getStatisticBlock(headerData: HeaderBlockData?): Block {
        // Each row is a label and value pair: posted date, updated date, view count.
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
