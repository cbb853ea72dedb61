/*
 * Checks GeometricUtils.linesIntersect on crossing, end-touching, parallel and collinear-but-apart
 * segments. It then feeds ShapeDrawerView synthetic touch streams and compares the point lists
 * that its drawing listener receives.
 */
package com.valnolia.move.application.map

import android.graphics.Point
import android.graphics.PointF
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GeometryTest {

    private fun line(x1: Float, y1: Float, x2: Float, y2: Float) = LineF(PointF(x1, y1), PointF(x2, y2))

    @Test fun segmentsIntersectWhenCrossingOrTouchingOnly() {
        assertTrue(GeometricUtils.linesIntersect(line(0f, 0f, 10f, 10f), line(0f, 10f, 10f, 0f)))
        assertTrue(GeometricUtils.linesIntersect(line(0f, 0f, 10f, 0f), line(10f, 0f, 10f, 10f)))
        assertFalse(GeometricUtils.linesIntersect(line(0f, 0f, 10f, 0f), line(0f, 1f, 10f, 1f)))
        // These segments lie on one line but leave a gap between (4,4) and (5,5), so they must not
        // count as intersecting.
        assertFalse(GeometricUtils.linesIntersect(line(0f, 0f, 4f, 4f), line(5f, 5f, 10f, 10f)))
    }

    // A crossing found twice (once from each line) would send nothing for the lasso.
    @Test fun drawingALassoSendsTheLoopAndAnOpenShapeWhole() {
        val drawer = ShapeDrawerView(RuntimeEnvironment.getApplication(), null)
        val sent = mutableListOf<List<Point>>()
        drawer.setOnDrawingListener { sent.add(it) }
        fun draw(vararg xy: Int) {
            val time = SystemClock.uptimeMillis()
            // Pairs the flat coordinates into points. The first point is sent as a down and the
            // rest as moves, all with the same event time.
            xy.toList().chunked(2).forEachIndexed { i, (x, y) ->
                val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
                drawer.onTouchEvent(MotionEvent.obtain(time, time, action, x.toFloat(), y.toFloat(), 0))
            }
            // The up event repeats the last point's coordinates.
            drawer.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, xy[xy.size - 2].toFloat(), xy.last().toFloat(), 0))
        }

        // The last stroke goes back down through the first one.
        draw(0, 50, 10, 50, 100, 50, 100, 150, 75, 150, 50, 150, 50, 0)
        // The last segment, x=50 from y=150 to 0, crosses the segment from (10,50) to (100,50) at
        // (50,50). The vertices between those two segments form the expected loop, and the lead-in
        // and the tail past the crossing are not sent.
        assertEquals(listOf(Point(100, 50), Point(100, 150), Point(75, 150), Point(50, 150)), sent.single())
        assertFalse(drawer.isDrawingStarted)

        draw(0, 0, 10, 0, 100, 0, 100, 100, 0, 100)
        // No segment crosses another here, so the open shape is expected whole: without its down
        // point (0, 0), and with (0, 100) appearing twice.
        assertEquals(listOf(Point(10, 0), Point(100, 0), Point(100, 100), Point(0, 100), Point(0, 100)), sent[1])
    }
}
