// Stand-in for Yandex MapKit (not served by any registry): how a placemark's icon is drawn.
package com.yandex.mapkit.map;

import android.graphics.PointF;
import android.graphics.Rect;

public class IconStyle {
    private PointF anchor = new PointF(0.5f, 0.5f);
    private RotationType rotationType = RotationType.NO_ROTATION;
    private float zIndex;
    private float scale = 1f;
    private boolean visible = true;
    private boolean flat;
    private Rect tappableArea;

    public IconStyle() {
    }

    /** The point of the icon, in fractions of its size, that sits on the placemark's position. */
    public PointF getAnchor() {
        return anchor;
    }

    public IconStyle setAnchor(PointF anchor) {
        this.anchor = anchor;
        return this;
    }

    public IconStyle setRotationType(RotationType rotationType) {
        this.rotationType = rotationType;
        return this;
    }

    public IconStyle setZIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public float getScale() {
        return scale;
    }

    public IconStyle setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public IconStyle setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public IconStyle setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public IconStyle setTappableArea(Rect tappableArea) {
        this.tappableArea = tappableArea;
        return this;
    }
}
