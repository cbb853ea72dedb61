/*
 * MapScreen writes the stored camera centre and zoom and the location providers' state, launches
 * MainActivity, switches to the Map tab and waits for MapFragment; its getters re-read views and
 * map state on every access. MapJobsTest drives that screen through zoom buttons, cluster and
 * place taps, the location permission and settings flow, and a drawn lasso, checking placemarks,
 * the found-count text and the list sheet. settle is the shared wait: it waits for a count text,
 * lets 800 ms of debounced work run, and waits again.
 */
package com.valnolia.move.jobs

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valnolia.move.R
import com.valnolia.move.Ui
import com.valnolia.move.application.map.ShapeDrawerView
import com.valnolia.move.data.model.map.Cluster
import com.valnolia.move.data.model.map.MultiPlace
import com.valnolia.move.data.model.map.Places
import com.valnolia.move.data.model.map.SinglePlace
import com.valnolia.move.data.repository.PreferenceRepository
import com.valnolia.move.ui.activity.MainActivity
import com.valnolia.move.ui.fragment.MapFragment
import com.valnolia.move.ui.fragment.SearchListFragment
import com.valnolia.move.ui.view.MoveMapView
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Map tab of the running app, opened at the centre and zoom the app kept from its last run. */
class MapScreen(lat: Double = 55.755816, lng: Double = 37.623507, zoom: Int = 13, gps: Boolean = true) {
    /**
     * Shadowed below to switch providers on and off and to feed simulated locations.
     */
    val locations = Ui.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val activity: MainActivity
    val map: MapFragment

    init {
        // Written before launch, so the map opens at this centre and zoom.
        PreferenceRepository(Ui.app).run { saveCurrentCoords(lat, lng); saveCurrentZoom(zoom) }
        // Both providers follow gps; with false the app shows its location-off dialog on start.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, gps)
        activity = Ui.launch().get()
        activity.nav.selectedItemId = R.id.map_menu_item
        // MapFragment can sit inside another fragment, so the search recurses through child
        // managers.
        Ui.waitFor("the map tab") { find(activity.supportFragmentManager) != null }
        map = find(activity.supportFragmentManager)!!
        // With location off the dialog is up and no count is awaited; that test settles on its
        // own.
        if (gps) settle()
    }

    /**
     * Depth-first, returning the first MapFragment met.
     */
    private fun find(fm: FragmentManager): MapFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? MapFragment ?: find(it.childFragmentManager) }

    /**
     * T is inferred from the call site, so a wrong type fails only when the view is used.
     */
    fun <T : View> v(id: Int): T = map.requireView().findViewById(id)
    fun click(id: Int) = v<View>(id).performClick()
    val mapView get() = v<MoveMapView>(R.id.mapView)
    val camera get() = mapView.map.cameraPosition
    val found get() = v<TextView>(R.id.objectsFound).text.toString()
    val sheet get() = BottomSheetBehavior.from(v<View>(R.id.bottomSheetSearchListContainer))
    /**
     * Only placemarks one level down, inside a top-level collection, are found; placemarks
     * directly in mapObjects or deeper are left out.
     */
    val marks
        get() = mapView.map.mapObjects.filterIsInstance<MapObjectCollection>().flatten().filterIsInstance<PlacemarkMapObject>()
    /**
     * Throws NoSuchElementException if no placemark carries that object id.
     */
    fun mark(id: Long) = marks.first { (it.userData as? Places)?.object_id == id }

    /** Lets the map's debounced requests be answered, then waits for [done]. */
    fun settle(what: String = "the area's listings", done: () -> Boolean = { true }) = try {
        // A count may already show from an earlier request; running 800 ms and waiting again lets
        // a debounced request issued after the first match also be answered.
        Ui.waitFor(what) { found.endsWith("объявлений") && done() }
        Ui.run(800)
        Ui.waitFor(what) { found.endsWith("объявлений") && done() }
    } catch (e: AssertionError) {
        // The rethrown error adds the found text, camera target and zoom, and mark count to show
        // where the map ended up.
        throw AssertionError("${e.message}: found '$found', camera ${camera.target.latitude},${camera.target.longitude} z${camera.zoom}, ${marks.size} marks", e)
    }

    // The list sheet
    val list get() = map.childFragmentManager.fragments.filterIsInstance<SearchListFragment>().firstOrNull()
    val recycler get() = list!!.requireView().findViewById<RecyclerView>(R.id.adsSearchList)
    /**
     * -1 when the list fragment, its view or its adapter is missing, so it never matches a real
     * count.
     */
    val items get() = list?.view?.findViewById<RecyclerView>(R.id.adsSearchList)?.adapter?.itemCount ?: -1
    val counter get() = list?.view?.findViewById<TextView>(R.id.adsCounter)?.text?.toString()

    /** The rows on screen, top first. */
    fun rows(): List<View> = recycler.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.sortedBy { rv.getChildAdapterPosition(it) } }

    /** Row [position] on screen, scrolled to. */
    fun shown(position: Int): View {
        // Scrolls and drains the looper so the holder exists; !! throws if the position was still
        // not laid out.
        recycler.scrollToPosition(position)
        Ui.idle()
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Row [position] as the list would show it once scrolled there. */
    fun row(position: Int): View = recycler.adapter!!.let { a ->
        a.createViewHolder(recycler, a.getItemViewType(position)).also { a.bindViewHolder(it, position) }.itemView
    }
}

