// Stand-in for Yandex MapKit (not served by any registry): how a camera move is animated.
package com.yandex.mapkit;

public class Animation {
    public enum Type { SMOOTH }

    /** The stand-in's camera moves at once, so the type and duration are not kept. */
    public Animation(Type type, float duration) {
    }
}
