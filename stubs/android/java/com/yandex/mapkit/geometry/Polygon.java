// Stand-in for Yandex MapKit (not served by any registry): an area bounded by an outer ring, minus inner rings.
package com.yandex.mapkit.geometry;

import java.util.List;

public class Polygon {
    /** The rings are not kept: nothing draws or reads the polygon back. */
    public Polygon(LinearRing outerRing, List<LinearRing> innerRings) {
    }
}
