// Stand-in for Yandex MapKit (not served by any registry): a filled polygon on the map.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Polygon;

public class PolygonMapObject extends MapObject {
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;

    /** The geometry is not kept: nothing draws or reads the polygon back. */
    PolygonMapObject(Polygon geometry) {
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
