/*
 * Declares what a presenter can tell the map screen to do: loading and error signals, GPS and
 * permission prompts, marker updates, camera moves and search-list states. Calls run once by
 * default; updateMarkers, the bounding-box moveToPoint and showCurrentFilter instead keep their
 * latest call for a view that attaches later.
 */
package com.valnolia.move.mvp.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleTagStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.valnolia.move.data.model.map.MapObject
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point

@StateStrategyType(OneExecutionStateStrategy::class)
interface MapView : MvpView {

    fun showLoading()
    fun hideLoading()
    fun showNetworkError()
    fun showNoGpsEnableDialog()
    fun requestLocationPermission()

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun updateMarkers(mapObject: MapObject)
    fun updateMarker(itemId: Long)

    fun moveToCurrentPoint()
    fun moveToPoint(point: Point, zoom: Int)
    fun moveToPoint(point: Point, anchor: Point)
    /**
     * The three moveToPoint overloads differ by parameters and strategy; only the bounding-box one
     * overrides the one-execution default.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun moveToPoint(box: BoundingBox)

    fun showExpandedSearchList()
    fun showCollapsedSearchList()
    fun hideSearchList()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCurrentFilter(filter: String)
}
