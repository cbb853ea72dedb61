package com.valnolia.move.mvp.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.valnolia.move.data.model.search.SearchListItemSource

/**
 * Defines the abstract layer of the Favorites screen view.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface FavoritesView : MvpView {

  /**
   * Shows loader.
   */
  fun showLoading()

  /**
   * Hides loader.
   */
  fun hideLoading()

  /**
   * Shows placeholder that the user favorites list is empty.
   */
  fun showEmptyPlaceholder()

  /**
   * Hides placeholder that the user favorites list is empty.
   */
  fun hideEmptyPlaceholder()

  /**
   * Shows the user favorites list.
   *
   * @param list the user favorites list
   */
  fun showList(list: List<SearchListItemSource>)

  /**
   * Reloads the user favorites list.
   */
  fun reloadList()
}
