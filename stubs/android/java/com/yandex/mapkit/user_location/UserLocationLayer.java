// Stand-in for Yandex MapKit (not served by any registry): shows the device's last known location; the listener hears of the mark once there is one.
package com.yandex.mapkit.user_location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapWindow;

/**
 * In this stub the user location mark is made once, from the device's last known location. It is
 * never moved, updated or removed, and setHeadingEnabled has no effect. MapKit's layer, by
 * contrast, follows the device and reports changes to its listener.
 */
public class UserLocationLayer {
    private final MapWindow mapWindow;
    private boolean visible;
    private boolean headingEnabled;
    private UserLocationObjectListener objectListener;
    private UserLocationView view;

    public UserLocationLayer(MapWindow mapWindow) {
        this.mapWindow = mapWindow;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        update();
    }

    public boolean isHeadingEnabled() {
        return headingEnabled;
    }

    public void setHeadingEnabled(boolean headingEnabled) {
        this.headingEnabled = headingEnabled;
    }

    public void setObjectListener(UserLocationObjectListener objectListener) {
        this.objectListener = objectListener;
        update();
    }

    /** Makes the mark when the layer is shown, someone listens and the device knows where it is. */
    private void update() {
        if (!visible || objectListener == null || view != null) {
            return;
        }
        Location location = lastKnownLocation();
        if (location == null) {
            return;
        }
        view = new UserLocationView(new Point(location.getLatitude(), location.getLongitude()), location.getAccuracy());
        final UserLocationView added = view;
        final UserLocationObjectListener listener = objectListener;
        new Handler(Looper.getMainLooper()).post(() -> listener.onObjectAdded(added));
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) mapWindow.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException noPermission) {
            return null;
        }
        return null;
    }
}