/** The Map tab against the listing server, through the MapKit stand-in. */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {
    /**
     * A cluster or multi-place counts for its total and anything else for one: a cluster of 12, a
     * multi-place of 4 and a single place add up to 17.
     */
    private fun count(p: Any?) = when (p) { is Cluster -> p.total; is MultiPlace -> p.total; else -> 1 }

    private fun MapScreen.grantLocation() = shadowOf(Ui.app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Timestamped now so the location is treated as current.
     */
    private fun MapScreen.fix(lat: Double, lng: Double) = shadowOf(locations).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })

    /**
     * Both coordinates within 0.0001 degrees.
     */
    private fun near(p: Point, lat: Double, lng: Double) =
        Math.abs(p.latitude - lat) < 1e-4 && Math.abs(p.longitude - lng) < 1e-4

    @Test fun mapShowsTheVisibleAreasClustersAndPlacesWithTheirCount() = with(MapScreen(zoom = 12)) {
        val region = mapView.map.visibleRegion
        val shown = marks.map { it.userData }
        assertTrue(shown.any { it is Cluster } && shown.any { it is SinglePlace || it is MultiPlace })
        assertEquals("${shown.sumOf { count(it) }} объявлений", found)
        // Latitudes run from bottom to top because north is up; longitudes run from left to right.
        assertTrue(marks.all {
            it.geometry.latitude in region.bottomRight.latitude..region.topLeft.latitude &&
                it.geometry.longitude in region.topLeft.longitude..region.bottomRight.longitude
        })
    }

    @Test fun zoomButtonsAndAClusterTapMoveTheCameraAndReload() = with(MapScreen(zoom = 13)) {
        click(R.id.buttonScaleOut)
        click(R.id.buttonScaleOut)
        // Two scale-out clicks move the zoom from 13 to 11 at once, before any reload.
        assertEquals(11f, camera.zoom)
        settle("clusters at zoom 11") { marks.any { it.userData is Cluster } }

        val cluster = marks.first { it.userData is Cluster }
        // Tapping a cluster zooms by 2, from 11 to 13, centred on the cluster.
        assertTrue(mapView.map.tap(cluster.geometry))
        assertEquals(13f, camera.zoom)
        assertTrue(near(camera.target, cluster.geometry.latitude, cluster.geometry.longitude))
        settle("places at zoom 13") { marks.isNotEmpty() && marks.none { it.userData is Cluster } }

        click(R.id.buttonScaleIn)
        assertEquals(14f, camera.zoom)
        // The new zoom, 14, is also stored in preferences once the map settles.
        settle { PreferenceRepository(Ui.app).readCurrentZoom() == 14 }
    }

    @Test fun myLocationAsksForPermissionThenMovesTheCameraThere() = with(MapScreen()) {
        // No permission is granted yet, so the button asks for it.
        click(R.id.buttonLocation)
        Ui.idle()
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))

        grantLocation()
        // An all-zero result array means every permission was granted, since PERMISSION_GRANTED is
        // 0.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        Ui.idle()
        fix(55.7906, 37.5855)
        Ui.waitFor("the camera at the user") { near(camera.target, 55.7906, 37.5855) }
        assertEquals(55.7906, PreferenceRepository(Ui.app).readCurrentCoords().first, 1e-4)
        // Listing 8 is near the simulated location.
        settle("listings around the user") { marks.any { (it.userData as? SinglePlace)?.object_id == 8L } }
    }

    // The location settings screen returns RESULT_CANCELED, whatever the user did there.
    @Test fun withLocationOffTheDialogOpensTheSettingsAndComingBackRetries() {
        // Granted before launch, so only the disabled provider triggers the dialog.
        shadowOf(Ui.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        with(MapScreen(gps = false)) {
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            Ui.idle()
            val settings = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.action)

            // GPS is on before the cancelled result arrives, so the retry finds a location.
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
            Ui.idle()
            fix(55.7906, 37.5855)
            Ui.waitFor("the camera at the user") { near(camera.target, 55.7906, 37.5855) }
        }
    }

    @Test fun tappingAPlaceListsItsListingsAndMarksItViewed() = with(MapScreen(55.7290, 37.6200)) {
        val single = mark(7)
        // Kept to check that the placemark's icon is replaced once the place is viewed.
        val icon = single.icon
        assertTrue(mapView.map.tap(single.geometry))
        // A single place opens the list with one listing and leaves the sheet collapsed.
        Ui.waitFor("the place's listing") { counter == "1 объявлений" && items == 1 }
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.state)
        assertTrue(map.presenter.isObjectViewed(7))
        assertNotSame(icon, single.icon)

        // The four flats for sale at Шаболовка, 34 (no filter stored: flats for sale)
        val multi = marks.first { (it.userData as? MultiPlace)?.total == 4 }
        // A multi-place tap instead expands the sheet.
        assertTrue(mapView.map.tap(multi.geometry))
        Ui.waitFor("the multi-place's listings") { counter == "4 объявлений" && sheet.state == BottomSheetBehavior.STATE_EXPANDED }
    }

    @Test fun aDrawnAreaKeepsOnlyTheListingsInsideItUntilDrawingEnds() = with(MapScreen(55.7316, 37.6305, 15)) {
        val whole = found
        val nav = activity.nav
        click(R.id.buttonPolygon)
        val drawer = v<ShapeDrawerView>(R.id.cvPolygonDrawer)
        assertEquals(View.VISIBLE, drawer.visibility)
        Ui.waitFor("drawing mode") { nav.visibility == View.GONE }

        // A lasso around the flats for sale 7 and 41 (no filter stored) whose end crosses its start; 2 and 42 stay out.
        val tl = mapView.mapWindow.worldToScreen(Point(55.7335, 37.6270))
        val br = mapView.mapWindow.worldToScreen(Point(55.7298, 37.6340))
        val (l, t, r, b) = listOf(tl.x, tl.y, br.x, br.y)
        // The stroke starts above the top-left corner, runs down the left edge, along the bottom,
        // up the right edge and back along the top past the left edge, so its end crosses its
        // start; the last point repeats so ACTION_UP lands where the last move did.
        val stroke = listOf(l to t - 30, l to t - 20, l to b, r to b, r to t, (l + r) / 2 to t, l + 5 to t, l - 20 to t, l - 20 to t)
        stroke.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; stroke.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Event and down times are 0 with no meta state.
            drawer.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        settle("the drawn area's listings") { found == "2 объявлений" }
        assertEquals(setOf(7L, 41L), marks.map { (it.userData as Places).object_id }.toSet())
        // The bottom bar comes back once the shape is closed, while the area still filters.
        Ui.waitFor("the bottom bar back") { nav.visibility == View.VISIBLE }

        click(R.id.buttonSearchList)
        // The list sheet shows the same two listings as the map.
        Ui.waitFor("the drawn area's list") { counter == "2 объявлений" }

        click(R.id.buttonPolygon)
        // A second polygon click clears the area, restoring the original count and more than two
        // marks.
        settle("the whole area again") { found == whole && marks.size > 2 }
    }
}
