package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.location

import mapview.MapView2

import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ThreadUtils

import com.yandex.mapkit.geometry.Point

/**
 * Управляет плейсмарком пользователя на карте
 */
class UserPlacemarkController(
    private val map: MapView2,
    private val animation: mapmodel.MapAnimation = mapmodel.MapAnimation(mapmodel.MapAnimation.Type.SMOOTH, 0.25f)
) {

    private var userPlacemark: PlacemarkMapObject? = null

    /**
     * Возвращает текущую позицию плейсмарка
     *
     * Может возвращать null в случае если плейсмарк не был показан на карте
     */
    fun getPosition(): Point? {
        // Null until the first non-null location is shown, after reset, and while it is hidden.
        return userPlacemark?.takeIf { it.isVisible }?.geometry
    }

    /**
     * Показывает иконку местоположения пользователя в [location]
     *
     * @param location местоположение пользователя, если null иконка не будет показана
     */
    fun moveUserPlacemark(location: Point?) {
        ThreadUtils.runInUi {
            if (location == null) {
                // A null location keeps the placemark with false passed, so the next location
                // reuses it.
                userPlacemark?.let {
                    it.setVisible(false, animation, null)
                }
            } else {
                val point = userPlacemark
                if (point != null) {
                    point.geometry = location
                    point.setVisible(true, animation, null)
                } else {
                    // Only the first non-null location creates the placemark; later ones move it
                    // by its geometry.
                    userPlacemark = map.mapObjects().addPlacemark(location)
                }
            }
        }
    }

    /**
     * Удаляет плейсмарк с карты, если он был показан
     */
    fun resetPlacemark() {
        userPlacemark?.also { map.mapObjects().remove(it) }
        // The next non-null location after this creates a new placemark.
        userPlacemark = null
    }
}
