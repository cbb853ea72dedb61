/*
 * Supplies the view state for FiltersPresenter, returning a new FilterView$$State on every
 * getViewState call.
 */
package com.valnolia.move.mvp.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.valnolia.move.mvp.view.`FilterView$$State`

class `FiltersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `FilterView$$State`()
    }
}
