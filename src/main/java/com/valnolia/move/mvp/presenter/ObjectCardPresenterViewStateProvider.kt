/*
 * Moxy calls getViewState when it builds an ObjectCardPresenter; the state returned backs that
 * presenter's viewState and queues card commands while no view is attached.
 */
package com.valnolia.move.mvp.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.valnolia.move.mvp.view.`ObjectCardView$$State`

/**
 * Supplies Moxy with a new ObjectCardView$$State for each ObjectCardPresenter.
 */
class `ObjectCardPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ObjectCardView$$State`()
    }
}
