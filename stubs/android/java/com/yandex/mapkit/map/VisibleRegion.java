// Stand-in for Yandex MapKit (not served by any registry): the world corners of the map view, top left and bottom right.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public class VisibleRegion {
    private final Point topLeft;
    private final Point bottomRight;

    public VisibleRegion(Point topLeft, Point bottomRight) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
    }

    public Point getTopLeft() {
        return topLeft;
    }

    public Point getBottomRight() {
        return bottomRight;
    }
}
