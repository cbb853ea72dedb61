// Stand-in for Yandex MapKit (not served by any registry): how a placemark's icon is drawn.
package com.yandex.mapkit.map;

import android.graphics.PointF;
import android.graphics.Rect;

public class IconStyle {
    private PointF anchor = new PointF(0.5f, 0.5f);

    /** The point of the icon, in fractions of its size, that sits on the placemark's position. */
    public PointF getAnchor() {
        return anchor;
    }

    public IconStyle setAnchor(PointF anchor) {
        this.anchor = anchor;
        return this;
    }

    public IconStyle setRotationType(RotationType rotationType) {
        return this;
    }

    public IconStyle setZIndex(float zIndex) {
        return this;
    }

    public IconStyle setScale(float scale) {
        return this;
    }

    public IconStyle setVisible(boolean visible) {
        return this;
    }

    public IconStyle setFlat(boolean flat) {
        return this;
    }

    public IconStyle setTappableArea(Rect tappableArea) {
        return this;
    }
}
