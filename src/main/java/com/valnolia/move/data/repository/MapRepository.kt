/*
 * Requests map clusters for a set of viewport points and keeps track of which map objects were
 * viewed. getMapList flattens the zoom, the points and the filter properties into one parameter
 * map. While doing so it replaces currentPoints, so getCurrentPoints reflects the points of the
 * most recent getMapList call. Viewed objects are stored and looked up by id through the DAO.
 */
package com.valnolia.move.data.repository

import com.valnolia.move.application.extension.removeNulls
import com.valnolia.move.data.db.dao.ViewedMapObjectDao
import com.valnolia.move.data.db.model.ViewedMapObjectDbStructure
import com.valnolia.move.data.model.map.MapObject
import com.valnolia.move.data.model.map.Point
import com.valnolia.move.data.network.Api
import com.valnolia.move.data.util.FilterStorage
import io.reactivex.Completable
import io.reactivex.Observable

class MapRepository(private val api: Api,
                    private val viewedMapObjectDao: ViewedMapObjectDao) {
    companion object {
        const val MAP_LIST_API_TYPE = "clusters"
    }


    /**
     * Overwritten at call time of getMapList, before the request is subscribed.
     */
    private val currentPoints = mutableListOf<Point>()
    /**
     * Returns the live list itself, so callers see later replacements.
     */
    fun getCurrentPoints(): List<Point> = currentPoints

    fun saveViewedObject(objectId: Long): Completable = viewedMapObjectDao.save(ViewedMapObjectDbStructure(objectId))

    /**
     * A synchronous database lookup; any non-null row counts as viewed.
     */
    fun isObjectViewed(objectId: Long): Boolean = viewedMapObjectDao.get(objectId) != null

    fun getMapList(points: List<Point>, zoom: Int, filterStorage: FilterStorage): Observable<MapObject> =
        api.getMapList(createMapParams(zoom, points, filterStorage.properties))
            .map { it.toModel() }

    // List filter values are sent as indexed keys, e.g. "key[0]"
    private fun createMapParams(zoom: Int, points: List<Point>, filterParams: Map<String, Any?>): HashMap<String, Any> {
        currentPoints.clear()
        currentPoints.addAll(points)

        val params = hashMapOf<String, Any>()
        params["api_type"] = MAP_LIST_API_TYPE
        params["zoom"] = zoom
        if (points.isNotEmpty()) {
            points.forEachIndexed { index, point ->
                params["coords[$index][x]"] = point.lng
                params["coords[$index][y]"] = point.lat
            }
        }

        if (filterParams.isNotEmpty()) {
            filterParams.removeNulls().forEach { (key, value) ->
                if (value is List<*>) {
                    // A list value [1, 2] under "rooms" becomes "rooms[0]"=1 and "rooms[1]"=2, and
                    // a null element throws NullPointerException.
                    value.forEachIndexed { index, any ->
                        params["$key[$index]"] = any!!
                    }
                } else {
                    // Scalar values keep their key unchanged.
                    params[key] = value
                }
            }
        }

        return params
    }
}
