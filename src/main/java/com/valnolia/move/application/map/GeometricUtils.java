/*
 * Tests whether two drawn line segments cross, and thins out touch points that land almost on top
 * of each other. linesIntersect calls the private relativeCCW side test four times, once for each
 * endpoint against the other segment.
 */
package com.valnolia.move.application.map;

import android.graphics.PointF;

import java.util.ArrayList;

public class GeometricUtils {

    /**
     * True when each segment's endpoints lie on opposite sides of the other segment, or touch it
     * (a product of 0). Segments that only share an endpoint or overlap along one line also count
     * as intersecting.
     */
    public static boolean linesIntersect(LineF l1, LineF l2)
    {
        PointF p1 = l1.getBeginPoint();
        PointF p2 = l1.getEndPoint();
        PointF p3 = l2.getBeginPoint();
        PointF p4 = l2.getEndPoint();

        return ((relativeCCW(p1.x, p1.y, p2.x, p2.y, p3.x, p3.y) *
                relativeCCW(p1.x, p1.y, p2.x, p2.y, p4.x, p4.y) <= 0)
                && (relativeCCW(p3.x, p3.y, p4.x, p4.y, p1.x, p1.y) *
                relativeCCW(p3.x, p3.y, p4.x, p4.y, p2.x, p2.y) <= 0));
    }

    // Returns -1, 0 or 1 depending on which side of the segment (x1,y1)-(x2,y2) the point (px,py) lies.
    private static int relativeCCW(float x1, float y1, float x2, float y2,
                                   float px, float py)
    {
        x2 -= x1;
        y2 -= y1;
        px -= x1;
        py -= y1;
        float ccw = px * y2 - py * x2;
        // Collinear case: the dot products place the point before the start (-1), past the end
        // (1), or on the segment (0). For segment (0,0)-(2,0): (-1,0) gives -1, (1,0) gives 0 and
        // (3,0) gives 1.
        if (ccw == 0f) {

            ccw = px * x2 + py * y2;
            if (ccw > 0f) {

                px -= x2;
                py -= y2;

                ccw = px * x2 + py * y2;
                if (ccw < 0f) {
                    ccw = 0f;
                }
            }
        }
        return (ccw < 0f) ? -1 : ((ccw > 0f) ? 1 : 0);
    }

    // Drops the last point if it lies within 2 units of the previous one.
    public static void dropCloseLastPoint(ArrayList<PointF> pointList) {
        // Needs at least two points, or get(size - 2) throws. For example, (0,0) then (1,1) are
        // about 1.41 apart, so (1,1) is removed.
        int size = pointList.size();
        PointF prevPoint = pointList.get(size - 2);
        PointF currentPoint = pointList.get(size - 1);

        double distance = Math.sqrt(Math.pow(prevPoint.x - currentPoint.x, 2) +
                Math.pow(prevPoint.y - currentPoint.y, 2));

        if (distance <= 2) {
            pointList.remove(size - 1);
        }
    }
}
