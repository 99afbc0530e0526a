package mapview

import android.graphics.BitmapFactory
import com.yandex.dalveto.androidapp.R
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import indoor.IndoorStateListener
import io.reactivex.Single
import mapmodel.MapAnimation
import mapmodel.MapListener
import mapmodel.MapType
import mapmodel.ScreenPoint
import vd.VisibleRegion
import wd.CameraListener
import com.yandex.mapkit.map.CameraListener as MapCameraListener
import com.yandex.mapkit.map.MapType as MapKitMapType

/**
 * The map of a map fragment: its camera, objects, gestures and listeners, over MapKit's map view.
 */
class MapView2(private val mapView: MapView) {

    private val map: Map
        get() = mapView.map

    private val cameraListeners = mutableMapOf<CameraListener, MapCameraListener>()

    private val mapListeners = mutableListOf<MapListener>()

    private var tapGesturesEnabled = true

    /**
     * The part of the map the screen shows.
     */
    class Region(val bounds: VisibleRegion)

    init {
        map.addInputListener(object : InputListener {
            override fun onMapTap(map: Map, point: Point) {
                if (tapGesturesEnabled) mapListeners.toList().forEach { it.onMapTap(point) }
            }

            override fun onMapLongTap(map: Map, point: Point) {
                if (tapGesturesEnabled) mapListeners.toList().forEach { it.onMapLongTap(point) }
            }
        })
    }

    fun mapObjects(): MapObjectCollection = map.mapObjects

    /**
     * Shows the user's location at [point]: the location mark, above the objects of a lower [zIndex].
     */
    @JvmOverloads
    fun addUserPlacemark(point: Point, zIndex: Float = 0f): PlacemarkMapObject {
        val image = BitmapFactory.decodeResource(mapView.resources, R.drawable.workspace_map_location)
        return mapObjects().addPlacemark(point, ImageProvider.fromBitmap(image)).also { it.zIndex = zIndex }
    }

    fun currentCameraPosition(): CameraPosition? = map.cameraPosition

    fun requireCurrentCameraPosition(): CameraPosition = checkNotNull(currentCameraPosition())

    fun cameraPosition(): Single<CameraPosition> = Single.fromCallable { requireCurrentCameraPosition() }

    @JvmOverloads
    fun move(position: CameraPosition, animation: MapAnimation? = null, callback: (() -> Unit)? = null) {
        if (animation == null) {
            map.move(position)
            callback?.invoke()
        } else {
            map.move(position, animation) { callback?.invoke() }
        }
    }

    fun worldToScreen(point: Point): ScreenPoint = mapView.worldToScreen(point)

    fun requireScreenToWorld(screenPoint: ScreenPoint): Point = mapView.screenToWorld(screenPoint)

    fun screenToWorld(screenPoint: ScreenPoint): Single<Point> = Single.fromCallable { requireScreenToWorld(screenPoint) }

    /**
     * The top-left and bottom-right corners of what the view shows, with the camera's zoom.
     */
    fun visibleRegion(): Single<Region> = Single.fromCallable {
        val position = requireCurrentCameraPosition()
        val region = map.visibleRegion(position)
        Region(VisibleRegion(region.topLeft, region.bottomRight, position.zoom))
    }

    fun mapType(): MapType = when (map.mapType) {
        MapKitMapType.SATELLITE -> MapType.SATELLITE
        MapKitMapType.HYBRID -> MapType.HYBRID
        else -> MapType.SCHEME
    }

    fun setMapType(mapType: MapType) {
        map.mapType = when (mapType) {
            MapType.SCHEME -> MapKitMapType.VECTOR_MAP
            MapType.SATELLITE -> MapKitMapType.SATELLITE
            MapType.HYBRID -> MapKitMapType.HYBRID
        }
    }

    fun addCameraListener(listener: CameraListener) {
        val mapListener = MapCameraListener { _, position, reason, finished ->
            listener.onCameraPositionChanged(position, reason, finished)
        }
        cameraListeners.put(listener, mapListener)?.let { map.removeCameraListener(it) }
        map.addCameraListener(mapListener)
    }

    fun removeCameraListener(listener: CameraListener) {
        cameraListeners.remove(listener)?.let { map.removeCameraListener(it) }
    }

    fun addMapListener(listener: MapListener) {
        mapListeners.add(listener)
    }

    fun removeMapListener(listener: MapListener) {
        mapListeners.remove(listener)
    }

    fun addIndoorStateListener(listener: IndoorStateListener) {
        map.addIndoorStateListener(listener)
    }

    fun removeIndoorStateListener(listener: IndoorStateListener) {
        map.removeIndoorStateListener(listener)
    }

    fun setIndoorEnabled(enabled: Boolean) {
        map.setIndoorEnabled(enabled)
    }

    fun setZoomGesturesEnabled(enabled: Boolean) {
        map.setZoomGesturesEnabled(enabled)
    }

    fun setScrollGesturesEnabled(enabled: Boolean) {
        map.setScrollGesturesEnabled(enabled)
    }

    fun setRotateGesturesEnabled(enabled: Boolean) {
        map.setRotateGesturesEnabled(enabled)
    }

    /**
     * The map view takes no tilt gesture, so there is nothing to turn on or off.
     */
    fun setTiltGesturesEnabled(enabled: Boolean) = Unit

    /**
     * The map view zooms on no double tap, so there is nothing to turn on or off.
     */
    fun setDoubleTapGesturesEnabled(enabled: Boolean) = Unit

    /**
     * Whether the map's listeners are told of taps and long taps on the map.
     */
    fun setTapGesturesEnabled(enabled: Boolean) {
        tapGesturesEnabled = enabled
    }

    /**
     * Turns the map's gestures on or off together.
     */
    fun setInteractive(interactive: Boolean) {
        setZoomGesturesEnabled(interactive)
        setScrollGesturesEnabled(interactive)
        setRotateGesturesEnabled(interactive)
    }
}
