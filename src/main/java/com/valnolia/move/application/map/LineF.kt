/*
 * One segment between two consecutive path points, built by findCrossings.
 */
package com.valnolia.move.application.map

import android.graphics.PointF

data class LineF(val beginPoint: PointF, val endPoint: PointF)
