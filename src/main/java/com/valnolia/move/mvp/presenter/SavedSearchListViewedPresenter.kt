/*
 * Shows a paged list of searches in either Viewed or Called mode. The mode is chosen in
 * onViewCreated, which must run first. loadAdsList fetches the first page and replaces the list,
 * while loadNextPage appends later pages and uses currentPage as its cursor. Favorite changes and
 * opening an item ask the view to reloadList. isFavorite and isViewed answer per-item checks
 * synchronously from the interactors.
 */
package com.valnolia.move.mvp.presenter

import com.arellomobile.mvp.InjectViewState
import com.valnolia.move.application.usecase.FavoritesListInteractor
import com.valnolia.move.application.usecase.SearchListInteractor
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.data.model.search.SearchItemDisplayMode
import com.valnolia.move.mvp.common.BasePresenter
import com.valnolia.move.mvp.view.SavedSearchListViewedView
import com.valnolia.move.ui.navigation.navigator.MainNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

@InjectViewState
class SavedSearchListViewedPresenter constructor(
    private val searchListInteractor: SearchListInteractor,
    private val favoritesListInteractor: FavoritesListInteractor,
    private val mainNavigator: MainNavigator
) : BasePresenter<SavedSearchListViewedView>() {

    companion object {
        /**
         * Serves as both the request limit and the step between page offsets, so changing it
         * shifts every offset in loadNextPage.
         */
        const val MAX_PAGE_LIMIT = 20
    }

    /**
     * Assigned only in onViewCreated; any load before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var displayMode: SearchItemDisplayMode
    /**
     * Holds the number of the last page requested; page 1 is the one loadAdsList fetches.
     */
    private var currentPage = 1

    fun onViewCreated(displayMode: SearchItemDisplayMode) {
        this.displayMode = displayMode
        // One presenter serves every Viewed and Called screen, so each starts again at page 1.
        currentPage = 1
        loadAdsList()
    }

    /**
     * If two calls run before the first result returns, each one bumps currentPage and requests
     * its own offset, and the results are appended in the order they arrive.
     */
    fun loadNextPage(){
        // The page is advanced before the request, so page 2 asks for offset 20 and page 3 for
        // offset 40; a failed page is stepped back, so the next call asks for it again.
        currentPage++
        // Pages are 1-based: page 1 starts at offset 0
        val observable = when(displayMode){
            SearchItemDisplayMode.Viewed -> searchListInteractor.getViewedSearchList(MAX_PAGE_LIMIT,MAX_PAGE_LIMIT * (currentPage - 1))
            SearchItemDisplayMode.Called -> searchListInteractor.getCalledSearchList(MAX_PAGE_LIMIT,MAX_PAGE_LIMIT * (currentPage - 1))
        }
        // Unlike loadAdsList, this shows no progress, and addList keeps the earlier pages on
        // screen.
        compositeDisposable += observable
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.addList(it)
            }, Consumer {
                currentPage--
                it.printStackTrace()
            })
    }

    /**
     * Empties the view before the fetch so old rows vanish while progress shows. Resetting
     * currentPage makes the next loadNextPage ask for page 2.
     */
    fun reloadList() {
        currentPage = 1
        viewState.showList(mutableListOf())
        loadAdsList()
    }

    /**
     * Always uses offset 0. doFinally hides the progress on success, error or disposal, matching
     * the showProgress call made before subscribing.
     */
    private fun loadAdsList() {
        viewState.showProgress()
        val observable = when(displayMode){
            SearchItemDisplayMode.Viewed -> searchListInteractor.getViewedSearchList(MAX_PAGE_LIMIT, 0)
            SearchItemDisplayMode.Called -> searchListInteractor.getCalledSearchList(MAX_PAGE_LIMIT, 0)
        }
        compositeDisposable += observable
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { viewState.hideProgress() }
            .subscribe({
                viewState.showList(it)
            }, Consumer {
                it.printStackTrace()
            })
    }

    /**
     * On completion the view is asked to reload the whole list instead of updating one item.
     */
    fun addToFavorites(itemId: Long) {
        compositeDisposable += searchListInteractor.addToFavorites(itemId)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action {
                viewState.reloadList()
            }, Consumer {
                it.printStackTrace()
            })
    }

    fun removeFromFavorites(itemId: Long) {
        compositeDisposable += searchListInteractor.removeFromFavorites(itemId)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action {
                viewState.reloadList()
            }, Consumer {
                it.printStackTrace()
            })
    }

    /**
     * The item is saved as viewed on the io scheduler, and navigation happens only after the save
     * completes. If the save fails, the trace is printed and the card never opens.
     */
    fun openObjectCard(item: SearchItem) {
        compositeDisposable += searchListInteractor.saveViewedItem(item)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action {
                viewState.reloadList()
                mainNavigator.navigateToObjectCard(item)
            }, Consumer {
                it.printStackTrace()
            })
    }

    /**
     * Runs synchronously on the caller's thread, unlike the Rx calls above; the same holds for
     * isViewed.
     */
    fun isFavorite(itemId: Long): Boolean{
        return favoritesListInteractor.isFavorites(itemId)
    }

    fun isViewed(itemId: Long): Boolean{
        return searchListInteractor.isItemViewed(itemId)
    }
}
