// Stand-in for MapKit's camera/object animation (the maker's SDK is not used): the map applies changes at once,
// so an animation's type and duration are not used.
package com.yandex.mapkit;

public class Animation {
    public enum Type {
        SMOOTH
    }

    public Animation(Type type, float duration) {
    }
}
