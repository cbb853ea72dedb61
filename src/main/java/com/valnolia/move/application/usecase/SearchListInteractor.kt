/*
 * Builds the search result list from the selected point, the map's current points and the active
 * filter, and spreads the returned ads among the items. It forwards favorites and viewed and
 * called history calls to repositories. Setting point stores it and pushes non-null values to
 * updatePointSubject, and getSearchList reads it when called.
 */
package com.valnolia.move.application.usecase

import com.valnolia.move.data.model.map.Point
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.data.model.search.SearchListItemSource
import com.valnolia.move.data.model.search.SearchResult
import com.valnolia.move.data.repository.FavoritesRepository
import com.valnolia.move.data.repository.FilterRepository
import com.valnolia.move.data.repository.MapRepository
import com.valnolia.move.data.repository.SearchRepository
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class SearchListInteractor(
        private val searchRepository: SearchRepository,
        private val mapRepository: MapRepository,
        private val filterRepository: FilterRepository,
        private val favoritesRepository: FavoritesRepository
) {
    val updatePointSubject = PublishSubject.create<Point>()

    var point: Point? = null
        set(value) {
            field = value
            // Setting null clears the point without notifying subscribers.
            value?.let { updatePointSubject.onNext(it) }
        }

    fun getSearchList(
            limit: Int? = null,
            page: Int? = null,
            sort: Int? = null
    ): Single<SearchResult> {
        // Point, points and filter properties are read when getSearchList is called, not when the
        // Single is subscribed.
        return searchRepository.getSearchList(
                limit = limit,
                page = page,
                sort = sort,
                currentPoint = point,
                points = mapRepository.getCurrentPoints().toList(),
                filterParams = filterRepository.filterStorage.properties
        ).map { searchList ->
            // Spread the ads evenly between the result items
            val i = searchList.items.size / (searchList.ads.size + 1)
            // i is the gap between ads. With 10 items and 2 ads, i = 10 / 3 = 3, and the ads are
            // placed at indices 3 and 6 of the growing list, since each insert shifts later items.
            val list = searchList.items.toMutableList<SearchListItemSource>()
            when (searchList.ads.size) {
                // A single ad goes at index 1, or at 0 when there are no items; with no ads the
                // loop does nothing.
                1 -> list.add(minOf(1, list.size), searchList.ads.first())
                else -> for (index in 0 until searchList.ads.size) {
                    list.add((index + 1) * i, searchList.ads[index])
                }
            }
            // totalCount is taken from the response as is, while items also contains the inserted
            // ads.
            return@map SearchResult(
                    totalCount = searchList.totalCount,
                    items = list
            )
        }
    }

    fun addToFavorites(itemId: Long) = favoritesRepository.addToFavorites(itemId)

    fun removeFromFavorites(itemId: Long) = favoritesRepository.removeFromFavorites(itemId)

    /**
     * The viewed and called histories are paged by limit and offset, unlike getSearchList, which
     * takes a page number.
     */
    fun getViewedSearchList(limit: Int, offset: Int) = searchRepository.getViewedList(limit, offset)

    fun saveViewedItem(item: SearchItem) = searchRepository.saveViewedItem(item)

    fun isItemViewed(itemId: Long) = searchRepository.isItemViewed(itemId)

    fun getCalledSearchList(limit: Int, offset: Int) = searchRepository.getCalledList(limit, offset)

    fun saveCalledItem(item: SearchItem) = searchRepository.saveCalledItem(item)

    fun isItemCalled(itemId: Long) = searchRepository.isItemCalled(itemId)
}
