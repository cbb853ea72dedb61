/*
 * Declares the screen contract for a paged list of SearchItem entries; progress calls run once,
 * while the three list calls are replayed by tag so a reattached view gets the latest of each.
 */
package com.valnolia.move.mvp.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleTagStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.valnolia.move.data.model.search.SearchItem

@StateStrategyType(OneExecutionStateStrategy::class)
interface SavedSearchListViewedView : MvpView {
    fun showProgress()
    fun hideProgress()

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun showList(list: List<SearchItem>)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun addList(list: List<SearchItem>)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun reloadList()
}
