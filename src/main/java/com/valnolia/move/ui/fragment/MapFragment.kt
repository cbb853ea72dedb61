/*
 * Shows places and clusters as placemarks on a Yandex MapKit map and forwards user actions to
 * MapPresenter, which calls back through the MapView methods to move the camera, redraw markers,
 * toggle the bottom-sheet search list and report loading or errors. Camera moves reach the
 * presenter through a PublishSubject that emits only finished positions. That subject is handed
 * over in onViewCreated, after the map, click handlers and bottom sheet are set up. One
 * MapObjectCollection holds both the placemarks and any polygon drawn with the ShapeDrawerView, so
 * clearing it removes both. Location access goes through a permission request and a GPS settings
 * dialog, and both result callbacks retry presenter.requestLocation without the cache.
 */
package com.valnolia.move.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PointF
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.valnolia.move.R
import com.valnolia.move.application.extension.getBitmapFromVectorDrawable
import com.valnolia.move.application.extension.getCompatColor
import com.valnolia.move.application.extension.getPlacemarks
import com.valnolia.move.application.extension.point
import com.valnolia.move.application.extension.getScreenHeight
import com.valnolia.move.application.extension.pxToDp
import com.valnolia.move.application.map.ShapeDrawerView
import com.valnolia.move.data.model.map.Cluster
import com.valnolia.move.data.model.map.MapObject
import com.valnolia.move.data.model.map.MultiPlace
import com.valnolia.move.data.model.map.Places
import com.valnolia.move.data.model.map.SinglePlace
import com.valnolia.move.mvp.presenter.MapPresenter
import com.valnolia.move.mvp.presenter.MapPresenterGetter
import com.valnolia.move.mvp.view.MapView
import com.valnolia.move.ui.fragment.listener.MapClickListener
import com.valnolia.move.ui.navigation.MoveNavigator
import com.valnolia.move.ui.view.MoveMapView
import com.valnolia.move.ui.view.map.drawables.PlaceViewProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polygon
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PolygonMapObject
import com.yandex.mapkit.map.RotationType
import com.yandex.mapkit.map.VisibleRegion
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.image.ImageProvider
import dagger.android.support.AndroidSupportInjection
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import ru.terrakok.cicerone.Navigator

class MapFragment : BaseFragment(), MapView, MapPresenterGetter, MapClickListener {

    /**
     * The zoom limits and step apply to button and cluster zooms through setZoom. Two of the
     * request codes are matched in the result callbacks below, so the codes must stay distinct.
     */
    companion object {
        /**
         * This is a closed range, so a shift that lands exactly on 2 or 18 is still applied by
         * setZoom.
         */
        val zoomRange = 2f..18f
        const val zoomStep = 1f
        const val REQUEST_CODE_TO_GET_LOCATION = 4415
        const val REQUEST_CODE_TO_GEO_SETTINGS = 3029
        const val REQUEST_CODE_TO_SHOW_FILTER = 5428
    }

    override fun getLayoutId(): Int = R.layout.fragment_map

    /**
     * It is built on first access, which happens in onResume, so the activity is attached by then.
     */
    private val navigator: Navigator by lazy {
        MoveNavigator(requireActivity(), childFragmentManager, R.id.mapRoot)
    }

    /**
     * Dagger fills this field inside providePresenter, and the MVP library then assigns the
     * instance returned from there through the generated binder, so both paths hold the same
     * object.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: MapPresenter

    private lateinit var bottomSheetSearchListBehavior: BottomSheetBehavior<FrameLayout>

    /**
     * It is toggled by the polygon button and reported to the presenter through isInDrawingMode.
     */
    private var inDrawingMode: Boolean = false
    /**
     * It is created in initMap and holds every placemark and the drawn polygon, so methods that
     * use it must run after onViewCreated.
     */
    private lateinit var mapObjectCollection: MapObjectCollection
    private lateinit var userLocationLayer: UserLocationLayer

