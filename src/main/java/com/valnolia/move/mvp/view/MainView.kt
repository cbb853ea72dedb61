package com.valnolia.move.mvp.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleTagStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.valnolia.move.data.model.main.Header
import com.valnolia.move.data.model.main.MainModel
import com.valnolia.move.data.model.main.MainModelType
import com.valnolia.move.data.model.main.MapModel
import com.valnolia.move.data.model.main.RecentlyViewed
import com.valnolia.move.data.model.main.SavedSearches
import com.valnolia.move.data.model.main.SpecialOffers

/**
 * Defines the abstract layer of the Main screen view.
 */
@StateStrategyType(AddToEndSingleTagStrategy::class)
interface MainView : MvpView {

  /**
   * Shows the list of main screen models.
   */
  fun showList(list: List<MainModel>)

  /**
   * Updates special offers in the Special offers view.
   */
  fun updateSpecialOffers(model: SpecialOffers)

  /**
   * Updates saved searches in the Saved searches view.
   */
  fun updateSavedSearches(model: SavedSearches)

  /**
   * Updates recently viewed in the Recently viewed view.
   */
  fun updateRecentlyViewed(model: RecentlyViewed)

  /**
   * Updates map.
   */
  fun updateMap(model: MapModel)

  /**
   * Updates header.
   */
  fun updateHeader(model: Header)

  /**
   * Updates model in the given view by {@link MainModelType}
   */
  fun updateView(type: MainModelType)
}
