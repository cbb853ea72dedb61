/*
 * Shows one point on a map with a marker, plus a close button that ends the host activity.
 * newInstance stores the point in the arguments bundle, setArguments reads it back into the point
 * field, and onViewCreated uses it to center the camera and place the marker. The map view is
 * started in onViewCreated and stopped in onDestroyView, so the map's lifecycle follows the
 * fragment's view.
 */
package com.valnolia.move.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import com.valnolia.move.R
import com.valnolia.move.application.extension.dpToPx
import com.valnolia.move.application.extension.getBitmapFromVectorDrawable
import com.valnolia.move.data.model.map.Point
import com.valnolia.move.ui.view.MoveMapView
import com.yandex.mapkit.map.CameraPosition
import com.yandex.runtime.image.ImageProvider
import dagger.android.support.AndroidSupportInjection

class SimpleMapFragment : Fragment() {

    companion object {
        private const val POINT_EXTRA = "point"

        fun newInstance(point: Point) = SimpleMapFragment().apply {
            arguments = Bundle().apply {
                putSerializable(POINT_EXTRA, point)
            }
        }
    }

    private lateinit var point: Point

    /**
     * Reads the point whenever a non-null bundle is set; with a null bundle, point stays
     * uninitialized and the first access in onViewCreated throws.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            point = args.getSerializable(POINT_EXTRA) as Point
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_simple_map, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The marker icon is 32 dp square, converted to pixels for the bitmap.
        val iconSize = view.context.dpToPx(32F).toInt()

        requireView().findViewById<MoveMapView>(R.id.mapView).onStart()
        // The camera targets the point at zoom 17 with no rotation or tilt.
        requireView().findViewById<MoveMapView>(R.id.mapView).mapWindow.map
                .move(CameraPosition(point.toPoint(), 17F, 0F, 0F))
        // The same point gets a placemark; the !! requires the vector drawable to convert to a
        // non-null bitmap.
        requireView().findViewById<MoveMapView>(R.id.mapView).mapWindow.map.mapObjects
                .addPlacemark(
                    point.toPoint(),
                    ImageProvider.fromBitmap(
                        requireContext().getBitmapFromVectorDrawable(
                            R.drawable.ic_object_map_marker_r,
                            iconSize,
                            iconSize
                        )!!
                    )
                )
        requireView().findViewById<AppCompatImageButton>(R.id.buttonClose)
                .setOnClickListener { requireActivity().finish() }
    }

    // The map view started in onViewCreated is stopped with its view.
    override fun onDestroyView() {
        requireView().findViewById<MoveMapView>(R.id.mapView).onStop()
        super.onDestroyView()
    }

}