    /**
     * Styles the user-location marker when the layer adds it. The arrow and the pin share one
     * bitmap, centred by the 0.5/0.5 anchor and rotated with the heading. Removal and update
     * events are ignored.
     */
    private val userLocationObjectListener = object : UserLocationObjectListener {
        override fun onObjectAdded(view: UserLocationView) {
            val bitmap = requireContext().getBitmapFromVectorDrawable(R.drawable.ic_map_location)
            val picture = ImageProvider.fromBitmap(bitmap)
            val iconStyle = IconStyle()
                .setAnchor(PointF(0.5f, 0.5f))
                .setRotationType(RotationType.ROTATE)
                .setZIndex(1f)
                .setScale(1f)
                .setVisible(true)
                .setFlat(true)
                .setTappableArea(null)

            view.arrow.setIcon(picture, iconStyle)

            val pinPlacemark = view.pin.useCompositeIcon()
            pinPlacemark.setIcon("pin", picture, iconStyle)

            view.accuracyCircle.fillColor =
                requireContext().resources.getColor(R.color.mapUserLocationBackgroundColor)
        }

        override fun onObjectRemoved(view: UserLocationView) {
        }

        override fun onObjectUpdated(view: UserLocationView, event: ObjectEvent) {
        }
    }

    /**
     * It is handed to the presenter in onViewCreated and receives only the final position of each
     * camera move, so a long pan yields a single emission instead of one per frame.
     */
    private var cameraUpdateSubject: PublishSubject<CameraPosition> = PublishSubject.create()
    private val cameraListener: CameraListener = object : CameraListener {
        override fun onCameraPositionChanged(
            map: Map,
            position: CameraPosition,
            cameraUpdateReason: CameraUpdateReason,
            finished: Boolean
        ) {
            if (finished) {
                cameraUpdateSubject.onNext(position)
            }
        }
    }


    /**
     * Returning true consumes the tap for places and clusters; a tap on an object with any other
     * userData returns false and is not consumed.
     */
    private val placeTapListener = MapObjectTapListener { mapObject, point ->
        when (mapObject.userData) {
            is Places -> {
                onPlaceClick(mapObject.userData as Places)
                true
            }
            is Cluster -> {
                onClusterClick(mapObject.userData as Cluster)
                true
            }
            else -> false
        }
    }

    /**
     * Only the first updateMarkers call centres the camera on the presenter's stored point and
     * zoom; later marker updates leave the user's camera alone.
     */
    private var firstRequest: Boolean = true

    /**
     * The generated binder calls this to create the presenter. Injection has to happen here
     * because the presenter field is empty until Dagger fills it.
     */
    @ProvidePresenter
    fun providePresenter(): MapPresenter {
        AndroidSupportInjection.inject(this)
        return presenter
    }

