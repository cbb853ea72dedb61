/*
 * Loads map objects for a set of points and a zoom level using the active filter, saves each one
 * to preferences and republishes it to observers. It also resolves the user's position, either
 * from a fresh location fix or from stored coordinates. Other calls pass zoom, viewed-object,
 * connectivity and drawing-mode requests on to repositories and helpers. Two subjects carry shared
 * state: drawing-mode changes reach only current subscribers, while the latest map object is
 * replayed to late subscribers.
 */
package com.valnolia.move.application.usecase

import com.valnolia.move.application.helpers.LocationHelper
import com.valnolia.move.data.model.map.MapObject
import com.valnolia.move.data.model.map.Point
import com.valnolia.move.data.network.util.ConnectionManager
import com.valnolia.move.data.repository.FilterRepository
import com.valnolia.move.data.repository.MapRepository
import com.valnolia.move.data.repository.PreferenceRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class MapInteractor(
        private val mapRepository: MapRepository,
        private val filterRepository: FilterRepository,
        private var locationHelper: LocationHelper,
        private val connectionManager: ConnectionManager,
        private val preferenceRepository: PreferenceRepository
) {
    /**
     * Hot stream with no replay, fed only by changeDrawingMode, so a subscriber sees only modes
     * set after it subscribes.
     */
    val drawingModeChangeSubject = PublishSubject.create<Boolean>()
    /**
     * Holds the most recent map object emitted through getMapList and replays it to each new
     * subscriber.
     */
    val mapObjectChangeSubject = BehaviorSubject.create<MapObject>()

    fun getMapList(
            points: List<Point>,
            zoom: Int
    ): Observable<MapObject> {
        // The save and republish run for each emitted object, and only while the returned
        // Observable is subscribed, so nothing is stored before that.
        return mapRepository.getMapList(points, zoom, filterRepository.filterStorage)
                .doOnNext { mapObject ->
                    preferenceRepository.saveMapObject(mapObject)
                    mapObjectChangeSubject.onNext(mapObject)
                }
    }

    fun updateMapList(zoom: Int): Observable<MapObject> {
        // Reloads with whatever points the map repository currently holds.
        return getMapList(mapRepository.getCurrentPoints().toMutableList(), zoom)
    }

    fun requestLocation(readCache: Boolean): Single<Pair<Double, Double>> {
        val cacheCoords = preferenceRepository.readCurrentCoords()
        // On the fresh path, the value that comes out of timeout (either the new fix or the last
        // known location) is saved as the current coordinates before it becomes a
        // latitude/longitude pair.
        return if (!readCache) {
            // Falls back to the last known location if no fix arrives in time
            locationHelper.getLocationSingle()
                    .timeout(5, TimeUnit.SECONDS, locationHelper.getLastKnownLocation())
                    .doOnSuccess { location ->
                        preferenceRepository.saveCurrentCoords(location.latitude, location.longitude)
                    }
                    .map { Pair(it.latitude, it.longitude) }
        } else {
            // The cached path makes no location request and returns the coordinates read when the
            // method was called.
            Single.just(cacheCoords)
        }
    }

    /**
     * Writes to the same storage that requestLocation reads on its cached path.
     */
    fun saveLocation(lat: Double, lng: Double) = preferenceRepository.saveCurrentCoords(lat, lng)

    fun getLocation() = preferenceRepository.readCurrentCoords()

    fun saveZoom(zoom: Int) = preferenceRepository.saveCurrentZoom(zoom)

    fun getZoom() = preferenceRepository.readCurrentZoom()

    fun saveViewedObject(objectId: Long) = mapRepository.saveViewedObject(objectId)

    fun isObjectViewed(objectId: Long) = mapRepository.isObjectViewed(objectId)

    fun isLocationEnable() = locationHelper.isLocationEnable()

    fun isInternetConnected() = connectionManager.isConnected()

    fun changeDrawingMode(inDrawingMode: Boolean) = drawingModeChangeSubject.onNext(inDrawingMode)

}
