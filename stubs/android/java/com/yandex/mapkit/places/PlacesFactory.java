// Stand-in for Yandex MapKit places (not served by any registry): hands out the one places service.
package com.yandex.mapkit.places;

import android.content.Context;

public final class PlacesFactory {
    private static final Places INSTANCE = new Places();

    private PlacesFactory() {
    }

    /** The panorama points are read from the class path, so the context is not needed. */
    public static void initialize(Context context) {
    }

    public static Places getInstance() {
        return INSTANCE;
    }
}
