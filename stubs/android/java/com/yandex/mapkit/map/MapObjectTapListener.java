// Stand-in for Yandex MapKit (not served by any registry): told of a tap on a map object; true when handled.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public interface MapObjectTapListener {
    boolean onMapObjectTap(MapObject mapObject, Point point);
}
