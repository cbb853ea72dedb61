// Stand-in for Yandex MapKit (not served by any registry): where the camera looks and how close; the map stays north-up and flat.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public class CameraPosition {
    private final Point target;
    private final float zoom;

    /** Azimuth and tilt are not kept: the stand-in's map is never turned or tilted. */
    public CameraPosition(Point target, float zoom, float azimuth, float tilt) {
        this.target = target;
        this.zoom = zoom;
    }

    public Point getTarget() {
        return target;
    }

    public float getZoom() {
        return zoom;
    }
}
