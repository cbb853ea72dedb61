// Stand-in for Yandex MapKit (not served by any registry): something on the map, with user data and tap listeners.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public abstract class MapObject {
    private Object userData;
    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();
    MapObjectCollection parent;

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public void addTapListener(MapObjectTapListener tapListener) {
        tapListeners.add(tapListener);
    }

    /** Tells the tapped object's listeners, then those of the collections holding it, until one handles it. */
    boolean deliverTap(MapObject tapped, Point point) {
        for (MapObjectTapListener listener : new ArrayList<>(tapListeners)) {
            if (listener.onMapObjectTap(tapped, point)) {
                return true;
            }
        }
        return parent != null && parent.deliverTap(tapped, point);
    }
}
