package com.valnolia.move.mvp.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.valnolia.move.mvp.view.`WelcomeView$$State`

/**
 * Supplies Moxy with a new WelcomeView$$State for each WelcomePresenter.
 */
class `WelcomePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `WelcomeView$$State`()
    }
}
