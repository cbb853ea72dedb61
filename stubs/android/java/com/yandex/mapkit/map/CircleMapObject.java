// Stand-in for Yandex MapKit (not served by any registry): a filled circle around a point, radius in metres.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public class CircleMapObject extends MapObject {
    private int fillColor;

    /** The centre and radius are not kept: nothing draws or reads the circle back. */
    public CircleMapObject(Point center, float radius) {
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }
}
