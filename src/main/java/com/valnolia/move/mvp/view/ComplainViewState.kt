/*
 * Implements ComplainView as a proxy that records each call as a ViewCommand in mViewCommands and
 * forwards it to every attached view, so a view attaching later is replayed the queued commands.
 */
package com.valnolia.move.mvp.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.valnolia.move.data.model.`object`.Complain

class `ComplainView$$State` : MvpViewState<ComplainView>(), ComplainView {

  override fun showList(list: List<Complain>) {
    val command = ShowListCommand(list)
    mViewCommands.beforeApply(command)

    // With no view attached afterApply is skipped, so the command stays queued and runs once a
    // view attaches.
    if (hasNotView()) return

    for (view in mViews) {
      view.showList(list)
    }

    mViewCommands.afterApply(command)
  }

  override fun showComplainSendMessage() {
    val command = ShowComplainSendMessageCommand()
    mViewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in mViews) {
      view.showComplainSendMessage()
    }

    mViewCommands.afterApply(command)
  }

  inner class ShowListCommand(val list: List<Complain>) :
      ViewCommand<ComplainView>("showList", AddToEndSingleStrategy::class.java) {
    override fun apply(view: ComplainView) {
      view.showList(list)
    }
  }

  /**
   * OneExecutionStateStrategy drops this command after it has been applied once, so the message is
   * not shown again on reattach.
   */
  inner class ShowComplainSendMessageCommand() :
      ViewCommand<ComplainView>("showComplainSendMessage", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ComplainView) {
      view.showComplainSendMessage()
    }
  }
}
