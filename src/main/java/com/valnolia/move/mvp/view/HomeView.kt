/*
 * Contract toggling drawing mode and bottom bar visibility; the latest call of each kind replays
 * to a reattached view.
 */
package com.valnolia.move.mvp.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface HomeView : MvpView {

  fun changeDrawingMode(isInDrawingMode: Boolean)

  fun changeBottomBarVisibility(isVisible: Boolean)
}
