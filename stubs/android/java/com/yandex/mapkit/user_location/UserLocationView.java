// Stand-in for Yandex MapKit (not served by any registry): the user location mark: arrow, pin and accuracy circle.
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CircleMapObject;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.PlacemarkMapObject;

public class UserLocationView {
    private final PlacemarkMapObject arrow;
    private final PlacemarkMapObject pin;
    private final CircleMapObject accuracyCircle;

    UserLocationView(Point point, float accuracy) {
        arrow = new PlacemarkMapObject(point, null, new IconStyle());
        pin = new PlacemarkMapObject(point, null, new IconStyle());
        accuracyCircle = new CircleMapObject(point, accuracy);
    }

    public PlacemarkMapObject getArrow() {
        return arrow;
    }

    public PlacemarkMapObject getPin() {
        return pin;
    }

    public CircleMapObject getAccuracyCircle() {
        return accuracyCircle;
    }
}