    /**
     * Order matters here. The map collection and the bottom-sheet behavior are lateinit, so they
     * must exist before the presenter receives the camera subject and can call view methods that
     * use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClick()
        initMap()
        initBottomSheetSearchList()
        presenter.onViewCreate(cameraUpdateSubject, this@MapFragment)
    }

    override fun onStart() {
        super.onStart()
        // The MapKit view needs its own start and stop calls, tied to the fragment's lifecycle.
        requireView().findViewById<MoveMapView>(R.id.mapView).onStart()
    }

    override fun onResume() {
        super.onResume()
        // Hands the navigator over on every resume; onPause below is its counterpart.
        presenter.onResume(navigator)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onStop() {
        // Stops the map and cancels running placemark animations before the fragment's own stop.
        requireView().findViewById<MoveMapView>(R.id.mapView).onStop()
        requireView().findViewById<MoveMapView>(R.id.mapView).cancelPlacemarkAnimations()
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The location settings screen sets no result, so coming back from it retries the request.
        if (requestCode == REQUEST_CODE_TO_GEO_SETTINGS) {
            presenter.requestLocation(readCache = false)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Fine and coarse location are requested together, so every entry must be granted; a
        // partial grant does nothing.
        if (requestCode == REQUEST_CODE_TO_GET_LOCATION) {
            // An interrupted request comes back with an empty grantResults array and grants nothing.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                presenter.requestLocation(readCache = false)
            }
        }
    }

    override fun onMapClick() {
        // SearchListFragment calls this through the listener that onAttachFragment sets.
        hideSearchList()
    }

    /**
     * The zoom buttons shift by one level and are bounded by zoomRange in setZoom; the filter card
     * passes its request code on to the presenter.
     */
    private fun initClick() = with(requireView()) {
        findViewById<AppCompatImageButton>(R.id.buttonScaleIn).setOnClickListener {
            setZoom(zoomShift = zoomStep)
        }
        findViewById<AppCompatImageButton>(R.id.buttonScaleOut).setOnClickListener {
            setZoom(zoomShift = -zoomStep)
        }
        findViewById<AppCompatImageButton>(R.id.buttonLocation).setOnClickListener {
            presenter.requestLocation(readCache = false)
        }
        findViewById<AppCompatTextView>(R.id.buttonSearchList).setOnClickListener {
            presenter.showFullSearchList()
        }
        findViewById<CardView>(R.id.subToolbarMain).setOnClickListener {
            presenter.showFilter(REQUEST_CODE_TO_SHOW_FILTER)
        }
    }

    private fun initMap() {
        initPolygonDrawer()
        // Rotation is disabled so the map keeps the zero azimuth that moveCamera and setZoom
        // always set.
        requireView().findViewById<MoveMapView>(R.id.mapView).mapWindow.map.setRotateGesturesEnabled(false)
        requireView().findViewById<MoveMapView>(R.id.mapView).map.addCameraListener(cameraListener)
        // This child collection receives everything this fragment draws, so cleanAllMarkers clears
        // only that content.
        mapObjectCollection =
            requireView().findViewById<MoveMapView>(R.id.mapView).mapWindow.map.mapObjects.addCollection()

        // The layer is visible with heading turned on, so the arrow icon set by
        // userLocationObjectListener turns with the device.
        userLocationLayer = MapKitFactory.getInstance()
            .createUserLocationLayer(requireView().findViewById<MoveMapView>(R.id.mapView).mapWindow)
        userLocationLayer.isVisible = true
        userLocationLayer.isHeadingEnabled = true
        userLocationLayer.setObjectListener(userLocationObjectListener)
    }


