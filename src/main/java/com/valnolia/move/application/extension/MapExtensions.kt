package com.valnolia.move.application.extension

import android.animation.ValueAnimator
import android.graphics.PointF
import com.valnolia.move.data.model.map.AbstractPoint
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject

private const val SCALE_DURATION = 250L

/**
 * The placemarks directly in this collection.
 */
fun MapObjectCollection.getPlacemarks(): List<PlacemarkMapObject> = filterIsInstance<PlacemarkMapObject>()

/**
 * The app's point the placemark was drawn for, kept in its user data.
 */
val PlacemarkMapObject.point: AbstractPoint?
    get() = userData as? AbstractPoint

fun MapObjectCollection.removeAll(predicate: (MapObject) -> Boolean) {
    filter(predicate).forEach { remove(it) }
}

/**
 * Grows the icon from nothing to its full size around pivot (the icon's anchor), when started.
 */
fun PlacemarkMapObject.getScaleAnimator(pivot: PointF = PointF(0.5f, 0.5f)): ValueAnimator =
    ValueAnimator.ofFloat(0f, 1f).apply {
        duration = SCALE_DURATION
        addUpdateListener { setIconStyle(IconStyle().setAnchor(pivot).setScale(it.animatedValue as Float)) }
    }
