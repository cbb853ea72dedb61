package com.valnolia.move.mvp.presenter

import com.arellomobile.mvp.InjectViewState
import com.valnolia.move.application.extension.toModel
import com.valnolia.move.application.extension.toPoints
import com.valnolia.move.application.helpers.AppsFlyerHelper
import com.valnolia.move.application.helpers.LocationPermissionNotGrantedException
import com.valnolia.move.application.usecase.FilterInteractor
import com.valnolia.move.application.usecase.MapInteractor
import com.valnolia.move.application.usecase.SearchListInteractor
import com.valnolia.move.data.model.TrackEvent
import com.valnolia.move.data.model.map.MapObject
import com.valnolia.move.data.model.map.MultiPlace
import com.valnolia.move.data.model.map.SinglePlace
import com.valnolia.move.data.network.NetworkConnectionException
import com.valnolia.move.mvp.common.BasePresenter
import com.valnolia.move.mvp.view.MapView
import com.valnolia.move.ui.navigation.navigator.MapNavigator
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import ru.terrakok.cicerone.Navigator
import java.util.concurrent.TimeUnit

/**
 * Presenter to handle map events
 */
@InjectViewState
class MapPresenter(
    private val mapNavigator: MapNavigator,
    private val mapInteractor: MapInteractor,
    private val searchListInteractor: SearchListInteractor,
    private val filterInteractor: FilterInteractor,
    private val appsFlyerHelper: AppsFlyerHelper
) : BasePresenter<MapView>() {
    /**
     * Backed by the interactor rather than a field, so reads always return the last value saved
     * there.
     */
    var currentZoom: Int
        get() = mapInteractor.getZoom()
        set(zoom) {
            mapInteractor.saveZoom(zoom)
        }

    /**
     * Current map point, stored by the interactor
     */
    var currentPoint: Point
        get() = mapInteractor.getLocation().let { Point(it.first, it.second) }
        set(point) {
            mapInteractor.saveLocation(point.latitude, point.longitude)
        }

    /**
     * Query area used instead of the visible map while in drawing mode; its contents are replaced
     * wholesale on each update.
     */
    private val polygonPoints = arrayListOf<Point>()
    private lateinit var presenterGetter: MapPresenterGetter

    /**
     * Assigned only in onViewCreate; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mapSubject: PublishSubject<CameraPosition>
    private lateinit var mapObserver: Observable<CameraPosition>

    /**
     * Track event when view was attached
     */
    override fun onFirstViewAttach() {
        appsFlyerHelper.trackEvent(TrackEvent.searchMapScreen)
    }

    /**
     * Init observers and request location when the view is created
     */
    fun onViewCreate(
        mapObservable: PublishSubject<CameraPosition>,
        mapPresenterGetter: MapPresenterGetter
    ) {
        // Subject and getter must be set before the observers are built, because the map pipeline
        // reads both.
        mapSubject = mapObservable
        presenterGetter = mapPresenterGetter
        initMapObservable()
        initFilterUpdateObserver()
        // With location disabled, no location request is made; the dialog is shown instead.
        if (!mapInteractor.isLocationEnable()) {
            viewState.showNoGpsEnableDialog()
        } else {
            requestLocation(zoom = currentZoom, readCache = true)
        }
    }

    /**
     * Set current navigator
     */
    fun onResume(navigator: Navigator) {
        mapNavigator.setNavigator(navigator)
    }

    /**
     * Remove current navigator
     */
    fun onPause() {
        mapNavigator.removeNavigator()
    }

    /**
     * Save and show single place(point)
     */
    fun placeClick(place: SinglePlace) = saveViewedObject(place.object_id) {
        searchListInteractor.point = place.toPoint().toModel()
        viewState.updateMarker(place.object_id)
        viewState.showCollapsedSearchList()
        viewState.moveToPoint(place.toPoint(), Point(0.3, 0.5))
    }

    /**
     * Save and show point in ExpandedSearchList
     */
    fun multiPlaceClick(place: MultiPlace) = saveViewedObject(place.object_id) {
        searchListInteractor.point = place.toPoint().toModel()
        viewState.updateMarker(place.object_id)
        viewState.showExpandedSearchList()
    }

    /**
     * Show SearchList with filtered objects on current screen
     */
    fun showFullSearchList() {
        if (searchListInteractor.point != null) {
            searchListInteractor.point = null
            // Clearing the point notifies no one, so the area's map object is sent again, and the list
            // reloads for the whole area
            mapInteractor.mapObjectChangeSubject.value?.let { mapInteractor.mapObjectChangeSubject.onNext(it) }
        }
        viewState.showExpandedSearchList()
    }

    /**
     * Track event and show search screen
     */
    fun showSearchList() {
        appsFlyerHelper.trackEvent(TrackEvent.searchListPressed)
        mapNavigator.showSearch()
    }

    /**
     * Hide SearchList
     */
    fun hideSearchList() = mapNavigator.hideSearch()

    /**
     * Show filter for the given request code
     */
    fun showFilter(requestCode: Int) = mapNavigator.showFilter(requestCode)

    fun updatePolygonPoints(points: List<Point>) {
        polygonPoints.clear()
        polygonPoints.addAll(points)
        // Emits the current camera position so the new polygon is loaded through the same
        // debounced pipeline as a camera move.
        mapSubject.onNext(presenterGetter.cameraPosition)
    }

    /**
     * Request user Location
     */
    fun requestLocation(zoom: Int = currentZoom, readCache: Boolean = false) {
        compositeDisposable += mapInteractor.requestLocation(readCache)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.moveToPoint(Point(it.first, it.second), zoom)
                viewState.showCurrentFilter(filterInteractor.currentCategory.title)
            }, {
                // Any other error is dropped with no view update.
                if (it is LocationPermissionNotGrantedException) {
                    viewState.requestLocationPermission()
                }
            })
    }

    fun changeDrawingMode(inDrawingMode: Boolean) = mapInteractor.changeDrawingMode(inDrawingMode)

    /**
     * Check if current object is viewed
     */
    fun isObjectViewed(objectId: Long): Boolean = mapInteractor.isObjectViewed(objectId)

    /**
     * Init map observer for getting map list
     */
    private fun initMapObservable() {
        // Camera moves within 500 ms of each other collapse into one emission. Without a
        // connection the emission is dropped after showing the error. share() lets later
        // subscribers use one upstream subscription.
        mapObserver = mapSubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                if (!mapInteractor.isInternetConnected()) {
                    viewState.showNetworkError()
                    return@filter false
                }
                true
            }
            .share()

        // Subscribed at once on the calling thread, so the camera move that onViewCreate posts
        // next is not lost before the subject has a subscriber.
        compositeDisposable += mapObserver
            .doOnNext { viewState.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Zoom is truncated, e.g. 14.8 is stored as 14.
                currentZoom = it.zoom.toInt()
                currentPoint = it.target
            }
            // A new camera position drops the answer still awaited for the previous one.
            .switchMap {
                val points = when {
                    // The polygon drawn by the user replaces the visible screen area as the query
                    // area.
                    presenterGetter.isInDrawingMode -> polygonPoints
                    else -> presenterGetter.mapPoints
                }
                getMapObject(points)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.updateMarkers(it)
            }, {
                if (it is NetworkConnectionException) {
                    viewState.showNetworkError()
                }
                viewState.hideLoading()
                // An error terminates the chain, so it is rebuilt and resubscribed to keep later
                // camera moves loading markers.
                initMapObservable()
            })
    }

    /**
     * Init observers for filter updates
     */
    private fun initFilterUpdateObserver(updates: Boolean = true, places: Boolean = true) {
        // A burst of filter changes triggers a single reload, 500 ms after the last one, at the
        // stored zoom.
        if (updates) compositeDisposable += filterInteractor.filterUpdateSubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .flatMap { mapInteractor.updateMapList(currentZoom) }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                viewState.showCurrentFilter(filterInteractor.currentCategory.title)
            }
            .subscribe({
                viewState.updateMarkers(it)
            }, {
                // An error ends this stream alone, so only this one is subscribed anew.
                initFilterUpdateObserver(places = false)
            })

        if (places) compositeDisposable += filterInteractor.filterPlaceSubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .flatMap { place ->
                getMapObject(place.box.toPoints()).map {
                    // The place is carried along so the subscriber can move the camera to its box.
                    it to place
                }
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val (mapObject, place) = it
                viewState.moveToPoint(place.box)
                viewState.updateMarkers(mapObject)
            }, {
                // Same recovery as above, for this stream alone.
                initFilterUpdateObserver(updates = false)
            })
    }

    /**
     * Get map list for the given points
     */
    private fun getMapObject(points: List<Point>): Observable<MapObject> {
        // Points are converted to the model type expected by the interactor; the stored zoom is
        // sent with them.
        val rect = points.map { point -> point.toModel() }
        return mapInteractor.getMapList(rect, currentZoom)
    }

    /**
     * Save current object to viewed list
     */
    private fun saveViewedObject(objectId: Long, complete: () -> Unit) {
        // The view update runs on the main thread only after the save succeeds; on failure only
        // the stack trace is printed.
        compositeDisposable += mapInteractor.saveViewedObject(objectId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Action { complete() },
                Consumer { it.printStackTrace() }
            )
    }
}
