/*
 * Lists what a presenter can ask an object card screen to do: show blocks and images, loader and
 * error states, favorite and more-menu changes, and a route-app chooser for given Coords. No
 * method declares its own strategy, so every call is one-execution.
 */
package com.valnolia.move.mvp.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.valnolia.move.application.map.MapRouteHelper
import com.valnolia.move.data.model.map.Coords
import com.valnolia.move.data.model.`object`.Block

@StateStrategyType(OneExecutionStateStrategy::class)
interface ObjectCardView : MvpView {
    fun showBlocks(blocks: List<Block>)
    fun showLoader()
    fun hideLoader()
    fun showBlocksLoadError()

    fun showImages(images: List<String>)
    fun changeFavoriteStatus(inFavorite: Boolean)
    fun showMoreDialog()
    fun showAvailableRouteAppsDialog(apps: List<MapRouteHelper.RouteApp>, coords: Coords)
    fun changeMoreVisibility(visible: Boolean)
    fun updateSimilarView()
}
