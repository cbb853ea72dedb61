/*
 * View contract for listing FilterSearchPlace results; each call is delivered once and is not
 * replayed after it has run.
 */
package com.valnolia.move.mvp.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.valnolia.move.data.model.filter.FilterSearchPlace

@StateStrategyType(OneExecutionStateStrategy::class)
interface FilterPlaceView : MvpView {

  /**
   * Shows found places.
   *
   * @param places found places
   */
  fun showPlaces(places: List<FilterSearchPlace>)
}
