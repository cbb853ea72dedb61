// Stand-in for Yandex MapKit (not served by any registry): a filled circle around a point, radius in metres.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public class CircleMapObject extends MapObject {
    private Point center;
    private float radius;
    private int fillColor;

    public CircleMapObject(Point center, float radius) {
        this.center = center;
        this.radius = radius;
    }

    public Point getCenter() {
        return center;
    }

    public float getRadius() {
        return radius;
    }

    public void setGeometry(Point center, float radius) {
        this.center = center;
        this.radius = radius;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }
}