    /**
     * Each tap of the button toggles drawing mode and clears the collection. Leaving the mode also
     * sends an empty point list to the presenter.
     */
    private fun initPolygonDrawer() = with(requireView()) {
        findViewById<AppCompatImageView>(R.id.buttonPolygon).setOnClickListener {
            inDrawingMode = !inDrawingMode
            if (inDrawingMode) {
                findViewById<ShapeDrawerView>(R.id.cvPolygonDrawer).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.buttonPolygon).setImageResource(R.drawable.ic_cancel)
            } else {
                findViewById<ShapeDrawerView>(R.id.cvPolygonDrawer).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.buttonPolygon).setImageResource(R.drawable.ic_polygon)
                presenter.updatePolygonPoints(arrayListOf())
            }
            cleanAllMarkers()
            // The presenter hears of the mode change only when no drawing has begun in the drawer
            // view.
            if (!findViewById<ShapeDrawerView>(R.id.cvPolygonDrawer).isDrawingStarted) {
                presenter.changeDrawingMode(inDrawingMode)
            }
        }

        findViewById<ShapeDrawerView>(R.id.cvPolygonDrawer).setOnDrawingListener(object : ShapeDrawerView.DrawingListener {
            // The icon stays on cancel, so the next button tap leaves drawing mode and clears the
            // polygon.
            override fun onDrawingFinished(screenPoints: List<android.graphics.Point>) {
                cleanAllMarkers()
                findViewById<AppCompatImageView>(R.id.buttonPolygon).setImageResource(R.drawable.ic_cancel)

                // Each drawn screen pixel is converted to a world point at the current camera.
                // filterNotNull drops any null results before the list reaches the presenter.
                val listPoint = screenPoints.map {
                    requireView().findViewById<MoveMapView>(R.id.mapView).mapWindow.screenToWorld(
                        ScreenPoint(it.x.toFloat(), it.y.toFloat())
                    )
                }
                // One outer ring with no holes.
                val polygon = Polygon(
                    LinearRing(listPoint),
                    arrayListOf()
                )
                val polygonMapObject: PolygonMapObject = mapObjectCollection.addPolygon(polygon)
                polygonMapObject.apply {
                    fillColor = requireContext().getCompatColor(R.color.mapPolygonFillColor)
                    strokeWidth = requireContext().pxToDp(2f)
                    strokeColor = requireContext().getCompatColor(R.color.mapPolygonStrokeColor)
                }
                // A closed shape ends drawing, so the presenter is told drawing stopped and
                // receives the polygon's world points.
                presenter.changeDrawingMode(false)
                presenter.updatePolygonPoints(listPoint.filterNotNull())
            }
        })
    }

    /**
     * Connects the search list child to this fragment so that a map click inside it hides the
     * sheet.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is SearchListFragment) {
            childFragment.mapClickListener = this
        }
    }

    /**
     * The sheet starts hidden with a peek height of a third of the screen; for example, 1920 px
     * gives 640 px when collapsed. State changes, including user drags, are mirrored to the
     * presenter.
     */
    private fun initBottomSheetSearchList() {
        bottomSheetSearchListBehavior =
            BottomSheetBehavior.from<FrameLayout>(requireView().findViewById<FrameLayout>(R.id.bottomSheetSearchListContainer))
                .apply {
                    state = BottomSheetBehavior.STATE_HIDDEN
                    peekHeight = requireContext().getScreenHeight() / 3
                    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // Dragging and settling states are ignored; collapsed and expanded
                            // both count as shown.
                            when (newState) {
                                BottomSheetBehavior.STATE_HIDDEN -> presenter.hideSearchList()
                                BottomSheetBehavior.STATE_COLLAPSED -> presenter.showSearchList()
                                BottomSheetBehavior.STATE_EXPANDED -> presenter.showSearchList()
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })
                }
    }


    /**
     * Places subtypes other than these two are ignored.
     */
    private fun onPlaceClick(place: Places) {
        if (place is SinglePlace) {
            presenter.placeClick(place)
        } else if (place is MultiPlace) {
            presenter.multiPlaceClick(place)
        }
    }

    private fun onClusterClick(cluster: Cluster) {
        // Zooms in two levels centred on the cluster. At zoom 17 the target would be 19, which is
        // outside zoomRange, so nothing happens.
        setZoom(cluster.toPoint(), 2f)
    }

    override fun showCollapsedSearchList() {
        bottomSheetSearchListBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun showExpandedSearchList() {
        bottomSheetSearchListBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun hideSearchList() {
        bottomSheetSearchListBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun showNoGpsEnableDialog() {
        // The dialog is built once, lazily, and this check keeps repeated calls from showing it
        // twice.
        if (!noGpsDialog.isShowing) {
            noGpsDialog.show()
        }
    }

    override fun showLoading() {
        // Reuses the found-count label for the loading text; updateMarkers and showNetworkError
        // overwrite it.
        requireView().findViewById<TextView>(R.id.objectsFound).text = "Загрузка..."
    }

    override fun hideLoading() {
        requireView().findViewById<TextView>(R.id.objectsFound).text = ""
    }

    /**
     * The error also clears the filter title.
     */
    override fun showNetworkError() {
        requireView().findViewById<TextView>(R.id.objectsFound).text = "Ошибка соединения"
        requireView().findViewById<TextView>(R.id.titleInfo).text = ""
    }

    override fun showCurrentFilter(filter: String) {
        requireView().findViewById<TextView>(R.id.titleInfo).text = filter
    }

    override fun requestLocationPermission() {
        requestPermissions(locationPermission, REQUEST_CODE_TO_GET_LOCATION)
    }

    /**
     * Clears the loading text, centres the camera once, shows the total count and has the map view
     * redraw the placemarks into the shared collection. The presenter is asked for each object's
     * viewed state.
     */
    override fun updateMarkers(mapObject: MapObject) {
        hideLoading()
        if (firstRequest) {
            firstRequest = false
            moveCamera(
                point = presenter.currentPoint,
                zoom = presenter.currentZoom.toFloat()
            )
        }

        requireView().findViewById<TextView>(R.id.objectsFound).text = "${mapObject.totalCount} объявлений"

        requireView().findViewById<MoveMapView>(R.id.mapView).drawPlacemarks(
            mapObjectCollection = mapObjectCollection,
            mapObject = mapObject,
            mapObjectTapListener = placeTapListener,
            isObjectViewed = { objectId -> presenter.isObjectViewed(objectId) }
        )
    }

    /**
     * Re-renders one placemark: it finds the first placemark whose point is a Places with this
     * object_id and rebuilds its icon. If none matches, nothing changes.
     */
    override fun updateMarker(itemId: Long) {
        val placemark = mapObjectCollection.getPlacemarks().find {
            it.point is Places && (it.point as Places).object_id == itemId
        }
        placemark?.let {
            val places = (placemark.point as Places)
            // Only MultiPlace markers show a count.
            var countForCluster: String? = null
            if (placemark.point is MultiPlace) {
                countForCluster = (placemark.point as MultiPlace).total.toString()
            }
            val pair = PlaceViewProvider(
                context = requireContext(),
                price = places.price,
                count = countForCluster,
                viewed = presenter.isObjectViewed(places.object_id)
            ).getProviderAndAnchorPoint()

            // The provider supplies the horizontal anchor, and y = 1 pins the icon's bottom edge
            // to the coordinate.
            val anchor = PointF(pair.second.toFloat(), 1f)
            placemark.setIcon(pair.first)
            val placeMarkStyle = IconStyle()
            placeMarkStyle.setAnchor(anchor)
            placemark.setIconStyle(placeMarkStyle)
        }
    }

    /**
     * Fits the camera to the box, using the same 0.777 s smooth animation as the other long moves.
     */
    override fun moveToPoint(box: BoundingBox) {
        val position: CameraPosition =
            requireView().findViewById<MoveMapView>(R.id.mapView).mapWindow.map.cameraPosition(box)
        val animation = Animation(Animation.Type.SMOOTH, 0.777f)
        requireView().findViewById<MoveMapView>(R.id.mapView).mapWindow.map.move(position,animation,null)
    }

    override fun moveToPoint(point: Point, zoom: Int) {
        moveCamera(
            point = point,
            zoom = zoom.toFloat(),
            animation = Animation(Animation.Type.SMOOTH, 0.777f)
        )
    }

    override fun moveToPoint(point: Point, anchor: Point) {
        moveCamera(point, anchor)
    }

    override fun moveToCurrentPoint() {
        moveCamera()
    }

    override val isInDrawingMode: Boolean get() = inDrawingMode

    /**
     * Returns the top-left and bottom-right corners of the visible region, in that order.
     */
    override val mapPoints: List<Point>
        get() = listOf(
            requireView().findViewById<MoveMapView>(R.id.mapView).map.getVisibleRegion().topLeft,
            requireView().findViewById<MoveMapView>(R.id.mapView).map.getVisibleRegion().bottomRight
        )

    override val cameraPosition: CameraPosition
        get() = requireView().findViewById<MoveMapView>(R.id.mapView).map.cameraPosition


    /**
     * The defaults keep the current target and zoom; azimuth and tilt are always reset to 0.
     */
    private fun moveCamera(
        point: Point = requireView().findViewById<MoveMapView>(R.id.mapView).map.cameraPosition.target,
        zoom: Float = requireView().findViewById<MoveMapView>(R.id.mapView).map.cameraPosition.zoom,
        animation: Animation = Animation(Animation.Type.SMOOTH, 0.777f)
    ) {
        val position = CameraPosition(point, zoom, 0.0f, 0.0f)
        requireView().findViewById<MoveMapView>(R.id.mapView).mapWindow.map.move(position,animation,null)
    }


    /**
     * The anchor's latitude and longitude are used as fractions of the focus region's span, not as
     * coordinates. The current zoom is kept.
     */
    private fun moveCamera(
        point: Point,
        anchor: Point
    ) {
        val cameraPosition: CameraPosition =
            requireView().findViewById<MoveMapView>(R.id.mapView).map.cameraPosition
        val region: VisibleRegion = requireView().findViewById<MoveMapView>(R.id.mapView).mapWindow.focusRegion
        // Offsets the target so the point ends up at the anchor's relative position inside the focus region
        val shiftFunction = { target: Double, value: Double, delta: Double -> target - (value * delta - delta * 0.5) }
        // With an anchor latitude of 0.75 and a span of -0.1, the shift is -0.075 + 0.05 = -0.025,
        // so the target becomes point.latitude + 0.025. An anchor of 0.5 leaves the target
        // unchanged.
        val shiftedPoint = Point(
            shiftFunction(point.latitude, anchor.latitude, region.bottomRight.latitude - region.topLeft.latitude),
            shiftFunction(point.longitude, anchor.longitude, region.bottomRight.longitude - region.topLeft.longitude)
        )
        moveCamera(
            point = shiftedPoint,
            zoom = cameraPosition.zoom,
            animation = Animation(Animation.Type.SMOOTH, 0.3f)
        )
    }

    /**
     * The target defaults to the current camera centre, while a cluster passes its own point. Any
     * shift that leaves zoomRange is refused; for example, 17.5 + 1 = 18.5 is ignored, so repeated
     * taps stop at the limit.
     */
    private fun setZoom(
        target: Point = requireView().findViewById<MoveMapView>(R.id.mapView).map.cameraPosition.target,
        zoomShift: Float
    ) {
        val cameraPosition: CameraPosition = requireView().findViewById<MoveMapView>(R.id.mapView).map.cameraPosition
        if (cameraPosition.zoom + zoomShift !in zoomRange) {
            return
        }
        val position = CameraPosition(target, cameraPosition.zoom + zoomShift, 0.0f, 0.0f)
        requireView().findViewById<MoveMapView>(R.id.mapView).mapWindow.map.move(position,Animation(Animation.Type.SMOOTH, 0.3f),null)
    }

    /**
     * Removes placemarks and the drawn polygon alike.
     */
    private fun cleanAllMarkers() {
        mapObjectCollection.clear()
    }

    private fun updateTitle(title: String, info: String) {
        requireView().findViewById<TextView>(R.id.titleInfo).text = title
        requireView().findViewById<TextView>(R.id.objectsFound).text = info
    }

    /**
     * The dialog cannot be cancelled. OK opens the system location settings, whose return is
     * handled in onActivityResult; the negative button only dismisses the dialog.
     */
    private fun initNoGpsDialog(): AlertDialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.map_dialog_gps_disabled_title)
            .setMessage(R.string.map_dialog_gps_disabled_msg)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                startActivityForResult(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    REQUEST_CODE_TO_GEO_SETTINGS
                )
            }.setNegativeButton(android.R.string.no) { _, _ -> }
            .create()
    }

    /**
     * Lazy, so the dialog is built from a context only when it is first needed.
     */
    private val noGpsDialog: AlertDialog by lazy { initNoGpsDialog() }
    /**
     * Both permissions are requested together, and onRequestPermissionsResult requires every one
     * of them to be granted.
     */
    private val locationPermission: Array<String> = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
}
