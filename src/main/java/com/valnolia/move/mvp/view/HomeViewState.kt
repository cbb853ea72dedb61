/*
 * Proxy for HomeView that records each call as a command and forwards it to every attached view.
 * AddToEndSingleStrategy keeps only the newest command of each class, so a reattached view gets
 * the last drawing mode and bar visibility; for example true then false leaves only false.
 */
package com.valnolia.move.mvp.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `HomeView$$State` : MvpViewState<HomeView>(), HomeView {

  override fun changeDrawingMode(isInDrawingMode: Boolean) {
    val command = ChangeDrawingModeCommand(isInDrawingMode)
    mViewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in mViews) {
      view.changeDrawingMode(isInDrawingMode)
    }

    mViewCommands.afterApply(command)
  }

  override fun changeBottomBarVisibility(isVisible: Boolean) {
    val command = ChangeBottomBarVisibilityCommand(isVisible)
    mViewCommands.beforeApply(command)

    // When no view is attached the call is only queued, and the view receives it when it attaches.
    if (hasNotView()) return

    for (view in mViews) {
      view.changeBottomBarVisibility(isVisible)
    }

    mViewCommands.afterApply(command)
  }

  inner class ChangeDrawingModeCommand(val isInDrawingMode: Boolean) :
      ViewCommand<HomeView>("changeDrawingMode", AddToEndSingleStrategy::class.java) {

    override fun apply(view: HomeView) {
      view.changeDrawingMode(isInDrawingMode)
    }
  }

  inner class ChangeBottomBarVisibilityCommand(val isVisible: Boolean) :
      ViewCommand<HomeView>("changeBottomBarVisibility", AddToEndSingleStrategy::class.java) {

    override fun apply(view: HomeView) {
      view.changeBottomBarVisibility(isVisible)
    }
  }
}
