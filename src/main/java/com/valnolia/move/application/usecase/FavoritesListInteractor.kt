/*
 * Exposes the favorites repository as Rx streams for list screens; loading records whether the
 * unfiltered favorites were empty, and adding reports an analytics event.
 */
package com.valnolia.move.application.usecase

import com.valnolia.move.application.helpers.AppsFlyerHelper
import com.valnolia.move.data.model.TrackEvent
import com.valnolia.move.data.model.search.SearchListItemSource
import com.valnolia.move.data.repository.FavoritesRepository
import io.reactivex.Completable
import io.reactivex.Single

class FavoritesListInteractor(
    private val favoritesRepository: FavoritesRepository,
    private val appsFlyerHelper: AppsFlyerHelper
) {

    /**
     * Starts true and changes only when a getFavoritesList stream emits.
     */
    var isFavoritesListEmpty = true

    fun getFavoritesList(sortType: Long): Single<List<SearchListItemSource>> {
        return favoritesRepository.getFavorites().map {
            // The flag is set before filtering, so a non-empty list whose items all get filtered
            // out still reads as not empty.
            isFavoritesListEmpty = it.isEmpty()
            // Keeps only items whose bargainId equals sortType, e.g. sortType 3 keeps items with
            // bargainId 3.
            return@map it.filter { bargain -> bargain.bargainId == sortType }
        }
    }

    fun addToFavorites(itemId: Long): Completable {
        // The event is tracked only when the add completes, not on error.
        return favoritesRepository.addToFavorites(itemId).doOnComplete {
            appsFlyerHelper.trackEvent(TrackEvent.addLiked)
        }
    }

    fun removeFromFavorites(itemId: Long): Completable {
        return favoritesRepository.removeFromFavorites(itemId)
    }

    fun isFavorites(itemId: Long): Boolean {
        return favoritesRepository.isFavorite(itemId)
    }
}
