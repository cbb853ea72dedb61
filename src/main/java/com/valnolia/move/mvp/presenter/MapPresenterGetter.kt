/*
 * Gives MapPresenter the view's camera position, area points and drawing-mode flag.
 */
package com.valnolia.move.mvp.presenter

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition

interface MapPresenterGetter {
    val cameraPosition: CameraPosition
    val mapPoints: List<Point>
    val isInDrawingMode: Boolean
}
