/*
 * Snapshot captures a map drawing's state (kind, floor, points, color, text) and converts it
 * between mapkit map objects and a GeoJSON-style "Feature" JSON. The createFrom functions read a
 * PolylineMapObject, a PlacemarkMapObject or a JSON object whose params hold properties and
 * geometry. The writeTo functions push the same state back onto a map object or into a JSON
 * builder. The geometry type string, "LineString" or "Point", picks the polyline or placemark
 * branch, and an unsupported class or type throws IllegalArgumentException.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolylineMapObject
import com.yandex.dalveto.androidapp.utils.JSONUtils
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.MapobjectsKt.getUserFloorId
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.MapobjectsKt.getUserPreDragGeometry
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.MapobjectsKt.getView
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.MapobjectsKt.setUserPreDragGeometry
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.PointsKt.toJsonArray
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.PointsKt.toMapkitPoint
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.MapobjectsKt.updateView
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.views.PlacemarkView
import org.json.JSONArray
import org.json.JSONObject

class Snapshot {

    /**
     * Every delegated property below reads and writes this per-instance store.
     */
    private val bundle = Bundle()

    /**
     * Delegate for nullable properties; it binds the inherited BundleVar logic to the owning
     * snapshot's bundle.
     */
    private class SnapshotVar<T : Any>(clazz: Class<T>) : BundleVar<Snapshot, T>(clazz) {
        override fun bundle(thisRef: Snapshot) = thisRef.bundle

        companion object {
            inline fun <reified T : Any> of() = SnapshotVar(T::class.java)
        }
    }

    /**
     * Delegate for non-null properties with an optional default; how a missing value is handled is
     * left to BundleNotNullVar.
     */
    private class SnapshotNotNullVar<T : Any>(clazz: Class<T>, default: T?) : BundleNotNullVar<Snapshot, T>(clazz, default) {
        override fun bundle(thisRef: Snapshot) = thisRef.bundle

        companion object {
            inline fun <reified T : Any> of(default: T? = null) = SnapshotNotNullVar(T::class.java, default)
        }
    }

    /**
     * Set to TYPE_PLACEMARK or TYPE_POLYLINE by the factory functions below, and the branches in
     * writeTo depend on it.
     */
    var type by SnapshotNotNullVar.of<String>()

    var floorId by SnapshotVar.of<String>()

    /**
     * Placemarks carry exactly one point, and their writers call single(), which throws on any
     * other size.
     */
    var geometry by SnapshotNotNullVar.of<List<Point>>()

    var color by SnapshotNotNullVar.of<Int>()

    var text by SnapshotVar.of<String>()

    // Emptiness is identity with the shared EMPTY instance
    val isEmpty
        get() = this === EMPTY

    val isNotEmpty
        get() = !isEmpty

    /**
     * isNotEmpty is checked first, so type is never read on EMPTY, whose properties are never set.
     */
    val isPlacemark
        get() = isNotEmpty && type == TYPE_PLACEMARK

    val isPolyline
        get() = isNotEmpty && type == TYPE_POLYLINE

    companion object {

        /**
         * Shared sentinel instance; isEmpty compares against it by identity, so another blank
         * Snapshot() does not count as empty.
         */
        val EMPTY = Snapshot()

        private const val KEY_PARAMS = "params"
        private const val KEY_PROPERTIES = "properties"
        private const val KEY_LEVEL_ID = "levelId"
        private const val KEY_GEOMETRY = "geometry"
        private const val KEY_COORDINATES = "coordinates"
        private const val KEY_TYPE = "type"
        private const val KEY_COLOR = "color"
        private const val KEY_TITLE = "title"

        private const val TYPE_PLACEMARK = "Point"
        private const val TYPE_POLYLINE = "LineString"

        fun createFrom(mapObject: MapObject): Snapshot = when (mapObject) {
            is PolylineMapObject -> createFrom(mapObject)
            is PlacemarkMapObject -> createFrom(mapObject)
            else -> throw IllegalArgumentException("Unsupported map object class: ${mapObject.javaClass.simpleName}")
        }

        /**
         * Expects params containing properties and geometry objects; getJSONObject and getString
         * throw JSONException when a required key is absent.
         */
        fun createFrom(json: JSONObject): Snapshot = with(json.getJSONObject(KEY_PARAMS)) {
            val properties = getJSONObject(KEY_PROPERTIES)
            val geometry = getJSONObject(KEY_GEOMETRY)
            when (val type = geometry.getString(KEY_TYPE)) {
                TYPE_POLYLINE -> createPolylineFrom(properties, geometry)
                TYPE_PLACEMARK -> createPlacemarkFrom(properties, geometry)
                else -> throw IllegalArgumentException("Unsupported geometry type: $type")
            }
        }

        private fun createFrom(polyline: PolylineMapObject) = Snapshot().apply {
            type = TYPE_POLYLINE
            geometry = polyline.geometry.points
            floorId = getUserFloorId(polyline.parent)
            color = polyline.outlineColor
        }

        private fun createFrom(placemark: PlacemarkMapObject) = Snapshot().apply {
            type = TYPE_PLACEMARK
            // Stores the placemark's pre-drag geometry instead of its current position.
            geometry = listOf(getUserPreDragGeometry(placemark))
            floorId = getUserFloorId(placemark.parent)
            // Blank label text becomes null, so it is written to JSON as a null title and written
            // back to a view as "".
            text = getView(placemark, PlacemarkView::class.java).text.takeUnless { it.isBlank() }
        }

        private fun createPolylineFrom(properties: JSONObject, geometry: JSONObject) = Snapshot().apply {
            type = TYPE_POLYLINE
            // The null fallback leaves floorId null when the level key is absent.
            floorId = properties.optString(KEY_LEVEL_ID, null)
            color = SnapshotKt.toColor(properties.getString(KEY_COLOR))
            // Each coordinate entry is itself a JSONArray turned into one point, so [[a,b],[c,d]]
            // yields two points in the same order.
            this.geometry = geometry.getJSONArray(KEY_COORDINATES).let { coordinates ->
                (0 until coordinates.length()).map {
                    toMapkitPoint(coordinates.get(it) as JSONArray)
                }
            }
        }

        private fun createPlacemarkFrom(properties: JSONObject, geometry: JSONObject) = Snapshot().apply {
            type = TYPE_PLACEMARK
            floorId = properties.optString(KEY_LEVEL_ID, null)
            text = properties.optString(KEY_TITLE, null)
            // A placemark's coordinates are a single flat point array, not an array of points.
            this.geometry = listOf(toMapkitPoint(geometry.getJSONArray(KEY_COORDINATES)))
        }

    }

    /**
     * Dispatches on the runtime class, mirroring createFrom(MapObject).
     */
    fun writeTo(mapObject: MapObject) = when (mapObject) {
        is PolylineMapObject -> writeTo(mapObject)
        is PlacemarkMapObject -> writeTo(mapObject)
        else -> throw IllegalArgumentException("Unsupported map object class: ${mapObject.javaClass.simpleName}")
    }

    private fun writeTo(polyline: PolylineMapObject) = polyline.apply {
        setGeometry(Polyline(this@Snapshot.geometry))
        outlineColor = this@Snapshot.color
    }

    private fun writeTo(placemark: PlacemarkMapObject) = placemark.apply {
        // Throws if geometry does not hold exactly one point.
        val point = this@Snapshot.geometry.single()
        geometry = point
        // Updates the pre-drag geometry too, so a later createFrom on this placemark reads the
        // point just written.
        setUserPreDragGeometry(placemark, point)
        updateView(placemark, PlacemarkView::class.java) {
            it.text = this@Snapshot.text ?: ""
        }
    }

    /**
     * Any snapshot that is not a polyline, EMPTY included, takes the placemark branch.
     */
    fun writeTo(builder: JSONUtils.ObjectBuilder): JSONUtils.ObjectBuilder {
        val propertiesBuilder = JSONUtils.ObjectBuilder().put(KEY_LEVEL_ID, floorId)
        val geometryBuilder = JSONUtils.ObjectBuilder().put(KEY_TYPE, type)
        if (isPolyline) {
            writePolylinePropertiesTo(propertiesBuilder)
            writePolylineGeometryTo(geometryBuilder)
        } else {
            writePlacemarkPropertiesTo(propertiesBuilder)
            writePlacemarkGeometryTo(geometryBuilder)
        }
        // Builds params holding type "Feature", properties and geometry, the same layout
        // createFrom(JSON) reads back.
        return builder.put(KEY_PARAMS, JSONUtils.ObjectBuilder()
                .put(KEY_TYPE, "Feature")
                .put(KEY_PROPERTIES, propertiesBuilder.build())
                .put(KEY_GEOMETRY, geometryBuilder.build())
                .build()
        )
    }

    private fun writePolylinePropertiesTo(props: JSONUtils.ObjectBuilder) = props.put(KEY_COLOR, SnapshotKt.toWsdkString(color))

    private fun writePlacemarkPropertiesTo(props: JSONUtils.ObjectBuilder) = props.put(KEY_TITLE, text)

    /**
     * Folds the points into one array of point arrays, matching what createPolylineFrom parses.
     */
    private fun writePolylineGeometryTo(builder: JSONUtils.ObjectBuilder) = builder.put(KEY_COORDINATES, geometry.fold(JSONUtils.ArrayBuilder()) { arr, point ->
        arr.put(toJsonArray(point))
    }.build())

    /**
     * Writes the single point flat, as createPlacemarkFrom expects.
     */
    private fun writePlacemarkGeometryTo(builder: JSONUtils.ObjectBuilder) = builder.put(KEY_COORDINATES, toJsonArray(geometry.single()))

}
