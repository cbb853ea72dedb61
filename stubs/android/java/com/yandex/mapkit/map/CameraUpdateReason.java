// Stand-in for Yandex MapKit (not served by any registry): what moved the camera.
package com.yandex.mapkit.map;

public enum CameraUpdateReason {
    GESTURES,
    APPLICATION
}
