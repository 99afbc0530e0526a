/*
 * Extends MapKit map objects with properties kept in their user data Bundle, through the
 * MapObjectVar and MapObjectNotNullVar delegates, and adds helpers for view-backed placemarks and
 * styled polylines. setView must run before getView or updateView, because it records the view,
 * its ViewProvider and its IconStyle, which updateView later reuses to redraw. The JvmName
 * accessors mirror the properties under JVM names that don't clash with the properties' own
 * getters and setters.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils

import android.view.View

import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolylineMapObject
import com.yandex.mapkit.geometry.Polyline
import com.yandex.runtime.ui_view.ViewProvider

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Bundle

import com.yandex.mapkit.geometry.Point as MapPoint

// Lazily attaches a Bundle as the map object's user data.
internal val MapObject.userBundle: Bundle
    get() = userData
            ?.let { it as Bundle }
            ?: Bundle().also { userData = it }

var MapObject.userId: String? by MapObjectVar.of()

/**
 * The delegate is given 0 as its default.
 */
var MapObject.userPriority: Int by MapObjectNotNullVar.of(0)

/**
 * Works on collections because MapObjectCollection is itself a MapObject, so it has a userBundle
 * too.
 */
var MapObjectCollection.userFloorId: String? by MapObjectVar.of()

var PlacemarkMapObject.userPreDragGeometry: MapPoint by MapObjectNotNullVar.of()

var PlacemarkMapObject.userIconStyle: IconStyle by MapObjectNotNullVar.of()

var PlacemarkMapObject.userViewProvider: ViewProvider by MapObjectNotNullVar.of()

var PlacemarkMapObject.userView: View by MapObjectNotNullVar.of()

/**
 * clazz.cast throws ClassCastException if the stored view belongs to another class.
 */
fun <T : View> PlacemarkMapObject.getView(clazz: Class<out T>): T = requireNotNull(clazz.cast(userView))

fun PlacemarkMapObject.setView(view: View, iconStyle: IconStyle) {
    val provider = ViewProvider(view)

    setView(provider, iconStyle)

    // These are cached after the placemark is set, so updateView can redraw with the same view,
    // provider and style.
    userView = view
    userViewProvider = provider
    userIconStyle = iconStyle
}

fun <T : View> PlacemarkMapObject.updateView(clazz: Class<out T>, block: T.() -> Unit) {
    val view = getView(clazz)
    val viewProvider = userViewProvider
    val iconStyle = userIconStyle

    view.block()

    // snapshot re-captures the view after block has changed it, and setView then pushes that fresh
    // image with the original icon style.
    viewProvider.snapshot()

    setView(viewProvider, iconStyle)
}

// The properties above in the accessor form that the drawer's callers use.

@JvmName("userIdOf")
fun MapObject.getUserId(): String? = userId

/**
 * JvmName keeps this function apart from the userId property's JVM setter, which would have the
 * same name and parameters. The other renamed accessors follow the same rule.
 */
@JvmName("putUserId")
fun MapObject.setUserId(id: String?) {
    userId = id
}

@JvmName("userPriorityOf")
fun MapObject.getUserPriority(): Int = userPriority

@JvmName("putUserPriority")
fun MapObject.setUserPriority(priority: Int) {
    userPriority = priority
}

@JvmName("userFloorIdOf")
fun MapObjectCollection.getUserFloorId(): String? = userFloorId

@JvmName("putUserFloorId")
fun MapObjectCollection.setUserFloorId(floorId: String?) {
    userFloorId = floorId
}

@JvmName("userPreDragGeometryOf")
fun PlacemarkMapObject.getUserPreDragGeometry(): MapPoint = userPreDragGeometry

@JvmName("putUserPreDragGeometry")
fun PlacemarkMapObject.setUserPreDragGeometry(point: MapPoint) {
    userPreDragGeometry = point
}

/**
 * This plain function takes the placemark as a parameter, so on the JVM it would match the
 * extension setter above, which is why it needs its own name.
 */
@JvmName("putUserPreDragGeometryOf")
fun setUserPreDragGeometry(placemark: PlacemarkMapObject, point: MapPoint) {
    placemark.userPreDragGeometry = point
}

/**
 * Adds a polyline drawn with the given stroke, outline and z-index.
 */
fun MapObjectCollection.addPolyline(
    polyline: Polyline,
    strokeWidth: Float,
    outlineColor: Int,
    outlineWidth: Float,
    strokeColor: Int,
    zIndex: Float
): PolylineMapObject = addPolyline(polyline).also {
    // The styling goes onto the object that MapKit's addPolyline returns, and that same object is
    // returned.
    it.setStrokeWidth(strokeWidth)
    it.setOutlineColor(outlineColor)
    it.setOutlineWidth(outlineWidth)
    it.setStrokeColor(strokeColor)
    it.zIndex = zIndex
}

/**
 * A dot is a polyline of one point (see toDot), drawn like any other polyline.
 */
fun MapObjectCollection.addDot(
    dot: Polyline,
    strokeWidth: Float,
    outlineColor: Int,
    outlineWidth: Float,
    strokeColor: Int,
    zIndex: Float
): PolylineMapObject = addPolyline(dot, strokeWidth, outlineColor, outlineWidth, strokeColor, zIndex)
