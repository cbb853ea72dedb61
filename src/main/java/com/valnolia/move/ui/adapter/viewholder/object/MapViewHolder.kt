/*
 * Shows an object's location on an embedded map, centred at zoom 17 with one marker, and passes
 * taps to three callbacks supplied by the adapter. bind starts the map view, moves the camera,
 * replaces the marker and sets the listeners. recycle stops the map view, so each bind is expected
 * to be paired with a later recycle.
 */
package com.valnolia.move.ui.adapter.viewholder.`object`

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.application.extension.dpToPx
import com.valnolia.move.application.extension.getBitmapFromVectorDrawable
import com.valnolia.move.data.model.map.Coords
import com.valnolia.move.data.model.`object`.LocationBlockData
import com.valnolia.move.ui.view.MoveMapView
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.runtime.image.ImageProvider

class MapViewHolder(
    view: View,
    private val openSimpleMap: (Coords) -> Unit,
    private val showRoute: (Coords) -> Unit,
    private val showPanorama: (Coords) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Marker bitmap side in pixels, computed once per holder from 32 dp in this view's context.
     */
    private val placemarkIconSize = view.context.dpToPx(32f).toInt()

    fun bind(location: LocationBlockData){

        val point = Point(location.coords.latitude, location.coords.longitude)

        itemView.findViewById<MoveMapView>(R.id.mapView).onStart()
        // The camera targets the point at zoom 17, with zero azimuth and zero tilt.
        itemView.findViewById<MoveMapView>(R.id.mapView).mapWindow.map.move(
            CameraPosition(point,17.0f,0.0f,0.0f)
        )

        // A rebound holder drops the previous location's marker first. The !! throws if the vector
        // drawable cannot be turned into a bitmap.
        itemView.findViewById<MoveMapView>(R.id.mapView).mapWindow.map.mapObjects.clear()
        itemView.findViewById<MoveMapView>(R.id.mapView).mapWindow.map.mapObjects.addPlacemark(point, ImageProvider.fromBitmap(
            itemView.context.getBitmapFromVectorDrawable(
                resId = R.drawable.ic_object_map_marker_r,
                width = placemarkIconSize,
                height = placemarkIconSize
            )!!
        ))

       // A tap on the item as a whole opens the plain map. The two text views open a route or a
       // panorama for the same coordinates.
       itemView.setOnClickListener {
           openSimpleMap(location.coords)
       }
       itemView.findViewById<AppCompatTextView>(R.id.showRoute).setOnClickListener {
           showRoute(location.coords)
       }
       itemView.findViewById<AppCompatTextView>(R.id.showPanorama).setOnClickListener {
           showPanorama(location.coords)
       }
    }

    fun recycle(){
        itemView.findViewById<MoveMapView>(R.id.mapView).onStop()
    }
}
