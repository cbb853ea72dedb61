/*
 * Shows a map row in a list. bind starts the map view, moves the camera to the model's point and
 * zoom, and draws the model's placemarks. recycle stops the map and cancels placemark animations.
 * A tap on the row, or on the cover view laid over the map, goes to the listener's openMap.
 */
package com.valnolia.move.ui.adapter.viewholder.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.data.model.main.MapModel
import com.valnolia.move.ui.adapter.MainListAdapter
import com.valnolia.move.ui.view.MoveMapView
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.MapObjectCollection

class MapViewHolder(
    view: View,
    private val mapViewListener: MainListAdapter.MapViewListener
) : RecyclerView.ViewHolder(view) {

    /**
     * Made once per holder, so every bind draws into the same collection on this map.
     */
    private val mapObjectCollection: MapObjectCollection =
        itemView.findViewById<MoveMapView>(R.id.mapView).mapWindow.map.mapObjects.addCollection()

    init {
        itemView.setOnClickListener {
            mapViewListener.openMap()
        }
        // Sends taps on the cover to the item view, so they also end up in openMap.
        itemView.findViewById<View>(R.id.mapCover).setOnClickListener { itemView.performClick() }
    }

    fun bind(model: MapModel) {
        // Azimuth and tilt are both zero, so the camera looks straight down with north up.
        val cameraPosition = CameraPosition(
            model.point.toPoint(),
            model.zoom.toFloat(),
            0f,
            0f
        )

        // Each bind starts the map, and recycle stops it again.
        itemView.findViewById<MoveMapView>(R.id.mapView).onStart()
        itemView.findViewById<MoveMapView>(R.id.mapView).mapWindow.map.move(cameraPosition)

        itemView.findViewById<MoveMapView>(R.id.mapView).drawPlacemarks(
            mapObjectCollection, model.mapObject,
            null, mapViewListener::isMapObjectViewed
        )
    }

    fun recycle() {
        itemView.findViewById<MoveMapView>(R.id.mapView).onStop()
        itemView.findViewById<MoveMapView>(R.id.mapView).cancelPlacemarkAnimations()
    }
}
