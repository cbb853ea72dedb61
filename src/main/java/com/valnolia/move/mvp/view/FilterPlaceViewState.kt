/*
 * Proxy for FilterPlaceView that queues each showPlaces call as a ShowPlacesCommand and forwards
 * it to attached views, replaying it to a view that attaches before it has run.
 */
package com.valnolia.move.mvp.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.valnolia.move.data.model.filter.FilterSearchPlace

class `FilterPlaceView$$State` : MvpViewState<FilterPlaceView>(), FilterPlaceView {

  override fun showPlaces(places: List<FilterSearchPlace>) {
    val command = ShowPlacesCommand(places)
    mViewCommands.beforeApply(command)

    // Returning here leaves the command queued, since afterApply is the step that removes a
    // one-shot command.
    if (hasNotView()) return

    for (view in mViews) {
      view.showPlaces(places)
    }

    mViewCommands.afterApply(command)
  }

  inner class ShowPlacesCommand(val places: List<FilterSearchPlace>) :
      ViewCommand<FilterPlaceView>("showPlaces", OneExecutionStateStrategy::class.java) {

    override fun apply(view: FilterPlaceView) {
      view.showPlaces(places)
    }
  }
}
