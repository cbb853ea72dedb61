/*
 * Supplies the view state for FavoritesPresenter, returning a new FavoritesView$$State on each
 * getViewState call.
 */
package com.valnolia.move.mvp.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.valnolia.move.mvp.view.`FavoritesView$$State`

class `FavoritesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `FavoritesView$$State`()
    }

}
