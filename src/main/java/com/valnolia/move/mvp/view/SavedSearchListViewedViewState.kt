/*
 * Moxy view state for SavedSearchListViewedView: each interface call is wrapped in a command,
 * passed through the queue's strategy, delivered to every attached view, then handed back to the
 * queue. With no view attached the call returns after beforeApply, so the command waits in the
 * queue and is replayed once a view attaches. Progress commands use OneExecutionStateStrategy, and
 * list commands use AddToEndSingleTagStrategy keyed by the method name.
 */
package com.valnolia.move.mvp.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleTagStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.valnolia.move.data.model.search.SearchItem

// Moxy resolves the view state class by the "$$State" name suffix
class `SavedSearchListViewedView$$State` : MvpViewState<SavedSearchListViewedView>(), SavedSearchListViewedView {
    override fun showProgress() {
        val command = ShowProgressCommand()
        // beforeApply lets the strategy place the command in the queue first, so it is recorded
        // even when the loop below never runs.
        mViewCommands.beforeApply(command)
        // With no view attached the method stops here and afterApply is skipped, which leaves a
        // one-execution command queued so a view that attaches later still shows the progress.
        if (hasNotView())
            return
        for (view in mViews) {
            view.showProgress()
        }
        // afterApply runs only after every view got the call; OneExecutionStateStrategy drops the
        // command here so it is not replayed on the next attach.
        mViewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.hideProgress()
        }
        mViewCommands.afterApply(command)
    }

    override fun showList(list: List<SearchItem>) {
        val command = ShowListCommand(list)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.showList(list)
        }
        mViewCommands.afterApply(command)
    }

    override fun addList(list: List<SearchItem>) {
        val command = AddListCommand(list)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.addList(list)
        }
        mViewCommands.afterApply(command)
    }

    override fun reloadList() {
        val command = ReloadListCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.reloadList()
        }
        mViewCommands.afterApply(command)
    }

    inner class ReloadListCommand : ViewCommand<SavedSearchListViewedView>("reloadList", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SavedSearchListViewedView) {
            view.reloadList()
        }
    }

    /**
     * Because addList has its own tag, only the latest addList stays queued: after showList(A),
     * addList(B), addList(C) a reattached view replays showList(A) then addList(C), not B.
     */
    inner class AddListCommand(val list: List<SearchItem>): ViewCommand<SavedSearchListViewedView>("addList", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SavedSearchListViewedView) {
            view.addList(list)
        }
    }

    inner class ShowListCommand(val list: List<SearchItem>): ViewCommand<SavedSearchListViewedView>("showList", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SavedSearchListViewedView) {
            view.showList(list)
        }
    }

    inner class HideProgressCommand : ViewCommand<SavedSearchListViewedView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SavedSearchListViewedView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<SavedSearchListViewedView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SavedSearchListViewedView) {
            view.showProgress()
        }
    }
}
