/*
 * Drives the home feed: loadList fetches the rows once, and only after they are shown does it
 * fetch special offers and subscribe to the streams that keep the recently viewed, saved searches,
 * header and map rows current. Every subscription goes into compositeDisposable, whose size also
 * tells attachView whether the feed is live. Results always reach the view on the main thread, and
 * failures are printed. User actions go to the navigator, change filters, favourites or viewed
 * items through the interactors, or start intents, some after logging an analytics event.
 */
package com.valnolia.move.mvp.presenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.arellomobile.mvp.InjectViewState
import com.valnolia.move.application.helpers.AppsFlyerHelper
import com.valnolia.move.application.usecase.FavoritesListInteractor
import com.valnolia.move.application.usecase.FilterInteractor
import com.valnolia.move.application.usecase.MainInteractor
import com.valnolia.move.application.usecase.MapInteractor
import com.valnolia.move.application.usecase.SavedSearchesInteractor
import com.valnolia.move.application.usecase.SearchListInteractor
import com.valnolia.move.data.model.TrackEvent
import com.valnolia.move.data.model.filter.BargainUIType
import com.valnolia.move.data.model.filter.CategoryComponent
import com.valnolia.move.data.model.filter.FilterModel
import com.valnolia.move.data.model.main.Header
import com.valnolia.move.data.model.main.MainModelType
import com.valnolia.move.data.model.main.RecentlyViewed
import com.valnolia.move.data.model.main.SavedSearches
import com.valnolia.move.data.model.main.SpecialOffers
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.mvp.common.BasePresenter
import com.valnolia.move.mvp.view.MainView
import com.valnolia.move.ui.navigation.navigator.MainNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

/**
 * The home feed: loads its rows for each start of the screen, then keeps each row in step with the
 * source it comes from.
 */
