/*
 * Supplies the view state for HomeScopePresenter, creating a new HomeView$$State on every
 * getViewState call.
 */
package com.valnolia.move.mvp.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.valnolia.move.mvp.view.`HomeView$$State`

class `HomeScopePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `HomeView$$State`()
    }
}
