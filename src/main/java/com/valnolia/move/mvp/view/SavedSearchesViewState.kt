/*
 * Moxy view state for SavedSearchesView: each call becomes a command that is queued, sent to every
 * attached view, and kept afterwards. Both commands use AddToEndStrategy, which appends and never
 * drops, so a newly attached view replays every showList and removeFilter in call order.
 */
package com.valnolia.move.mvp.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.valnolia.move.data.model.filter.FilterModel

// Moxy resolves the view state class by the "$$State" name suffix
class `SavedSearchesView$$State` : MvpViewState<SavedSearchesView>(), SavedSearchesView {
    override fun showList(list: List<FilterModel>) {
        val command = ShowListCommand(list)
        // The command is queued before the no-view check, so calls made while detached are still
        // applied when a view attaches.
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.showList(list)
        }
        mViewCommands.afterApply(command)
    }

    override fun removeFilter(model: FilterModel) {
        val command = RemoveFilterCommand(model)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.removeFilter(model)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowListCommand(val list: List<FilterModel>): ViewCommand<SavedSearchesView>("showList", AddToEndStrategy::class.java) {
        override fun apply(view: SavedSearchesView) {
            view.showList(list)
        }
    }

    /**
     * Holds the model so the removal can be replayed against a fresh view after the queued
     * showList.
     */
    inner class RemoveFilterCommand(val model: FilterModel): ViewCommand<SavedSearchesView>("removeFilter", AddToEndStrategy::class.java) {
        override fun apply(view: SavedSearchesView) {
            view.removeFilter(model)
        }
    }
}
