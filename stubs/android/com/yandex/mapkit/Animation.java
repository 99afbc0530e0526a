// Stand-in for MapKit's camera/object animation (the maker's SDK is not used): the map applies changes at once,
// so the animation only carries its type and duration.
package com.yandex.mapkit;

public class Animation {
    public enum Type {
        SMOOTH
    }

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
