/*
 * A MapKit MapView that syncs a placemark collection with a model's points and animates placemarks
 * that are newly added. drawPlacemarks first removes placemarks whose data is no longer present,
 * then adds only the missing points, attaching each point as userData along with the optional tap
 * listener. Each new placemark's scale animator is queued in mapObjectsAnimators, and all of them
 * are started together after the additions, after which the queue is emptied.
 */
package com.valnolia.move.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import com.valnolia.move.application.extension.getPlacemarks
import com.valnolia.move.application.extension.getScaleAnimator
import com.valnolia.move.application.extension.point
import com.valnolia.move.application.extension.removeAll
import com.valnolia.move.data.model.map.Cluster
import com.valnolia.move.data.model.map.MapObject
import com.valnolia.move.data.model.map.MultiPlace
import com.valnolia.move.data.model.map.Places
import com.valnolia.move.data.model.map.SinglePlace
import com.valnolia.move.ui.view.map.drawables.ClusterProvider
import com.valnolia.move.ui.view.map.drawables.PlaceViewProvider
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.mapview.MapView

class MoveMapView : MapView {

    /**
     * This holds scale animators only between their creation and the start step at the end of
     * drawPlacemarks.
     */
    private val mapObjectsAnimators = mutableListOf<ValueAnimator>()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * isObjectViewed receives each new place's object_id and decides the viewed look of its icon;
     * placemarks kept from an earlier call are not rebuilt.
     */
    fun drawPlacemarks(
        mapObjectCollection: MapObjectCollection,
        mapObject: MapObject,
        mapObjectTapListener: MapObjectTapListener?,
        isObjectViewed: (Long) -> Boolean
    ) {
        val points = mapObject.getAllPoints()
        mapObjectCollection.removeAll {
            val userData = it.userData

            // A Places-backed placemark stays only if its data is still among the points, clusters
            // are matched only against Cluster points, and placemarks with other userData are
            // never removed here.
            when {
                userData is Places -> !points.contains(userData)
                userData is Cluster -> !points.filterIsInstance<Cluster>().contains(userData)
                else -> false
            }
        }

        // список элементов которых нет на карте
        val diffPoints = points - mapObjectCollection.getPlacemarks().mapNotNull { it.point }

        diffPoints.forEach { mapPoint ->
            when (mapPoint) {
                is SinglePlace -> {
                    val (provider, width) = PlaceViewProvider(
                        context,
                        mapPoint.price,
                        viewed = isObjectViewed(mapPoint.object_id)
                    ).getProviderAndAnchorPoint()
                    // The x value comes from the provider's second value, and y of 1f, in MapKit's
                    // normalized anchor coordinates, sets the icon's bottom edge on the point.
                    val pointF = PointF(width.toFloat(), 1f)
                    val iconStyle = IconStyle().apply {
                        anchor = pointF
                    }

                    mapObjectCollection.addPlacemark(mapPoint.toPoint(), provider, iconStyle).apply {
                        userData = mapPoint

                        mapObjectTapListener?.let {
                            addTapListener(it)
                        }
                    }.also {
                        // The animator gets the same anchor; it is only queued here and is started
                        // after the loop.
                        mapObjectsAnimators.add(it.getScaleAnimator(pointF))
                    }
                }
                is MultiPlace -> {
                    // This works like SinglePlace, but the total is passed to the view as text.
                    val (provider, width) = PlaceViewProvider(
                        context,
                        mapPoint.price,
                        mapPoint.total.toString(),
                        isObjectViewed(mapPoint.object_id)
                    ).getProviderAndAnchorPoint()
                    val pointF = PointF(width.toFloat(), 1f)
                    val iconStyle = IconStyle().apply {
                        anchor = pointF
                    }

                    mapObjectCollection.addPlacemark(mapPoint.toPoint(), provider, iconStyle).apply {
                        userData = mapPoint

                        mapObjectTapListener?.let {
                            addTapListener(it)
                        }
                    }.also {
                        mapObjectsAnimators.add(it.getScaleAnimator(pointF))
                    }
                }
                is Cluster -> {
                    // Clusters use the default icon style and an animator without an anchor.
                    mapObjectCollection.addPlacemark(
                        mapPoint.toPoint(),
                        ClusterProvider(context, mapPoint.total.toString())
                    ).apply {
                        userData = mapPoint

                        mapObjectTapListener?.let {
                            addTapListener(it)
                        }
                    }.also {
                        mapObjectsAnimators.add(it.getScaleAnimator())
                    }
                }
            }
        }

        // The animators start together once all placemarks exist, and clearing the list afterwards
        // keeps the next call from restarting them.
        mapObjectsAnimators.forEach { it.start() }
        mapObjectsAnimators.clear()
    }

    fun cancelPlacemarkAnimations() {
        // This cancels whatever animators the list still holds and then empties it.
        mapObjectsAnimators.forEach { it.cancel() }
        mapObjectsAnimators.clear()
    }

}
