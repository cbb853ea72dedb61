/*
 * Implements FilterView as a proxy: each call is wrapped in a ViewCommand, handed to
 * mViewCommands.beforeApply, sent to every attached view, then passed to afterApply. The call must
 * go through beforeApply first so that a view attaching later can be replayed whatever is still
 * queued. Most commands are one-shot, while found-object count updates are kept so a reattached
 * view still gets the last count.
 */
package com.valnolia.move.mvp.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleTagStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.valnolia.move.data.model.filter.Component

class `FilterView$$State` : MvpViewState<FilterView>(), FilterView {

  override fun showComponents(components: List<Component>) {
    val command = ShowComponentsCommand(components)
    mViewCommands.beforeApply(command)

    // If no view is attached afterApply is never reached, so one-shot commands stay queued until a
    // view attaches and they are replayed.
    if (hasNotView()) return

    for (view in mViews) {
      view.showComponents(components)
    }

    mViewCommands.afterApply(command)
  }

  /**
   * Under AddToEndSingleTagStrategy a new count command replaces any queued command with the same
   * tag, so only the latest count survives; for example 12 then 7 leaves just 7.
   */
  override fun updateFindObjectsCount(count: Int) {
    val command = UpdateFindObjectsCountCommand(count)
    mViewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in mViews) {
      view.updateFindObjectsCount(count)
    }

    mViewCommands.afterApply(command)
  }

  override fun changeTab(position: Int) {
    val command = ChangeTabCommand(position)
    mViewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in mViews) {
      view.changeTab(position)
    }

    mViewCommands.afterApply(command)
  }

  override fun showSaveFilterDialog() {
    val command = ShowSaveFilterDialogCommand()
    mViewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in mViews) {
      view.showSaveFilterDialog()
    }

    mViewCommands.afterApply(command)
  }

  override fun hideSaveFilterDialog() {
    val command = HideSaveFilterDialogCommand()
    mViewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in mViews) {
      view.hideSaveFilterDialog()
    }

    mViewCommands.afterApply(command)
  }

  inner class ShowComponentsCommand(val components: List<Component>) :
    ViewCommand<FilterView>("showComponents", OneExecutionStateStrategy::class.java) {
    override fun apply(view: FilterView) {
      view.showComponents(components)
    }
  }

  /**
   * The tag string passed here is what AddToEndSingleTagStrategy matches when removing older count
   * commands.
   */
  inner class UpdateFindObjectsCountCommand(val count: Int) :
      ViewCommand<FilterView>("updateFindObjectsCount", AddToEndSingleTagStrategy::class.java) {

    override fun apply(view: FilterView) {
      view.updateFindObjectsCount(count)
    }
  }

  inner class ChangeTabCommand(val position: Int) :
      ViewCommand<FilterView>("changeTab", OneExecutionStateStrategy::class.java) {

    override fun apply(view: FilterView) {
      view.changeTab(position)
    }
  }

  inner class ShowSaveFilterDialogCommand :
      ViewCommand<FilterView>("showSaveFilterDialog", OneExecutionStateStrategy::class.java) {

    override fun apply(view: FilterView) {
      view.showSaveFilterDialog()
    }
  }

  inner class HideSaveFilterDialogCommand :
      ViewCommand<FilterView>("hideSaveFilterDialog", OneExecutionStateStrategy::class.java) {

    override fun apply(view: FilterView) {
      view.hideSaveFilterDialog()
    }
  }
}
