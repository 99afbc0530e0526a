package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.location

import mapview.MapView2 as b_2

import com.yandex.mapkit.map.MapObjectCollection as e_2
import com.yandex.mapkit.map.PlacemarkMapObject as k_2

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ThreadUtils

import com.yandex.mapkit.geometry.Point as d_2

/**
 * Управляет плейсмарком пользователя на карте
 */
class UserPlacemarkController(
    private val map: b_2,
    private val animation: mapmodel.MapAnimation = mapmodel.MapAnimation(mapmodel.MapAnimation.Type.SMOOTH, 0.25f)
) {

    private var userPlacemark: k_2? = null

    /**
     * Возвращает текущую позицию плейсмарка
     *
     * Может возвращать null в случае если плейсмарк не был показан на карте
     */
    fun getPosition(): d_2? {
        // Null until the first non-null location is shown, after reset, and while e() is false.
        return userPlacemark?.takeIf { it.e() }?.b()
    }

    /**
     * Показывает иконку местоположения пользователя в [location]
     *
     * @param location местоположение пользователя, если null иконка не будет показана
     */
    fun moveUserPlacemark(location: d_2?) {
        ThreadUtils.runInUi {
            if (location == null) {
                // A null location keeps the placemark with false passed, so the next location
                // reuses it.
                userPlacemark?.let {
                    ce.d_2.a_2.a(it, false, animation, null, 4, null)
                }
            } else {
                val point = userPlacemark
                if (point != null) {
                    point.u(location)
                    ce.d_2.a_2.a(point, true, animation, null, 4, null)
                } else {
                    // Only the first non-null location creates the placemark; later ones move it
                    // with u().
                    userPlacemark = e_2.a_2.i(map.v(), location, 0.0f, 2, null)
                }
            }
        }
    }

    /**
     * Удаляет плейсмарк с карты, если он был показан
     */
    fun resetPlacemark() {
        userPlacemark?.also { map.v().E(it) }
        // The next non-null location after this creates a new placemark.
        userPlacemark = null
    }
}
