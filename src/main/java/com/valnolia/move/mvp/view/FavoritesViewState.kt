package com.valnolia.move.mvp.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.valnolia.move.data.model.search.SearchListItemSource

/**
 * Implementation of {@link FavoritesView} based on MvpViewState approach.
 */
class `FavoritesView$$State` : MvpViewState<FavoritesView>(), FavoritesView {

  /**
   * Every command here is one-shot. It is queued while no view is attached and dropped after its
   * first delivery, so a recreated view does not get loading, placeholder or list state back.
   */
  override fun showLoading() {
    val command = ShowLoadingCommand()
    mViewCommands.beforeApply(command)

    // With no view attached, the command stays queued and is replayed on attach; afterApply is
    // skipped until then.
    if (hasNotView()) return

    for (view in mViews) {
      view.showLoading()
    }

    // Removes this command from the queue now that the attached views have received it.
    mViewCommands.afterApply(command)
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
   * A show and a hide queued while detached both replay in call order. Show then hide leaves the
   * placeholder hidden.
   */
  override fun showEmptyPlaceholder() {
    val command = ShowEmptyPlaceholderCommand()
    mViewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in mViews) {
      view.showEmptyPlaceholder()
    }

    mViewCommands.afterApply(command)
  }

  override fun hideEmptyPlaceholder() {
    val command = HideEmptyPlaceholderCommand()
    mViewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in mViews) {
      view.hideEmptyPlaceholder()
    }

    mViewCommands.afterApply(command)
  }

  /**
   * The command keeps this same list instance, so changes made to the list before a queued
   * delivery are seen when it is replayed.
   */
  override fun showList(list: List<SearchListItemSource>) {
    val command = ShowListCommand(list)
    mViewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in mViews) {
      view.showList(list)
    }

    mViewCommands.afterApply(command)
  }

  /**
   * Queued reload requests are not merged. Three calls while detached replay as three reloads.
   */
  override fun reloadList() {
    val command = ReloadListCommand()
    mViewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in mViews) {
      view.reloadList()
    }

    mViewCommands.afterApply(command)
  }

  /**
   * Implementation of {@link FavoritesView#showLoading()} method execution for use
   * in persistent view state manner.
   */
  inner class ShowLoadingCommand :
      ViewCommand<FavoritesView>("showLoading", OneExecutionStateStrategy::class.java) {

    override fun apply(view: FavoritesView) {
      view.showLoading()
    }
  }

  /**
   * Implementation of {@link FavoritesView#hideLoading()} method execution for use
   * in persistent view state manner.
   */
  inner class HideLoadingCommand :
      ViewCommand<FavoritesView>("hideLoading", OneExecutionStateStrategy::class.java) {

    override fun apply(view: FavoritesView) {
      view.hideLoading()
    }
  }

  /**
   * Implementation of {@link FavoritesView#showEmptyPlaceholder()} method execution
   * for use in persistent view state manner.
   */
  inner class ShowEmptyPlaceholderCommand :
      ViewCommand<FavoritesView>("showEmptyPlaceholder", OneExecutionStateStrategy::class.java) {

    override fun apply(view: FavoritesView) {
      view.showEmptyPlaceholder()
    }
  }

  /**
   * Implementation of {@link FavoritesView#hideEmptyPlaceholder()} method execution
   * for use in persistent view state manner.
   */
  inner class HideEmptyPlaceholderCommand :
      ViewCommand<FavoritesView>("hideEmptyPlaceholder", OneExecutionStateStrategy::class.java) {

    override fun apply(view: FavoritesView) {
      view.hideEmptyPlaceholder()
    }
  }

  /**
   * Implementation of {@link FavoritesView#showList()} method execution
   * for use in persistent view state manner.
   */
  inner class ShowListCommand(val list: List<SearchListItemSource>) :
      ViewCommand<FavoritesView>("showList", OneExecutionStateStrategy::class.java) {

    override fun apply(view: FavoritesView) {
      view.showList(list)
    }
  }

  /**
   * Implementation of {@link FavoritesView#reloadList()} method execution
   * for use in persistent view state manner.
   */
  inner class ReloadListCommand :
      ViewCommand<FavoritesView>("reloadList", OneExecutionStateStrategy::class.java) {

    override fun apply(view: FavoritesView) {
      view.reloadList()
    }
  }
}
