// Stand-in for Yandex MapKit (not served by any registry): a named place with its bounding box.
package com.yandex.mapkit;

import com.yandex.mapkit.geometry.BoundingBox;

public class GeoObject {
    private final String name;
    private final BoundingBox boundingBox;

    public GeoObject(String name, BoundingBox boundingBox) {
        this.name = name;
        this.boundingBox = boundingBox;
    }

    public String getName() {
        return name;
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }
}
