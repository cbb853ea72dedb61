/*
 * Builds the ordered list of main-screen sections and exposes capped streams of recently viewed
 * items and saved filters. getMainList zips four sources (two database reads and two preference
 * reads) and assembles the sections in a fixed order: header, tabs, map, optional saved searches,
 * optional recently viewed, then special offers. Saved filters are read from the end of the table:
 * the offset is count minus FILTER_LIST_MAX_COUNT, so a count of 7 reads rows 5 and 6. The default
 * filter is then dropped, which can leave fewer than two. The ads request uses the coordinates
 * stored in preferences.
 */
package com.valnolia.move.data.repository

import com.valnolia.move.data.db.dao.FilterDao
import com.valnolia.move.data.db.dao.ViewedSearchItemDao
import com.valnolia.move.data.db.model.FilterDbStructure
import com.valnolia.move.data.db.model.ViewedSearchItemDbStructure
import com.valnolia.move.data.model.filter.FilterModel
import com.valnolia.move.data.model.filter.FilterPlace
import com.valnolia.move.data.model.main.Header
import com.valnolia.move.data.model.main.MainModel
import com.valnolia.move.data.model.main.MapModel
import com.valnolia.move.data.model.main.RecentlyViewed
import com.valnolia.move.data.model.main.SavedSearches
import com.valnolia.move.data.model.main.SpecialOffers
import com.valnolia.move.data.model.main.Tabs
import com.valnolia.move.data.model.map.Point
import com.valnolia.move.data.model.search.Advertisement
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.data.network.Api
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function4

class MainRepository(private val api: Api,
                     private val viewedSearchItemDao: ViewedSearchItemDao,
                     private val filterDao: FilterDao,
                     private val filterRepository: FilterRepository,
                     private val preferenceRepository: PreferenceRepository) {
    companion object {
        /**
         * Caps the saved filters on the main screen and in the filter stream.
         */
        const val FILTER_LIST_MAX_COUNT = 2
        /**
         * Caps the viewed items, both in the zipped DAO query and in the observable stream.
         */
        const val VIEWED_OBJECTS_MAX_COUNT = 5
    }

    fun getMainList(): Single<List<MainModel>> {
        // Zip emits only after all four sources succeed, and any single failure fails the whole
        // list.
        return Single.zip(getSavedFilterList(), getViewedSearchList(), getPlaceModel(), getMapModel(),
            Function4<List<FilterDbStructure>, List<ViewedSearchItemDbStructure>, FilterPlace, MapModel, List<MainModel>> { filterList, viewedList, place, mapModel ->
                val modelList = ArrayList<MainModel>()

                modelList.add(Header(place))

                // Categories come synchronously from the filter repository inside the zipper, not
                // from a zipped source.
                modelList.add(Tabs(filterRepository.getCategories()))

                modelList.add(mapModel)

                // Empty saved-search and viewed lists produce no section at all, so the section
                // count varies from four to six.
                if (filterList.isNotEmpty()) {
                    modelList.add(SavedSearches(filterList.map { it.toModel() }))
                }

                if (viewedList.isNotEmpty()) {
                    modelList.add(RecentlyViewed(viewedList.map { it.toModel() }))
                }

                // Always added, with an empty list.
                modelList.add(SpecialOffers(listOf()))

                return@Function4 modelList
            }
        )
    }

    /**
     * Keeps the first five rows of each list the DAO emits, in the DAO's order, and re-emits
     * whenever the DAO does.
     */
    fun getViewedSearchListObservable(): Observable<List<SearchItem>> = viewedSearchItemDao
        .getListObservable()
        .map { it.take(VIEWED_OBJECTS_MAX_COUNT).map { viewedSearchItemDbStructure -> viewedSearchItemDbStructure.toModel() } }

    // The default filter (id 3929) is never shown among the saved searches
    fun getFilterListObservable(): Observable<List<FilterModel>> =
            filterDao
                    .getListObservable()
                    .map { it.filter{filterDbStructure -> filterDbStructure.id != FilterRepository.DEFAULT_FILTER_ID }
                            .takeLast(FILTER_LIST_MAX_COUNT)
                            .map { filterDbStructure -> filterDbStructure.toModel() }
                            .reversed()
                    }


    /**
     * fromCallable defers the preference reads until subscription, so each subscriber gets the
     * values stored at that moment.
     */
    fun getMapModel(): Single<MapModel> = Single.fromCallable {
        return@fromCallable MapModel(
            preferenceRepository.readMapObject(),
            preferenceRepository.readCurrentZoom(),
            preferenceRepository.readCurrentCoords().let {
                // The stored coordinate pair maps first to lat and second to lng.
                Point().apply {
                    lat = it.first
                    lng = it.second
                }
            }
        )
    }

    private fun getPlaceModel(): Single<FilterPlace> = Single.fromCallable {
        preferenceRepository.readFilterPlace()
    }


    /**
     * Limit 5 at offset 0, the same cap the observable stream applies.
     */
    private fun getViewedSearchList() = viewedSearchItemDao.getList(VIEWED_OBJECTS_MAX_COUNT, 0)


    // Loads the last saved filters, leaving out the default one
    private fun getSavedFilterList(): Single<List<FilterDbStructure>> =
            Single
                    .fromCallable { filterDao.getCount() }
                    .flatMap { count -> filterDao.getList(FILTER_LIST_MAX_COUNT, count - FILTER_LIST_MAX_COUNT) }
                    .map{list -> list.filter { filter -> filter.id != FilterRepository.DEFAULT_FILTER_ID } }



    fun getAdsList(): Single<List<Advertisement>> {
        // Coordinates are read when getAdsList is called, not when the returned Single is
        // subscribed.
        val coords = preferenceRepository.readCurrentCoords()
        return api.getAdsList(coords.first, coords.second)
            .map { listResponse -> listResponse.data.map { it.toModel() } }
    }
}
