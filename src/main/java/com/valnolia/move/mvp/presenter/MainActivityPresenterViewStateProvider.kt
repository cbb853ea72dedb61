/*
 * Supplies the view state for MainActivityPresenter, returning a fresh MainActivityView$$State on
 * every getViewState call.
 */
package com.valnolia.move.mvp.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.valnolia.move.mvp.view.`MainActivityView$$State`

class `MainActivityPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `MainActivityView$$State`()
    }
}
