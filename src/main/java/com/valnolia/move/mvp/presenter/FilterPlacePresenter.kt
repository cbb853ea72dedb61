/*
 * Presenter that picks a place for the filter. It builds a PlacesHelper from a MapKit
 * SearchManager, shows the places found for a query, and on a selection stores that place's
 * bounding box and title in the filter before it returns to the filter screen. onViewCreate must
 * run first, since placesHelper is lateinit.
 */
package com.valnolia.move.mvp.presenter

import com.arellomobile.mvp.InjectViewState
import com.valnolia.move.application.usecase.FilterInteractor
import com.valnolia.move.data.model.filter.FilterSearchPlace
import com.valnolia.move.data.util.PlacesHelper
import com.valnolia.move.mvp.common.BasePresenter
import com.valnolia.move.mvp.view.FilterPlaceView
import com.valnolia.move.ui.navigation.navigator.FilterNavigator
import com.yandex.mapkit.search.SearchManager
import io.reactivex.rxkotlin.plusAssign

@InjectViewState
class FilterPlacePresenter(
    private val filterInteractor: FilterInteractor,
    private val filterNavigator: FilterNavigator
) : BasePresenter<FilterPlaceView>() {

    private lateinit var placesHelper: PlacesHelper

    fun onViewCreate(searchManager: SearchManager) {
        this.placesHelper = PlacesHelper(searchManager)
    }

    fun loadPlaces(query: String) {
        // No schedulers are set here, so results arrive on whatever thread PlacesHelper emits on.
        compositeDisposable += placesHelper.loadPlaces(query)
            .subscribe({ list ->
                viewState.showPlaces(list)
            }, Throwable::printStackTrace)
    }

    fun loadPlace(place: FilterSearchPlace) {
        compositeDisposable += placesHelper.getBoundingBoxByUri(place.uri)
            .subscribe({ box ->
                filterInteractor.updateFilterPlace(box, place.title)
                // Navigation back waits for the bounding box to resolve; on error the user stays
                // on this screen.
                filterNavigator.backToFilter()
            }, Throwable::printStackTrace)
    }

    fun backToFilter() {
        filterNavigator.backToFilter()
    }

}
