/*
 * Serves search results from the Api and keeps local histories of viewed and called items through
 * two DAOs. getSearchList builds one flat parameter map from paging, location and filter values,
 * and the list and save methods convert between SearchItem and each DAO's stored form inside Rx
 * Single or Completable.
 */
package com.valnolia.move.data.repository

import com.valnolia.move.application.extension.removeNulls
import com.valnolia.move.data.db.dao.SearchObjectCalledDao
import com.valnolia.move.data.db.dao.ViewedSearchItemDao
import com.valnolia.move.data.model.map.Point
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.data.model.search.SearchList
import com.valnolia.move.data.network.Api
import com.valnolia.move.data.util.DateConverter

import io.reactivex.Completable
import io.reactivex.Single

class SearchRepository(private val api: Api,
                       private val dateConverter: DateConverter,
                       private val viewedSearchItemDao: ViewedSearchItemDao,
                       private val searchObjectCalledDao: SearchObjectCalledDao) {

    fun getSearchList(limit: Int? = null,
                      page: Int? = null,
                      sort: Int? = null,
                      currentPoint: Point? = null,
                      points: List<Point>,
                      filterParams: Map<String, Any?>): Single<SearchList> {
        val params = hashMapOf<String, Any?>(
            "limit" to limit,
            "page" to page,
            "sort" to sort
        )
        // A current point takes precedence; the polygon points are sent only when there is none,
        // and neither is sent when both are absent.
        if (currentPoint != null) {
            params["lat"] = currentPoint.lat
            params["lng"] = currentPoint.lng
        } else if (points.isNotEmpty()) {
            // Each point becomes two indexed keys with x as longitude and y as latitude, so two
            // points give coords[0][x], coords[0][y], coords[1][x] and coords[1][y].
            points.forEachIndexed { i, point ->
                params["coords[$i][x]"] = point.lng
                params["coords[$i][y]"] = point.lat
            }
        }

        if (filterParams.isNotEmpty()) {
            // Filter entries are written last, so a filter key named like limit or lat overwrites
            // the value set above.
            filterParams.removeNulls().forEach { (key, value) ->
                params[key] = value
            }
        }

        return api.getSearchList(params.removeNulls())
            .map { response ->
                response.data.toModel(dateConverter)
            }
    }

    fun getViewedList(limit: Int, offset: Int): Single<List<SearchItem>> {
        return viewedSearchItemDao.getList(limit, offset)
            .map { list ->
                list.map { it.toModel() }
            }
    }

    fun saveViewedItem(item: SearchItem): Completable {
        return viewedSearchItemDao.save(item.toViewedDbStructure())
    }

    /**
     * Unlike the Rx methods, this returns directly; it is true when the DAO finds a row for the
     * id.
     */
    fun isItemViewed(itemId: Long): Boolean {
        return viewedSearchItemDao.get(itemId) != null
    }

    fun getCalledList(limit: Int, offset: Int): Single<List<SearchItem>> {
        return searchObjectCalledDao.getList(limit, offset)
            .map { list ->
                list.map { it.toModel() }
            }
    }

    fun saveCalledItem(item: SearchItem): Completable {
        return searchObjectCalledDao.save(item.toCalledDbStructure())
    }

    fun isItemCalled(itemId: Long): Boolean {
        return searchObjectCalledDao.get(itemId) != null
    }
}
