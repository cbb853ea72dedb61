// Stand-in for Yandex MapKit (not served by any registry): a found place's bounding box.
package com.yandex.mapkit;

import com.yandex.mapkit.geometry.BoundingBox;

public class GeoObject {
    private final BoundingBox boundingBox;

    /** The name is not kept: only the box is read. */
    public GeoObject(String name, BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }
}
