/*
 * Shows a street-level panorama found near a given point. newInstance stores the Point in the
 * arguments Bundle, and setArguments reads it back into point. onViewCreated then starts a
 * nearest-panorama search, with this fragment as the listener. A result opens that panorama in the
 * layout's PanoramaView with movement, rotation, zoom and markers enabled; an error instead shows
 * a dialog whose OK button returns to the previous screen. onStart and onStop pass lifecycle
 * events on to MapKit and the view.
 */
package com.valnolia.move.ui.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import com.valnolia.move.R
import com.valnolia.move.data.model.map.Point
import com.valnolia.move.ui.navigation.navigator.ObjectCardNavigator
import com.valnolia.move.ui.view.BackButtonListener
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.places.PlacesFactory
import com.yandex.mapkit.places.panorama.NotFoundError
import com.yandex.mapkit.places.panorama.PanoramaService
import com.yandex.mapkit.places.panorama.PanoramaView
import com.yandex.runtime.Error
import com.yandex.runtime.network.NetworkError
import com.yandex.runtime.network.RemoteError
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PanoramaFragment : BaseFragment(), PanoramaService.SearchListener, BackButtonListener {

    @Inject
    lateinit var objectCardNavigator: ObjectCardNavigator

    private lateinit var panoramaService: PanoramaService
    private lateinit var searchSession: PanoramaService.SearchSession
    private lateinit var point: Point

    /**
     * Assigning arguments in newInstance calls this override, so point is set before onViewCreated
     * reads it. A null Bundle leaves point uninitialized, and the later read would throw.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            point = it.getSerializable(SEARCH_POINT_EXTRA) as Point
        }
    }

    override fun getLayoutId() = R.layout.fragment_panorama

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that PlacesFactory is ready before onViewCreated calls
        // PlacesFactory.getInstance().
        PlacesFactory.initialize(context)
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        panoramaService = PlacesFactory.getInstance()
            .createPanoramaService()
        // Kept in a field so onDestroyView can cancel it. The result arrives later through this
        // fragment's listener methods.
        searchSession = panoramaService.findNearest(point.toPoint(), this)
    }

    /**
     * A search still running when the view goes answers no one.
     */
    override fun onDestroyView() {
        searchSession.cancel()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // MapKit starts before the view, and onStop stops them in the reverse order.
        MapKitFactory.getInstance().onStart()
        requireView().findViewById<PanoramaView>(R.id.panorama).onStart()
    }

    override fun onStop() {
        requireView().findViewById<PanoramaView>(R.id.panorama).onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    /**
     * Back action
     */
    override fun onBackPressed() = true.also { objectCardNavigator.exit() }

    /**
     * Called by the search session started in onViewCreated; the view must still exist, which
     * cancelling the session in onDestroyView ensures.
     */
    override fun onPanoramaSearchResult(panoramaId: String) {
        val panoramaView = requireView().findViewById<PanoramaView>(R.id.panorama)
        val player = panoramaView.player
        player.openPanorama(panoramaId)
        player.enableMove()
        player.enableRotation()
        player.enableZoom()
        player.enableMarkers()
    }

    override fun onPanoramaSearchError(error: Error) {
        // Starts with the generic message, which stays for any error that is not one of the three
        // checked types.
        var errorMessage = getString(R.string.panorama_unknown_error_message)
        if (error is NotFoundError) {
            errorMessage = getString(R.string.panorama_not_found_error_message)
        } else if (error is RemoteError) {
            errorMessage = getString(R.string.panorama_remote_error_message)
        } else if (error is NetworkError) {
            errorMessage = getString(R.string.panorama_network_error_message)
        }
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setTitle("Ошибка")
        dialogBuilder.setMessage(errorMessage)
        // The dialog is dismissed first, and only then does the navigator leave this screen.
        dialogBuilder.setPositiveButton("OK") { dialog, _ ->
            dialog.dismiss()
            objectCardNavigator.backToPrevious()
        }
        dialogBuilder.show()
    }

    companion object {

        private const val SEARCH_POINT_EXTRA = "SEARCH_POINT_EXTRA"

        /**
         * Packs the point under SEARCH_POINT_EXTRA so that setArguments can restore it.
         */
        fun newInstance(point: Point): PanoramaFragment {
            val args = Bundle()
            args.putSerializable(SEARCH_POINT_EXTRA, point)
            val fragment = PanoramaFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
