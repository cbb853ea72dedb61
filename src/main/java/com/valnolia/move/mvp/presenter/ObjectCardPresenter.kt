/*
 * Backs the listing card: loadObjectDetail shows what the item already carries, then the blocks
 * fetched for its id. Favourite changes from the card and from its similar items both go through
 * toggleFavorite, which picks add or remove from the stored state and runs it on io; they differ
 * only in what they refresh. Most other methods hand straight over to the navigator, the
 * interactor or the view state; call and share start intents, and the call, share and gallery
 * actions log an analytics event first.
 */
package com.valnolia.move.mvp.presenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.arellomobile.mvp.InjectViewState
import com.valnolia.move.application.helpers.AppsFlyerHelper
import com.valnolia.move.application.map.MapRouteHelper
import com.valnolia.move.application.usecase.FavoritesListInteractor
import com.valnolia.move.application.usecase.ObjectCardInteractor
import com.valnolia.move.application.usecase.SearchListInteractor
import com.valnolia.move.data.model.TrackEvent
import com.valnolia.move.data.model.map.Coords
import com.valnolia.move.data.model.map.Point
import com.valnolia.move.data.model.`object`.AdditionalBlock
import com.valnolia.move.data.model.`object`.SectionType
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.mvp.common.BasePresenter
import com.valnolia.move.mvp.view.ObjectCardView
import com.valnolia.move.ui.navigation.navigator.ObjectCardNavigator
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

/**
 * Presenter of a listing's card: its blocks and images, favourites, the call, share, route and the
 * screens the card opens.
 */
@InjectViewState
class ObjectCardPresenter(
    private val objectCardInteractor: ObjectCardInteractor,
    private val favoritesListInteractor: FavoritesListInteractor,
    private val searchListInteractor: SearchListInteractor,
    private val objectCardNavigator: ObjectCardNavigator,
    private val appsFlyerHelper: AppsFlyerHelper
) : BasePresenter<ObjectCardView>() {

    override fun onFirstViewAttach() {
        // Moxy runs this once per presenter, so a recreated view of the same card does not log the
        // event again.
        appsFlyerHelper.trackEvent(TrackEvent.`object`)
    }

    /**
     * Shows what the item already holds, then the card's blocks from the server; the images block of
     * the card replaces the item's images when it has any.
     */
    fun loadObjectDetail(item: SearchItem) {
        // Shown before the request starts, so the card has images and the heart while the blocks
        // load.
        viewState.showImages(item.images)
        viewState.changeFavoriteStatus(favoritesListInteractor.isFavorites(item.id))
        viewState.showLoader()
        // doFinally hides the loader after success, after an error, and also when the subscription
        // is disposed first.
        compositeDisposable += objectCardInteractor.getObjectCardBlocks(item.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { viewState.hideLoader() }
            .subscribe({ blocks ->
                blocks.firstOrNull { it.type == SectionType.images }?.images
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { viewState.showImages(it) }
                // Example: an images block with an empty list keeps the item's images shown
                // earlier; the blocks are shown whether or not an images block exists.
                viewState.showBlocks(blocks)
            }, {
                it.printStackTrace()
                viewState.showBlocksLoadError()
            })
    }

    fun changeMoreButtonVisibility(visible: Boolean) = viewState.changeMoreVisibility(visible)

    fun openSimpleMap(point: Point) = objectCardNavigator.navigateToSimpleMap(point)

    /**
     * The supported route apps are read each time the dialog is requested and passed on with the
     * coordinates.
     */
    fun showAvailableRouteAppsDialog(coords: Coords) =
        viewState.showAvailableRouteAppsDialog(objectCardInteractor.getSupportedRouteApps(), coords)

    fun openRouteApp(routeApp: MapRouteHelper.RouteApp, coords: Coords) =
        objectCardInteractor.openRouteApp(routeApp, coords)

    fun openPanorama(point: Point) = objectCardNavigator.navigateToPanorama(point)

    fun openAdditionalBlocks(blocks: ArrayList<AdditionalBlock>) =
        objectCardNavigator.navigateToAdditionalBlocks(blocks)

    fun openGallery(images: List<String>) {
        appsFlyerHelper.trackEvent(TrackEvent.photoPress)
        objectCardNavigator.navigateToGallery(images)
    }

    fun openMoreDialog() = viewState.showMoreDialog()

    /**
     * The dialler opens with the number; the item goes to the call history.
     */
    fun makeCall(context: Context, item: SearchItem, phone: String) {
        appsFlyerHelper.trackEvent(TrackEvent.pressCall)
        // The save runs on io and only its errors are printed; the dialler opens at once without
        // waiting for it.
        compositeDisposable += searchListInteractor.saveCalledItem(item)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, Throwable::printStackTrace)
        context.startActivity(Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phone")
        })
    }

    fun shareObject(context: Context, id: Long) {
        appsFlyerHelper.trackEvent(TrackEvent.pressShare)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // The text is SHARE_URL, then the id, then a slash; for id 42 it ends in "42/".
            putExtra(Intent.EXTRA_TEXT, "$SHARE_URL$id/")
        }
        context.startActivity(Intent.createChooser(intent, null))
    }

    fun changeFavoritesStatus(itemId: Long) {
        compositeDisposable += toggleFavorite(itemId)
            .subscribe({
                // Reads the stored state again instead of flipping the icon, so the heart matches
                // the favourites list.
                viewState.changeFavoriteStatus(favoritesListInteractor.isFavorites(itemId))
            }, Throwable::printStackTrace)
    }

    fun similarFavoritesClick(itemId: Long) {
        // Only the similar items view is refreshed; the card's own heart keeps its state.
        compositeDisposable += toggleFavorite(itemId)
            .subscribe({ viewState.updateSimilarView() }, Throwable::printStackTrace)
    }

    fun isSimilarItemFavorite(itemId: Long): Boolean = favoritesListInteractor.isFavorites(itemId)

    fun isSimilarItemViewed(itemId: Long): Boolean = searchListInteractor.isItemViewed(itemId)

    /**
     * Chosen at call time: for an id already in favourites this removes it, for any other id it
     * adds it.
     */
    private fun toggleFavorite(itemId: Long): Completable =
        (if (favoritesListInteractor.isFavorites(itemId)) favoritesListInteractor.removeFromFavorites(itemId)
        else favoritesListInteractor.addToFavorites(itemId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    companion object {
        const val SHARE_URL = "https://listings.example/object/"
    }
}
