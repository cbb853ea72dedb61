package com.valnolia.move.mvp.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleTagStrategy
import com.valnolia.move.data.model.main.Header
import com.valnolia.move.data.model.main.MainModel
import com.valnolia.move.data.model.main.MainModelType
import com.valnolia.move.data.model.main.MapModel
import com.valnolia.move.data.model.main.RecentlyViewed
import com.valnolia.move.data.model.main.SavedSearches
import com.valnolia.move.data.model.main.SpecialOffers

/**
 * Implementation of {@link MainView} based on MvpViewState approach.
 */
class `MainView$$State` : MvpViewState<MainView>(), MainView {

  /**
   * Each method uses its own tag, so the queue holds at most one command per method: the latest
   * list, offers, searches, recently viewed, map, header and view update.
   */
  override fun showList(list: List<MainModel>) {
    val command = ShowListCommand(list)
    mViewCommands.beforeApply(command)

    // Returning here leaves the command queued for the next view that attaches; afterApply runs
    // only after delivery.
    if (hasNotView()) return

    for (view in mViews) {
      view.showList(list)
    }

    // The tag strategy keeps the command after delivery, so a recreated view gets the latest state
    // of every section.
    mViewCommands.afterApply(command)
  }

  /**
   * A later call replaces only the queued offers command; commands of other methods are kept.
   */
  override fun updateSpecialOffers(offers: SpecialOffers) {
    val command = UpdateSpecialOffersCommand(offers)
    mViewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in mViews) {
      view.updateSpecialOffers(offers)
    }

    mViewCommands.afterApply(command)
  }

  override fun updateSavedSearches(searches: SavedSearches) {
    val command = UpdateSavedSearchesCommand(searches)
    mViewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in mViews) {
      view.updateSavedSearches(searches)
    }

    mViewCommands.afterApply(command)
  }

  override fun updateRecentlyViewed(viewed: RecentlyViewed) {
    val command = UpdateRecentlyViewedCommand(viewed)
    mViewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in mViews) {
      view.updateRecentlyViewed(viewed)
    }

    mViewCommands.afterApply(command)
  }

  override fun updateMap(model: MapModel) {
    val command = UpdateMapCommand(model)
    mViewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in mViews) {
      view.updateMap(model)
    }

    mViewCommands.afterApply(command)
  }

  /**
   * A replaced command moves to the end, so replay follows the order of each method's latest call.
   * Header, then list, then header again replays the list before the header.
   */
  override fun updateHeader(header: Header) {
    val command = UpdateHeaderCommand(header)
    mViewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in mViews) {
      view.updateHeader(header)
    }

    mViewCommands.afterApply(command)
  }

  /**
   * All updateView commands share one tag whatever the type. Updating two different types in a row
   * keeps only the second for replay.
   */
  override fun updateView(type: MainModelType) {
    val command = UpdateViewCommand(type)
    mViewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in mViews) {
      view.updateView(type)
    }

    mViewCommands.afterApply(command)
  }

  /**
   * Implementation of {@link MainView#showList()} method execution for use
   * in persistent view state manner.
   */
  inner class ShowListCommand(val list: List<MainModel>) :
      ViewCommand<MainView>("showList", AddToEndSingleTagStrategy::class.java) {

    override fun apply(view: MainView) {
      view.showList(list)
    }
  }

  /**
   * Implementation of {@link MainView#updateSpecialOffers()} method execution for use
   * in persistent view state manner.
   */
  inner class UpdateSpecialOffersCommand(val model: SpecialOffers) :
      ViewCommand<MainView>("updateSpecialOffers", AddToEndSingleTagStrategy::class.java) {

    override fun apply(view: MainView) {
      view.updateSpecialOffers(model)
    }
  }

  /**
   * Implementation of {@link MainView#updateSavedSearches()} method execution for use
   * in persistent view state manner.
   */
  inner class UpdateSavedSearchesCommand(val model: SavedSearches) :
      ViewCommand<MainView>("updateSavedSearches", AddToEndSingleTagStrategy::class.java) {

    override fun apply(view: MainView) {
      view.updateSavedSearches(model)
    }
  }

  /**
   * Implementation of {@link MainView#updateRecentlyViewed()} method execution for use
   * in persistent view state manner.
   */
  inner class UpdateRecentlyViewedCommand(val model: RecentlyViewed) :
      ViewCommand<MainView>("updateRecentlyViewed", AddToEndSingleTagStrategy::class.java) {

    override fun apply(view: MainView) {
      view.updateRecentlyViewed(model)
    }
  }

  /**
   * Implementation of {@link MainView#updateMap()} method execution for use
   * in persistent view state manner.
   */
  inner class UpdateMapCommand(val model: MapModel) :
      ViewCommand<MainView>("updateMap", AddToEndSingleTagStrategy::class.java) {

    override fun apply(view: MainView) {
      view.updateMap(model)
    }
  }

  /**
   * Implementation of {@link MainView#updateHeader()} method execution for use
   * in persistent view state manner.
   */
  inner class UpdateHeaderCommand(val model: Header) :
      ViewCommand<MainView>("updateHeader", AddToEndSingleTagStrategy::class.java) {

    override fun apply(view: MainView) {
      view.updateHeader(model)
    }
  }

  /**
   * Implementation of {@link MainView#updateView()} method execution for use
   * in persistent view state manner.
   */
  inner class UpdateViewCommand(val type: MainModelType) :
      ViewCommand<MainView>("updateView", AddToEndSingleTagStrategy::class.java) {

    override fun apply(view: MainView) {
      view.updateView(type)
    }
  }
}
