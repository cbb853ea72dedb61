/*
 * Presenter for a screen of saved search filters. It loads the filters once the first view
 * attaches and forwards a chosen filter to the interactor. Deleted filters leave the view only
 * after the interactor confirms the removal. Background work runs on the IO scheduler and view
 * updates run on the main thread, with every subscription kept in the compositeDisposable that
 * BasePresenter holds.
 */
package com.valnolia.move.mvp.presenter

import com.arellomobile.mvp.InjectViewState
import com.valnolia.move.application.helpers.AppsFlyerHelper
import com.valnolia.move.application.usecase.SavedSearchesInteractor
import com.valnolia.move.data.model.TrackEvent
import com.valnolia.move.data.model.filter.FilterModel
import com.valnolia.move.mvp.common.BasePresenter
import com.valnolia.move.mvp.view.SavedSearchesView
import com.valnolia.move.ui.navigation.navigator.MainNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

@InjectViewState
class SavedSearchesPresenter(
        private val savedSearchesInteractor: SavedSearchesInteractor,
        private val mainNavigator: MainNavigator,
        private val appsFlyerHelper: AppsFlyerHelper
) : BasePresenter<SavedSearchesView>() {

    /**
     * This runs once per presenter, not on every reattach, so any later refresh needs an explicit
     * call to loadSearches.
     */
    override fun onFirstViewAttach() {
        loadSearches()
    }

    fun loadSearches() {
        compositeDisposable += savedSearchesInteractor.getSavedSearches()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.showList(it)
                }, {
                    // Errors are only logged, so the view keeps whatever list it showed before.
                    it.printStackTrace()
                })
    }


    /**
     * Unlike changeFilter, this tracks the bookmarks event and does not navigate anywhere.
     */
    fun selectFilter(model: FilterModel) {
        appsFlyerHelper.trackEvent(TrackEvent.bookmarksPress)
        savedSearchesInteractor.selectFilter(model)
    }

    fun changeFilter(model: FilterModel, requestCode: Int) {
        // The filter is stored before navigating, so the selection is already made when the filter
        // screen opens with requestCode.
        savedSearchesInteractor.selectFilter(model)
        mainNavigator.navigateToFilter(requestCode)
    }

    fun deleteFilter(model: FilterModel) {
        compositeDisposable += savedSearchesInteractor.removeSearch(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The view drops the item only after removeSearch completes, so a failed
                    // removal leaves it listed.
                    viewState.removeFilter(model)
                }, {
                })
    }

}
