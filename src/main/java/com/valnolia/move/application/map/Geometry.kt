/*
 * Finds where a polyline crosses itself. Consecutive points form segments, and each segment
 * reports the first earlier, non-adjacent segment it intersects as a (later, earlier) index pair.
 */
package com.valnolia.move.application.map

import android.graphics.Point
import android.graphics.PointF
import android.util.Pair
import io.reactivex.Observable
import io.reactivex.Single

fun findCrossings(points: ArrayList<PointF>): Single<List<Pair<Int, Int>>> {
    // This removes the first point from the caller's own list.
    points.removeAt(0)
    return Observable.fromArray(points)
        .distinct()
        .flatMapIterable { it }
        .buffer(2, 1)
        .map { LineF(it[0], it[1]) }
        // The last buffer holds a single point; its failure just ends the stream
        .onExceptionResumeNext(Observable.empty())
        .toList()
        .map { linesList -> linesList.mapIndexedNotNull { index, line -> findIntersection(index, line, linesList) } }
}

fun findIntersection(index: Int, line: LineF, lineList: List<LineF>): Pair<Int, Int>? {
    lineList.forEachIndexed { i, line2 ->
        if (index == i || index == i - 1 || index == i + 1) return null
        if (GeometricUtils.linesIntersect(line2, line)) return Pair(index, i)
    }
    return null
}

fun pointFToPoint(pointsF: List<PointF>): ArrayList<Point> = ArrayList(pointsF.map { p -> Point(p.x.toInt(), p.y.toInt()) })
