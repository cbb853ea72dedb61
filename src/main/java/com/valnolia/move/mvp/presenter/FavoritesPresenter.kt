/*
 * Presenter for a favorites screen: it loads favorites filtered by a sort type, adds and removes
 * favorites, and records an item as viewed before opening its card. Each Rx call runs off the main
 * thread, delivers results on the main thread, and is added to compositeDisposable from
 * BasePresenter. After an add, a remove or an opened card, the view is told to reloadList rather
 * than being updated in place. changeSortType stores the new type before it calls loadList, which
 * reads sortType.
 */
package com.valnolia.move.mvp.presenter

import com.arellomobile.mvp.InjectViewState
import com.valnolia.move.application.helpers.AppsFlyerHelper
import com.valnolia.move.application.usecase.FavoritesListInteractor
import com.valnolia.move.application.usecase.SearchListInteractor
import com.valnolia.move.data.model.TrackEvent
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.mvp.common.BasePresenter
import com.valnolia.move.mvp.view.FavoritesView
import com.valnolia.move.ui.navigation.navigator.MainNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

@InjectViewState
class FavoritesPresenter(
    private val interactor: FavoritesListInteractor,
    private val searchListInteractor: SearchListInteractor,
    private val mainNavigator: MainNavigator,
    private val appsFlyerHelper: AppsFlyerHelper
) : BasePresenter<FavoritesView>() {

    /**
     * The value is the numeric code passed to getFavoritesList: Selling sends 9 and Rent sends 3.
     */
    enum class BargainType(var value: Long) {
        Rent(3),
        Selling(9)
    }

    /**
     * Starts as Selling, so a loadList before any changeSortType requests code 9.
     */
    private var sortType: BargainType = BargainType.Selling

    fun loadList() {
        // hideLoading sits in doFinally, so the spinner is cleared on success, on error or on
        // disposal; errors are only printed and leave the rest of the view as it was.
        viewState.showLoading()
        // Emptiness is taken from interactor.isFavoritesListEmpty, not from the emitted list.
        compositeDisposable += interactor.getFavoritesList(sortType.value)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.hideLoading() }
                .subscribe({ list ->
                    if (interactor.isFavoritesListEmpty) viewState.showEmptyPlaceholder()
                    else {
                        viewState.hideEmptyPlaceholder()
                        viewState.showList(list)
                    }
                }, Throwable::printStackTrace)
    }

    // Unknown positions keep the current sort type
    fun changeSortType(position: Int) {
        // Position 0 maps to Selling and position 1 to Rent. For example, position 1 reloads with
        // code 3, while position 2 keeps the current type and still reloads.
        sortType = when (position) {
            0 -> BargainType.Selling
            1 -> BargainType.Rent
            else -> sortType
        }
        loadList()
    }

    fun addToFavorites(itemId: Long) {
        // The event is tracked before the add runs, so it is recorded even if the add later fails.
        appsFlyerHelper.trackEvent(TrackEvent.favoritesPress)
        compositeDisposable += interactor.addToFavorites(itemId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.reloadList()
                }, Throwable::printStackTrace)
    }

    fun removeFromFavorites(itemId: Long) {
        compositeDisposable += interactor.removeFromFavorites(itemId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.reloadList()
                }, Throwable::printStackTrace)
    }

    /**
     * Answered directly on the caller's thread, unlike the Rx operations above.
     */
    fun isFavorite(itemId: Long) =  interactor.isFavorites(itemId)

    fun openObjectCard(item: SearchItem) {
        // The saved item is viewed on the io scheduler, and navigation waits for the save to
        // succeed; on error the card is not opened.
        compositeDisposable += searchListInteractor.saveViewedItem(item)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.reloadList()
                    mainNavigator.navigateToObjectCard(item)
                }, Throwable::printStackTrace)
    }

    fun isViewed(itemId: Long) = searchListInteractor.isItemViewed(itemId)

}
