/*
 * Presenter for a paged list of search results. It loads the first page when the view is created,
 * on each emission from the search point or map object subjects, and on a sort change, and it
 * appends further pages on demand. The fields currentPage, maxPagesCount and totalItemsCount are
 * shared state: every first-page load resets them and sets maxPagesCount from the total, and
 * loadNextPage then checks it. The presenter also handles favorites, viewed marks, dialing,
 * opening links in a Custom Tab and navigation to an object card, tracking some of these actions
 * through appsFlyerHelper.
 */
package com.valnolia.move.mvp.presenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.arellomobile.mvp.InjectViewState
import com.valnolia.move.application.helpers.AppsFlyerHelper
import com.valnolia.move.application.usecase.FavoritesListInteractor
import com.valnolia.move.application.usecase.MapInteractor
import com.valnolia.move.application.usecase.SearchListInteractor
import com.valnolia.move.data.model.TrackEvent
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.data.model.search.SortMode
import com.valnolia.move.data.model.search.SortType
import com.valnolia.move.mvp.common.BasePresenter
import com.valnolia.move.mvp.view.SearchListView
import com.valnolia.move.ui.navigation.navigator.MainNavigator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

@InjectViewState
class SearchListPresenter(
        private val searchListInteractor: SearchListInteractor,
        private val favoritesListInteractor: FavoritesListInteractor,
        private val mapInteractor: MapInteractor,
        private val mainNavigator: MainNavigator,
        private val appsFlyerHelper: AppsFlyerHelper
) : BasePresenter<SearchListView>() {

    /**
     * This is the 1-based page last requested; loadNextPage advances it and loadAdsList resets it.
     */
    private var currentPage = 1
    /**
     * This stays zero until a first-page load succeeds, and while it is zero loadNextPage does
     * nothing.
     */
    private var maxPagesCount = 0
    private var totalItemsCount = 0

    /**
     * changeSortType indexes this list by position, and showSortTypeChangeDialog hands the same
     * list to the view, so the two must keep the same order.
     */
    private val sortModes = listOf(
            SortMode("по релевантности", SortType.OrderByRelevant),
            SortMode("цена по возрастанию", SortType.OrderByPriceAsc),
            SortMode("цена по убыванию", SortType.OrderByPriceDesc),
            SortMode("площадь по возрастанию", SortType.OrderBySquareAsc),
            SortMode("площадь по убыванию", SortType.OrderBySquareDesc))

    /**
     * Starts as the first mode, OrderByRelevant, until changeSortType picks another.
     */
    private var sortMode: SortMode = sortModes.first()

    /**
     * The subscription lives as long as the presenter, and each emission reloads the first page
     * with the current sort mode.
     */
    init {
        // Reload the list whenever the search point or the map object changes
        compositeDisposable += Observable.merge(listOf(
                searchListInteractor.updatePointSubject, mapInteractor.mapObjectChangeSubject))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadAdsList()
                }, {
                    it.printStackTrace()
                })
    }

    fun onViewCreated() {
        loadAdsList()
    }

    fun loadNextPage() {
        // Worked case: a totalCount of 45 gives a maxPagesCount of 2. With currentPage at 1 the
        // check passes, and at 2 it passes again, so pages 2 and 3 are requested; a third call, at
        // 3, returns here.
        if (maxPagesCount <= 0 || currentPage !in 1..maxPagesCount) {
            return
        }

        // Advanced before the request, and stepped back if it fails, so the next call asks for it
        // again.
        currentPage++

        compositeDisposable += searchListInteractor.getSearchList(limit = MAX_PAGE_LIMIT, page = currentPage, sort = sortMode.sort.ordinal)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // New items are appended to what the view already shows, whereas loadAdsList
                    // replaces the list through showList.
                    viewState.addList(it.items)
                }, {
                    currentPage--
                    it.printStackTrace()
                })
    }

    fun reloadList() {
        // Unlike loadAdsList, this also zeroes totalItemsCount before the request.
        currentPage = 1
        maxPagesCount = 0
        totalItemsCount = 0

        // The view is emptied first, so old rows are not shown while the first page loads.
        viewState.showList(ArrayList())
        loadAdsList()
    }

    private fun loadAdsList() {
        // Every load here is of the first page
        currentPage = 1
        maxPagesCount = 0
        viewState.showProgress()
        compositeDisposable += searchListInteractor.getSearchList(limit = MAX_PAGE_LIMIT, page = currentPage, sort = sortMode.sort.ordinal)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    totalItemsCount = it.totalCount
                    // This is integer division: 45 items at 20 per page gives 2, 40 gives 2, and
                    // 19 gives 0, which leaves no next page.
                    maxPagesCount = it.totalCount / MAX_PAGE_LIMIT
                }
                .doOnSuccess {
                    // This block runs after the doOnSuccess above, so showAdsCount sees the
                    // freshly set totalItemsCount.
                    viewState.changeSortModeVisibility(visible = true)
                    viewState.showAdsCount(totalItemsCount)
                    viewState.showSortMode(sortMode)
                }
                .doFinally {
                    // doFinally hides the progress on success and on error alike, pairing with the
                    // showProgress call before the request.
                    viewState.hideProgress()
                }
                .subscribe({
                    viewState.showList(it.items)
                }, {
                    it.printStackTrace()
                })
    }

    fun addToFavorites(itemId: Long) {
        compositeDisposable += searchListInteractor.addToFavorites(itemId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Favorite state reaches the screen only by asking the view to reload, because
                    // the presenter keeps no copy of it.
                    viewState.reloadList()
                }, {
                    it.printStackTrace()
                })
    }

    fun removeFromFavorites(itemId: Long) {
        compositeDisposable += searchListInteractor.removeFromFavorites(itemId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.reloadList()
                }, {
                    it.printStackTrace()
                })
    }

    fun showSortTypeChangeDialog() {
        viewState.showSortTypeChangeDialog(sortModes)
    }

    fun changeSortType(position: Int) {
        // A position outside the five modes throws IndexOutOfBoundsException.
        this.sortMode = sortModes[position]
        // The list is cleared and the sort control hidden until loadAdsList succeeds and shows
        // them again.
        viewState.showList(emptyList())
        viewState.changeSortModeVisibility(visible = false)
        loadAdsList()
    }

    fun openUrl(context: Context, url: String) {
        val intent: CustomTabsIntent = CustomTabsIntent.Builder().build()
        // Opens the link in a Custom Tab built with the default builder settings.
        intent.launchUrl(context, Uri.parse(url))
    }

    fun makeCall(context: Context, phone: String) {
        appsFlyerHelper.trackEvent(TrackEvent.pressCall)
        // ACTION_DIAL only fills the dialer with the number and does not place the call, so no
        // call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phone")
        }
        context.startActivity(intent)
    }

    fun openObjectCard(item: SearchItem) {
        compositeDisposable += searchListInteractor.saveViewedItem(item)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Navigation waits for saveViewedItem to finish, so if saving fails the card
                    // is not opened.
                    viewState.reloadList()
                    mainNavigator.navigateToObjectCard(item)
                }, {
                    it.printStackTrace()
                })
    }

    fun isFavorite(itemId: Long): Boolean {
        // These lookups are synchronous, unlike the other interactor calls here, so they run on
        // the caller's thread.
        return favoritesListInteractor.isFavorites(itemId)
    }


    fun isViewed(itemId: Long): Boolean {
        return searchListInteractor.isItemViewed(itemId)
    }

    companion object {
        /**
         * Page size for every getSearchList request and the divisor for maxPagesCount.
         */
        const val MAX_PAGE_LIMIT = 20
    }

}
