/*
 * Moxy view state for SearchListView, built like the other view states: each call wraps its
 * arguments in a command, lets the command's strategy update the queue, forwards the call to each
 * attached view and then calls afterApply. The strategy is fixed inside each command class rather
 * than read from the interface annotations, so changing a StateStrategyType on SearchListView does
 * not affect this class until the matching command is changed too. List commands keep the latest
 * of each tag; every other command runs once.
 */
package com.valnolia.move.mvp.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleTagStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.valnolia.move.data.model.search.SearchListItemSource
import com.valnolia.move.data.model.search.SortMode

// Moxy resolves the view state class by the "$$State" name suffix
class `SearchListView$$State` : MvpViewState<SearchListView>(), SearchListView {
    override fun showProgress() {
        val command = ShowProgressCommand()
        // Queuing happens before the view check, so a progress request made while detached is
        // still shown when a view attaches.
        mViewCommands.beforeApply(command)
        // Returning early skips afterApply, leaving one-execution commands in the queue until a
        // view is there to run them.
        if (hasNotView())
            return
        for (view in mViews) {
            view.showProgress()
        }
        // For OneExecutionStateStrategy commands this is where the command leaves the queue, so it
        // is not shown again after a later reattach.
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

    override fun showList(list: List<SearchListItemSource>) {
        val command = ShowListCommand(list)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.showList(list)
        }
        mViewCommands.afterApply(command)
    }

    override fun addList(list: List<SearchListItemSource>) {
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
        if (hasNotView())
            return
        for (view in mViews) {
            view.reloadList()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The count is captured in the command, so a queued call still carries the value it was made
     * with.
     */
    override fun showAdsCount(count: Int) {
        val command = ShowAdsCountCommand(count)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.showAdsCount(count)
        }
        mViewCommands.afterApply(command)
    }

    override fun showSortMode(sortMode: SortMode) {
        val command = ShowSortModeCommand(sortMode)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.showSortMode(sortMode)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each visibility change runs once; a view that attaches after an earlier call was already
     * delivered gets no replay of that state.
     */
    override fun changeSortModeVisibility(visible: Boolean) {
        val command = ChangeSortModeVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.changeSortModeVisibility(visible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The dialog command is one-execution, so a view recreated after the dialog was shown does not
     * reopen it from the queue.
     */
    override fun showSortTypeChangeDialog(sortModes: List<SortMode>) {
        val command = ShowSortTypeChangeDialogCommand(sortModes)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.showSortTypeChangeDialog(sortModes)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowSortTypeChangeDialogCommand(val sortModes: List<SortMode>) : ViewCommand<SearchListView>("showSortTypeChangeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchListView) {
            view.showSortTypeChangeDialog(sortModes)
        }
    }

    inner class ChangeSortModeVisibilityCommand(val visible: Boolean) : ViewCommand<SearchListView>("changeSortModeVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchListView) {
            view.changeSortModeVisibility(visible)
        }
    }

    inner class ShowSortModeCommand(val sortMode: SortMode) : ViewCommand<SearchListView>("showSortMode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchListView) {
            view.showSortMode(sortMode)
        }
    }

    inner class ShowAdsCountCommand(val count: Int) : ViewCommand<SearchListView>("showAdsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchListView) {
            view.showAdsCount(count)
        }
    }

    /**
     * Its tag differs from showList and addList, so a queued reloadList only replaces an earlier
     * reloadList.
     */
    inner class ReloadListCommand : ViewCommand<SearchListView>("reloadList", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SearchListView) {
            view.reloadList()
        }
    }

    inner class AddListCommand(val list: List<SearchListItemSource>) : ViewCommand<SearchListView>("addList", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SearchListView) {
            view.addList(list)
        }
    }

    /**
     * A new showList replaces only the previously queued showList and goes to the end; after
     * showList(A), addList(B), showList(C) the queue holds addList(B) then showList(C), and replay
     * runs them in that order.
     */
    inner class ShowListCommand(val list: List<SearchListItemSource>) : ViewCommand<SearchListView>("showList", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SearchListView) {
            view.showList(list)
        }
    }

    inner class HideProgressCommand : ViewCommand<SearchListView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchListView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<SearchListView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchListView) {
            view.showProgress()
        }
    }
}
