/*
 * Contract for the search results screen: paged SearchListItemSource entries, an ads count, and
 * showing and choosing a sort mode.
 */
package com.valnolia.move.mvp.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleTagStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.valnolia.move.data.model.search.SearchListItemSource
import com.valnolia.move.data.model.search.SortMode

/**
 * Methods without their own annotation, including the ads count, sort and dialog calls, fall back
 * to OneExecutionStateStrategy and are not replayed after they run.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface SearchListView : MvpView {
    fun showProgress()
    fun hideProgress()

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun showList(list: List<SearchListItemSource>)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun addList(list: List<SearchListItemSource>)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun reloadList()
    fun showAdsCount(count: Int)
    fun showSortMode(sortMode: SortMode)
    fun changeSortModeVisibility(visible: Boolean)

    fun showSortTypeChangeDialog(sortModes: List<SortMode>)
}
