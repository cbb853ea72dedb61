/*
 * Wraps each ObjectCardView call in a command, queues it through mViewCommands, forwards it to
 * every attached view and then marks it applied. Every command here uses
 * OneExecutionStateStrategy, which matches the interface default, so a command is not kept once a
 * view has received it. With no view attached, hasNotView ends the method before afterApply, and
 * the command stays queued to run once on the next attach. Each command holds its arguments as
 * fields, so that later run passes the same lists, flags and coordinates.
 */
package com.valnolia.move.mvp.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.valnolia.move.application.map.MapRouteHelper
import com.valnolia.move.data.model.map.Coords
import com.valnolia.move.data.model.`object`.Block

/**
 * Acts as the ObjectCardView a presenter talks to; all methods share mViews and mViewCommands from
 * MvpViewState.
 */
open class `ObjectCardView$$State` : MvpViewState<ObjectCardView>(), ObjectCardView {
    /**
     * Keeps the blocks list, so a call made while detached can still render the card content once
     * a view attaches.
     */
    inner class ShowBlocksCommand(val blocks: List<Block>) : ViewCommand<ObjectCardView>("showBlocks", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ObjectCardView) {
            view.showBlocks(blocks)
        }
    }

    override fun showBlocks(blocks: List<Block>) {
        val command = ShowBlocksCommand(blocks)
        mViewCommands.beforeApply(command)

        // Example: showBlocks while detached stays queued; the next attached view receives the
        // blocks once, and the entry is then removed.
        if (hasNotView()) return

        for (view in mViews) {
            view.showBlocks(blocks)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowImagesCommand(val images: List<String>) : ViewCommand<ObjectCardView>("showImages", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ObjectCardView) {
            view.showImages(images)
        }
    }

    override fun showImages(images: List<String>) {
        val command = ShowImagesCommand(images)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showImages(images)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate one-execution commands, so showLoader then hideLoader while
     * detached both run in that order instead of collapsing to the last state.
     */
    inner class ShowLoaderCommand : ViewCommand<ObjectCardView>("showLoader", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ObjectCardView) {
            view.showLoader()
        }
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Paired with ShowLoaderCommand; a queued hide runs only after any earlier queued show.
     */
    inner class HideLoaderCommand : ViewCommand<ObjectCardView>("hideLoader", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ObjectCardView) {
            view.hideLoader()
        }
    }

    override fun hideLoader() {
        val command = HideLoaderCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.hideLoader()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The load error is one-execution, so a view attaching again later does not see the error a
     * second time.
     */
    inner class ShowBlocksLoadErrorCommand : ViewCommand<ObjectCardView>("showBlocksLoadError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ObjectCardView) {
            view.showBlocksLoadError()
        }
    }

    override fun showBlocksLoadError() {
        val command = ShowBlocksLoadErrorCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showBlocksLoadError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every favorite change is queued on its own: true then false while detached both run, and the
     * view ends on false.
     */
    inner class ChangeFavoriteStatusCommand(val inFavorite: Boolean) : ViewCommand<ObjectCardView>("changeFavoriteStatus", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ObjectCardView) {
            view.changeFavoriteStatus(inFavorite)
        }
    }

    override fun changeFavoriteStatus(inFavorite: Boolean) {
        val command = ChangeFavoriteStatusCommand(inFavorite)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.changeFavoriteStatus(inFavorite)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowMoreDialogCommand : ViewCommand<ObjectCardView>("showMoreDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ObjectCardView) {
            view.showMoreDialog()
        }
    }

    override fun showMoreDialog() {
        val command = ShowMoreDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showMoreDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores both the app list and the target Coords, so a queued dialog opens for the same
     * destination.
     */
    inner class ShowAvailableRouteAppsDialogCommand(val apps: List<MapRouteHelper.RouteApp>, val coords: Coords) : ViewCommand<ObjectCardView>("showAvailableRouteAppsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ObjectCardView) {
            view.showAvailableRouteAppsDialog(apps, coords)
        }
    }

    override fun showAvailableRouteAppsDialog(apps: List<MapRouteHelper.RouteApp>, coords: Coords) {
        val command = ShowAvailableRouteAppsDialogCommand(apps, coords)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showAvailableRouteAppsDialog(apps, coords)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * As with the favorite flag, each visibility change is queued separately and does not replace
     * an earlier one.
     */
    inner class ChangeMoreVisibilityCommand(val visible: Boolean) : ViewCommand<ObjectCardView>("changeMoreVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ObjectCardView) {
            view.changeMoreVisibility(visible)
        }
    }

    override fun changeMoreVisibility(visible: Boolean) {
        val command = ChangeMoreVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.changeMoreVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries no arguments; a queued call runs once as a bare refresh of the similar section.
     */
    inner class UpdateSimilarViewCommand : ViewCommand<ObjectCardView>("updateSimilarView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ObjectCardView) {
            view.updateSimilarView()
        }
    }

    override fun updateSimilarView() {
        val command = UpdateSimilarViewCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.updateSimilarView()
        }

        mViewCommands.afterApply(command)
    }
}
