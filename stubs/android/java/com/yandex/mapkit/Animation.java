// Stand-in for Yandex MapKit (not served by any registry): how a camera move is animated.
package com.yandex.mapkit;

public class Animation {
    public enum Type { SMOOTH }

    private final Type type;
    private final float duration;

    public Animation(Type type, float duration) {
        this.type = type;
        this.duration = duration;
    }

    public Type getType() {
        return type;
    }

    public float getDuration() {
        return duration;
    }
}
