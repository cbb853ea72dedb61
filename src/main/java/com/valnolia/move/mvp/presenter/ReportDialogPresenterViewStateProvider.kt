/*
 * ReportDialogPresenter is paired with ComplainView$$State here, so its viewState carries
 * ComplainView commands; each call builds a new state, shared with no other presenter.
 */
package com.valnolia.move.mvp.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.valnolia.move.mvp.view.`ComplainView$$State`

/**
 * Supplies Moxy with a new ComplainView$$State for each ReportDialogPresenter.
 */
class `ReportDialogPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ComplainView$$State`()
    }
}
