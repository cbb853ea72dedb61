/*
 * Wraps MapKit search callbacks in RxJava Observables for place lookup. loadPlaces sends a geo
 * suggest request for a query inside a fixed box and emits the toponym results as
 * FilterSearchPlace items, and getBoundingBoxByUri resolves one of their uris into a bounding box.
 * All suggest requests share the single suggest session built at construction, while each uri
 * lookup opens its own search session. Neither Observable ever completes, and failures arrive as
 * the helper's own exception types.
 */
package com.valnolia.move.data.util

import com.valnolia.move.data.exceptions.PlacesAlreadyLoadingException
import com.valnolia.move.data.exceptions.PlacesLoadEmptyPointError
import com.valnolia.move.data.exceptions.PlacesLoadListErrorException
import com.valnolia.move.data.exceptions.PlacesLoadPointError
import com.valnolia.move.data.model.filter.FilterSearchPlace
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.search.Response
import com.yandex.mapkit.search.SearchManager
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.Session
import com.yandex.mapkit.search.SuggestItem
import com.yandex.mapkit.search.SuggestOptions
import com.yandex.mapkit.search.SuggestSession
import com.yandex.mapkit.search.SuggestType
import com.yandex.runtime.Error

import io.reactivex.Observable

import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class PlacesHelper(private var searchManager: SearchManager) {

    companion object {
        private val CENTER = Point(55.75, 37.62)
        private const val BOX_SIZE = 0.2
        /**
         * Restricts suggestions to geographic objects.
         */
        internal val SUGGEST_OPTIONS = SuggestOptions().setSuggestTypes(SuggestType.GEO.value)
        /**
         * The box spans 0.2 degrees on each side of CENTER: latitude 55.55 to 55.95 and longitude
         * 37.42 to 37.82.
         */
        internal val BOUNDING_BOX = BoundingBox(
                Point(CENTER.latitude - BOX_SIZE, CENTER.longitude - BOX_SIZE),
                Point(CENTER.latitude + BOX_SIZE, CENTER.longitude + BOX_SIZE))
    }

    /**
     * One session serves every loadPlaces call, so cancelling any subscription resets whichever
     * request is pending on it.
     */
    internal val suggestSession = searchManager.createSuggestSession()
    /**
     * Only read by loadPlaces and set back to false by the suggest callbacks.
     */
    internal var isRequestLoading = false

    fun loadPlaces(query: String): Observable<List<FilterSearchPlace>> {
        // The check runs when loadPlaces is called, not when the returned Observable is
        // subscribed.
        if (isRequestLoading) {
            return Observable.error(PlacesAlreadyLoadingException())
        }

        // Each subscription sends a new suggest request. One list is emitted per response, and
        // onComplete is never sent. Disposing resets the session, which drops a pending answer.
        return Observable.fromPublisher(object : Publisher<List<FilterSearchPlace>> {
            override fun subscribe(s: Subscriber<in List<FilterSearchPlace>>) {
                s.onSubscribe(object : Subscription {
                    // Demand is ignored; a list is pushed as soon as the response arrives.
                    override fun request(n: Long) {}
                    override fun cancel() = suggestSession.reset()
                })
                suggestSession.suggest(
                        query, BOUNDING_BOX, SUGGEST_OPTIONS, object : SuggestSession.SuggestListener {
                    override fun onResponse(results: MutableList<SuggestItem>) {
                        isRequestLoading = false

                        // Remove not toponyms
                        val items = results.filter { it.type == SuggestItem.Type.TOPONYM }
                                .map { FilterSearchPlace(it.title.text, it.uri!!) }

                        // An empty list is emitted when no result is a toponym.
                        s.onNext(items)
                    }

                    override fun onError(error: Error) {
                        isRequestLoading = false
                        // The MapKit error is replaced by PlacesLoadListErrorException without its
                        // details.
                        s.onError(PlacesLoadListErrorException())
                    }
                })
            }
        })
    }

    fun getBoundingBoxByUri(uri: String): Observable<BoundingBox> {
        return Observable.fromPublisher(object : Publisher<BoundingBox> {
            override fun subscribe(s: Subscriber<in BoundingBox>) {
                // Disposing cancels the search session.
                var session: Session? = null
                s.onSubscribe(object : Subscription {
                    override fun request(n: Long) {}
                    override fun cancel() { session?.cancel() }
                })
                // resolveURI starts the lookup at once; its session is kept so the cancel above
                // can reach it.
                session = searchManager.resolveURI(
                        uri,
                        SearchOptions(),
                        object : Session.SearchListener {
                            override fun onSearchResponse(response: Response) {
                                val responseCollection = response.collection
                                // Only the first child is read.
                                val item = responseCollection.children.getOrNull(0)
                                val geoObject = item?.obj
                                // An empty collection, a missing geo object and a missing bounding
                                // box all map to PlacesLoadEmptyPointError.
                                if (geoObject == null) {
                                    s.onError(PlacesLoadEmptyPointError())
                                } else {
                                    val bbox = geoObject.boundingBox
                                    if (bbox == null) {
                                        s.onError(PlacesLoadEmptyPointError())
                                    } else {
                                        s.onNext(bbox)
                                    }
                                }
                            }

                            override fun onSearchError(error: Error) {
                                // Search failures get PlacesLoadPointError, distinct from the
                                // empty-result error, so callers can tell a failed lookup from a
                                // result without a box.
                                s.onError(PlacesLoadPointError())
                            }
                        })
            }
        })
    }
}
