/*
 * Moxy takes the viewState of a SavedSearchListViewedPresenter from here; the returned
 * SavedSearchListViewedView$$State holds that presenter's view commands while no view is attached.
 */
package com.valnolia.move.mvp.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.valnolia.move.mvp.view.`SavedSearchListViewedView$$State`

/**
 * Supplies Moxy with a new SavedSearchListViewedView$$State for each SavedSearchListViewedPresenter.
 */
class `SavedSearchListViewedPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SavedSearchListViewedView$$State`()
    }
}
