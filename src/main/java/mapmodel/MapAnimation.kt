package mapmodel

import com.yandex.mapkit.Animation

/**
 * How a camera or an object change is animated, handed on to MapKit as its animation.
 */
class MapAnimation(type: Type, duration: Float) : Animation(Animation.Type.valueOf(type.name), duration) {

    enum class Type {
        SMOOTH
    }
}
