/*
 * getViewState builds the SearchListView$$State behind a SearchListPresenter's viewState, which
 * holds list commands while no view is attached and passes them on to attached ones.
 */
package com.valnolia.move.mvp.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.valnolia.move.mvp.view.`SearchListView$$State`

/**
 * Supplies Moxy with a new SearchListView$$State for each SearchListPresenter.
 */
class `SearchListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchListView$$State`()
    }
}
