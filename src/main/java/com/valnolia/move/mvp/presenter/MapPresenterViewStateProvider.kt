/*
 * Each getViewState call builds a new MapView$$State, the state object that the MVP library places
 * in front of MapPresenter's view.
 */
package com.valnolia.move.mvp.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.valnolia.move.mvp.view.`MapView$$State`

/**
 * Provides the view state for MapPresenter
 */
open class `MapPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MapView$$State`()
    }
}
