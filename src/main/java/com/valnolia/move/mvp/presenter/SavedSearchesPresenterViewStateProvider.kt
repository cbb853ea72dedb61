/*
 * Each SavedSearchesPresenter gets its viewState from getViewState: a fresh
 * SavedSearchesView$$State that queues saved searches commands until a view attaches.
 */
package com.valnolia.move.mvp.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.valnolia.move.mvp.view.`SavedSearchesView$$State`

/**
 * Supplies Moxy with a new SavedSearchesView$$State for each SavedSearchesPresenter.
 */
class `SavedSearchesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SavedSearchesView$$State`()
    }
}
