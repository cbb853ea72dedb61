package com.valnolia.move.mvp.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleTagStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.valnolia.move.data.model.filter.Component

/**
 * Everything except the found-objects count is one-shot. The count overrides this with a tag
 * strategy that keeps only its latest value, so a recreated view gets it back.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface FilterView : MvpView {

  /**
   * Shows list of filter components.
   *
   * @param components filter components
   */
  fun showComponents(components: List<Component>)

  /**
   * Updates number of found objects.
   *
   * @param count number of found objects
   */
  @StateStrategyType(value = AddToEndSingleTagStrategy::class)
  fun updateFindObjectsCount(count: Int)

  /**
   * Changes tab position to the given position.
   *
   * @param position tab position
   */
  fun changeTab(position: Int)

  /**
   * Shows save filter dialog.
   */
  fun showSaveFilterDialog()

  /**
   * Hides save filter dialog.
   */
  fun hideSaveFilterDialog()
}
