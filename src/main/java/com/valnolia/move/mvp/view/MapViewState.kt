/*
 * Stands in front of the attached MapView instances: each MapView call becomes a command object,
 * is registered in the inherited mViewCommands queue, is forwarded to every view in mViews, and is
 * then reported back to the queue. Every method keeps the same order: beforeApply, an early return
 * when no view is attached, the broadcast, then afterApply. Because the early return skips
 * afterApply, a call made with no view stays queued and reaches the view through the command's
 * apply method on attach. The strategy class on each command decides what stays queued:
 * one-execution commands are dropped once applied, while the single-kept strategies replace older
 * entries.
 */
package com.valnolia.move.mvp.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleTagStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.valnolia.move.data.model.map.MapObject
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point

/**
 * Implements MapView itself, so a presenter can hold this object as its view; mViews and
 * mViewCommands come from MvpViewState and are shared by all methods below.
 */
open class `MapView$$State` : MvpViewState<MapView>(), MapView {

    /**
     * Carries no arguments; apply repeats the same call on a view that attaches after the call was
     * made.
     */
    inner class ShowLoadingCommand : ViewCommand<MapView>("showLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapView) {
            view.showLoading()
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        // Registering before the view check is what lets the call survive while no view is
        // attached.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so the one-execution command stays queued. Example:
        // showLoading with no view attached is kept, runs once when a view attaches, and is then
        // removed.
        if (hasNotView()) return

        for (view in mViews) {
            view.showLoading()
        }

        // For a one-execution command this removes the entry just added, so it will not run again
        // on the next attach.
        mViewCommands.afterApply(command)
    }

    inner class HideLoadingCommand : ViewCommand<MapView>("hideLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapView) {
            view.hideLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.hideLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Tag strategy keyed by the string updateMarkers: a new call removes any queued entry with
     * that tag before adding itself, so only the latest MapObject reaches a view that attaches
     * later.
     */
    inner class UpdateMarkersCommand(val mapObject: MapObject) : ViewCommand<MapView>("updateMarkers", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: MapView) {
            view.updateMarkers(mapObject)
        }
    }

    override fun updateMarkers(mapObject: MapObject) {
        val command = UpdateMarkersCommand(mapObject)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.updateMarkers(mapObject)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike updateMarkers, this single-item refresh is one-execution, so an itemId sent with no
     * view attached runs once on attach and is then dropped.
     */
    inner class UpdateMarkerCommand(val itemId: Long) : ViewCommand<MapView>("updateMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapView) {
            view.updateMarker(itemId)
        }
    }

    override fun updateMarker(itemId: Long) {
        val command = UpdateMarkerCommand(itemId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.updateMarker(itemId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * All three moveToPoint commands carry the tag moveToPoint, but AddToEndSingleStrategy removes
     * an older entry of the same command class, not of the same tag. Example: two box moves while
     * detached leave one MoveToPointCommand, holding the second box.
     */
    inner class MoveToPointCommand(val box: BoundingBox) : ViewCommand<MapView>("moveToPoint", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MapView) {
            view.moveToPoint(box)
        }
    }

    override fun moveToPoint(box: BoundingBox) {
        val command = MoveToPointCommand(box)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.moveToPoint(box)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The zoom overload is one-execution, so queuing it leaves a pending box move in place; both
     * then run in queue order when a view attaches.
     */
    inner class MoveToPoint1Command(val point: Point, val zoom: Int): ViewCommand<MapView>("moveToPoint", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapView) {
            view.moveToPoint(point, zoom)
        }
    }

    override fun moveToPoint(point: Point, zoom: Int) {
        val command = MoveToPoint1Command(point, zoom)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.moveToPoint(point, zoom)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same one-execution handling as the zoom overload, with both Points passed through unchanged.
     */
    inner class MoveToPoint2Command(val point: Point, val anchor: Point): ViewCommand<MapView>("moveToPoint", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapView) {
            view.moveToPoint(point, anchor)
        }
    }

    override fun moveToPoint(point: Point, anchor: Point) {
        val command = MoveToPoint2Command(point, anchor)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.moveToPoint(point, anchor)
        }

        mViewCommands.afterApply(command)
    }

    inner class MoveToCurrentPointCommand : ViewCommand<MapView>("moveToCurrentPoint", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapView) {
            view.moveToCurrentPoint()
        }
    }

    override fun moveToCurrentPoint() {
        val command = MoveToCurrentPointCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.moveToCurrentPoint()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowExpandedSearchListCommand : ViewCommand<MapView>("showExpandedSearchList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapView) {
            view.showExpandedSearchList()
        }
    }

    override fun showExpandedSearchList() {
        val command = ShowExpandedSearchListCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showExpandedSearchList()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowCollapsedSearchListCommand: ViewCommand<MapView>("showCollapsedSearchList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapView) {
            view.showCollapsedSearchList()
        }
    }

    override fun showCollapsedSearchList() {
        val command = ShowCollapsedSearchListCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showCollapsedSearchList()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideSearchListCommand : ViewCommand<MapView>("hideSearchList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapView) {
            view.hideSearchList()
        }
    }

    override fun hideSearchList() {
        val command = HideSearchListCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.hideSearchList()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Single-kept strategy: a later filter replaces the queued one, so a view that attaches later
     * sees only the most recent filter text.
     */
    inner class ShowCurrentFilterCommand(val filter: String): ViewCommand<MapView>("showCurrentFilter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MapView) {
            view.showCurrentFilter(filter)
        }
    }

    override fun showCurrentFilter(filter: String) {
        val command = ShowCurrentFilterCommand(filter)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showCurrentFilter(filter)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The GPS prompt is one-execution, so a view that attaches again after it has been shown does
     * not get the dialog a second time.
     */
    inner class ShowNoGpsEnableDialogCommand : ViewCommand<MapView>("showNoGpsEnableDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapView) {
            view.showNoGpsEnableDialog()
        }
    }

    override fun showNoGpsEnableDialog() {
        val command = ShowNoGpsEnableDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showNoGpsEnableDialog()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowNetworkErrorCommand : ViewCommand<MapView>("showNetworkError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapView) {
            view.showNetworkError()
        }
    }

    override fun showNetworkError() {
        val command = ShowNetworkErrorCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showNetworkError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A permission request made with no view attached fires once on the next attach, not on every
     * later attach.
     */
    inner class RequestLocationPermissionCommand : ViewCommand<MapView>("requestLocationPermission", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MapView) {
            view.requestLocationPermission()
        }
    }

    override fun requestLocationPermission() {
        val command = RequestLocationPermissionCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.requestLocationPermission()
        }

        mViewCommands.afterApply(command)
    }
}
