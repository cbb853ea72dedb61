// Stand-in for Yandex MapKit (not served by any registry): whether an icon turns with the heading.
package com.yandex.mapkit.map;

public enum RotationType {
    NO_ROTATION,
    ROTATE
}
