/*
 * View contract for a Complain list and a one-shot send message; the state annotations decide what
 * is replayed to a reattached view.
 */
package com.valnolia.move.mvp.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.valnolia.move.data.model.`object`.Complain

interface ComplainView : MvpView {

  /**
   * Only the newest list is kept for replay to a view that attaches later.
   */
  @StateStrategyType(value = AddToEndSingleStrategy::class)
  fun showList(list: List<Complain>)

  @StateStrategyType(value = OneExecutionStateStrategy::class)
  fun showComplainSendMessage()
}
