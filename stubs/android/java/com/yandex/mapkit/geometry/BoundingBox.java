// Stand-in for Yandex MapKit (not served by any registry): a rectangle between two corners.
package com.yandex.mapkit.geometry;

public class BoundingBox {
    private Point southWest;
    private Point northEast;

    public BoundingBox() {
    }

    public BoundingBox(Point southWest, Point northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    public Point getSouthWest() {
        return southWest;
    }

    public Point getNorthEast() {
        return northEast;
    }
}
