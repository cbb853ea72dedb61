// Stand-in for Yandex MapKit (not served by any registry): the library's start/stop and its user location layer.
package com.yandex.mapkit;

import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.user_location.UserLocationLayer;

public class MapKit {
    MapKit() {
    }

    public UserLocationLayer createUserLocationLayer(MapWindow mapWindow) {
        return new UserLocationLayer(mapWindow);
    }

    /** Nothing runs in the background here, so there is nothing to start. */
    public void onStart() {
    }

    public void onStop() {
    }
}
