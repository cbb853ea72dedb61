/*
 * Supplies the view state for FilterPlacePresenter, returning a new FilterPlaceView$$State on each
 * getViewState call.
 */
package com.valnolia.move.mvp.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.valnolia.move.mvp.view.`FilterPlaceView$$State`

class `FilterPlacePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `FilterPlaceView$$State`()
    }

}
