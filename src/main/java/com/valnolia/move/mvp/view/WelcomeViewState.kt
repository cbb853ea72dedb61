/*
 * Moxy view state for WelcomeView that queues each showNextPage call with AddToEndStrategy before
 * forwarding it to attached views. That strategy never removes commands, so a reattached view
 * replays every queued showNextPage in turn.
 */
package com.valnolia.move.mvp.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

// Moxy resolves the view state class by the "$$State" name suffix
class `WelcomeView$$State` : MvpViewState<WelcomeView>(), WelcomeView {
    override fun showNextPage() {
        val command = ShowNextPageCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.showNextPage()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowNextPageCommand : ViewCommand<WelcomeView>("showNextPage", AddToEndStrategy::class.java) {
        override fun apply(view: WelcomeView) {
            view.showNextPage()
        }
    }
}
