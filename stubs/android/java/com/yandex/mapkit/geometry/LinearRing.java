// Stand-in for Yandex MapKit (not served by any registry): a closed line through points.
package com.yandex.mapkit.geometry;

import java.util.List;

public class LinearRing {
    /** The points are not kept: nothing draws or reads the ring back. */
    public LinearRing(List<Point> points) {
    }
}