@InjectViewState
class MainPresenter(
    private val mainInteractor: MainInteractor,
    private val filterInteractor: FilterInteractor,
    private val mapInteractor: MapInteractor,
    private val searchListInteractor: SearchListInteractor,
    private val favoritesListInteractor: FavoritesListInteractor,
    private val savedSearchesInteractor: SavedSearchesInteractor,
    private val mainNavigator: MainNavigator,
    private val appsFlyerHelper: AppsFlyerHelper
) : BasePresenter<MainView>() {

    /**
     * Moxy calls this once per presenter object, with the first view that attaches.
     */
    override fun onFirstViewAttach() {
        loadList()
    }

    /**
     * This presenter is app-wide: onDestroy cleared its subscriptions when the screen finished, and
     * onFirstViewAttach runs once per object, so the next start loads the feed here.
     */
    override fun attachView(view: MainView?) {
        super.attachView(view)
        // Checked after super.attachView: on the very first attach that call runs
        // onFirstViewAttach, whose loadList has already added a subscription, so the feed is not
        // loaded twice.
        if (compositeDisposable.size() == 0) loadList()
    }

    private fun loadList() {
        // Rows are fetched on the io scheduler; if this fails the error is only printed, and
        // neither special offers nor the update streams are started.
        compositeDisposable += mainInteractor.mainList
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.showList(it)
                // The rows exist now, so the updates below have something to replace.
                loadSpecialOffers()
                observeUpdates()
            }, {
                it.printStackTrace()
            })
    }

    /**
     * An empty answer or a failure removes the special offers row.
     */
    private fun loadSpecialOffers() {
        compositeDisposable += mainInteractor.adsList
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.updateSpecialOffers(SpecialOffers(it))
            }, {
                it.printStackTrace()
                viewState.updateSpecialOffers(SpecialOffers(listOf()))
            })
    }

    private fun observeUpdates() {
        // In each of these four streams an error is printed and ends that stream, so its row stops
        // following its source while the others keep updating.
        compositeDisposable += mainInteractor.viewedSearchListObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.updateRecentlyViewed(RecentlyViewed(it))
            }, {
                it.printStackTrace()
            })

        compositeDisposable += mainInteractor.filterListObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.updateSavedSearches(SavedSearches(it))
            }, {
                it.printStackTrace()
            })

        // No subscribeOn here: the subject emits on the thread that pushes into it, and observeOn
        // moves the header update to the main thread.
        compositeDisposable += filterInteractor.filterPlaceSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.updateHeader(Header(it))
            }, {
                it.printStackTrace()
            })

        // The map object is stored before it is emitted, so the model read here already holds it.
        compositeDisposable += mapInteractor.mapObjectChangeSubject
            .observeOn(Schedulers.io())
            .flatMapSingle { mainInteractor.mapModel }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // flatMapSingle starts one read of the map model on io for every emitted change
                // and passes each result to the view.
                viewState.updateMap(it)
            }, {
                it.printStackTrace()
            })
    }

    fun openFilter(requestCode: Int) {
        mainNavigator.navigateToFilter(requestCode)
    }

    /**
     * The tile without a category opens the filter with the chosen deal; any other tile sets its
     * deal and category as the current filter.
     */
    fun selectCategory(bargainType: BargainUIType, category: CategoryComponent?, requestCode: Int) {
        // Set before the branch, so the chosen deal type is in place whether the filter screen
        // opens or the category is applied.
        filterInteractor.bargainUIType = bargainType
        if (category == null) {
            openFilter(requestCode)
            return
        }
        // Both the current and the filter category take the tile's category, and no screen opens
        // from here; MainFragment switches the tab.
        filterInteractor.updateCurrentCategory(category)
        filterInteractor.updateCategory(category)
    }

    fun isMapObjectViewed(objectId: Long): Boolean = mapInteractor.isObjectViewed(objectId)

    fun selectFilter(model: FilterModel) {
        // Unlike changeFilter, this path logs an analytics event before the saved search is
        // selected.
        appsFlyerHelper.trackEvent(TrackEvent.bookmarksPress)
        savedSearchesInteractor.selectFilter(model)
    }

    fun changeFilter(model: FilterModel, requestCode: Int) {
        savedSearchesInteractor.selectFilter(model)
        // The search is made current before the filter screen opens.
        mainNavigator.navigateToFilter(requestCode)
    }

    /**
     * The saved searches row follows the stored list, so it drops the search by itself.
     */
    fun deleteFilter(model: FilterModel) {
        compositeDisposable += savedSearchesInteractor.removeSearch(model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {
                it.printStackTrace()
            })
    }

    fun isFavorite(itemId: Long): Boolean = favoritesListInteractor.isFavorites(itemId)

    fun isViewed(itemId: Long): Boolean = searchListInteractor.isItemViewed(itemId)

    fun addToFavorites(itemId: Long) {
        compositeDisposable += favoritesListInteractor.addToFavorites(itemId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the recently viewed row is rebound, since its hearts read isFavorite; the
                // other rows are left as they are.
                viewState.updateView(MainModelType.RecentlyViewed)
            }, {
                it.printStackTrace()
            })
    }

    fun removeFromFavorites(itemId: Long) {
        compositeDisposable += favoritesListInteractor.removeFromFavorites(itemId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.updateView(MainModelType.RecentlyViewed)
            }, {
                it.printStackTrace()
            })
    }

    /**
     * The card opens once the item is stored as viewed; the recently viewed row follows the store.
     */
    fun openObjectCard(item: SearchItem) {
        // If saving fails the card does not open; the error is only printed.
        compositeDisposable += searchListInteractor.saveViewedItem(item)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mainNavigator.navigateToObjectCard(item)
            }, {
                it.printStackTrace()
            })
    }

    fun openRecentlyViewed() {
        mainNavigator.navigateToRecentlyViewed()
    }

    fun openUrl(context: Context, url: String) {
        appsFlyerHelper.trackEvent(TrackEvent.tgbPress)
        // Logs the event, then opens the link in a Custom Tab with default settings.
        val intent: CustomTabsIntent = CustomTabsIntent.Builder().build()
        intent.launchUrl(context, Uri.parse(url))
    }

    fun makeCall(context: Context, phone: String) {
        appsFlyerHelper.trackEvent(TrackEvent.pressCall)
        // ACTION_DIAL puts the number in the dialler without placing the call, so no call
        // permission is needed.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phone")
        }
        context.startActivity(intent)
    }
}
