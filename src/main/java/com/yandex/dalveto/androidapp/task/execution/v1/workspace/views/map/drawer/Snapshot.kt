/*
 * Holds one map object's type, floor id, point list, color and title in a private Bundle through
 * delegated properties, and converts that state between mapkit map objects and a GeoJSON-style
 * Feature JSON. The companion's createFrom overloads build a new Snapshot from a polyline, a
 * placemark or JSON. The writeTo overloads push the state back onto a map object or serialize it
 * into an ObjectBuilder. A placemark keeps exactly one point, while a polyline keeps the whole
 * list and must have a color. EMPTY is a shared sentinel compared by identity, so isPlacemark and
 * isPolyline are false for it whatever its fields hold.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.getUserFloorId
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.getUserPreDragGeometry
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.getView
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.setUserPreDragGeometry
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.toJsonArray
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.toMapkitPoint
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.utils.updateView
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.views.PlacemarkView
import com.yandex.dalveto.androidapp.utils.JSONUtils.ArrayBuilder
import com.yandex.dalveto.androidapp.utils.JSONUtils.ObjectBuilder

import com.yandex.mapkit.geometry.Point as GeoPoint

import json.optStringOrNull

import com.yandex.mapkit.map.PolylineMapObject as DotMapObject
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.PlacemarkMapObject

import org.json.JSONObject

import com.yandex.mapkit.geometry.Polyline as Dot

class Snapshot {

    private val bundle = Bundle()
    /**
     * Only TYPE_PLACEMARK ("Point") and TYPE_POLYLINE ("LineString") are ever assigned, and this
     * value picks the branch in writeTo(builder).
     */
    var type: String by SnapshotNotNullVar.of<String>()
    var floorId: String? by SnapshotVar.of<String>()
    /**
     * A placemark stores a one-element list; a polyline stores its points in order.
     */
    var geometry: List<GeoPoint> by SnapshotNotNullVar.of<List<GeoPoint>>()
    var color: Int? by SnapshotVar.of<Int>()
    var text: String? by SnapshotVar.of<String>()

    /**
     * Only the first point is written; an empty geometry list makes first() throw
     * NoSuchElementException.
     */
    private fun writePlacemarkGeometryTo(builder: ObjectBuilder): ObjectBuilder = builder
        .put(KEY_COORDINATES, geometry.first().toJsonArray())

    private fun writePlacemarkPropertiesTo(builder: ObjectBuilder): ObjectBuilder = builder
        .put(KEY_TITLE, text)

    /**
     * Folds the points into one array of coordinate arrays, so two points become a two-element
     * array with each element produced by toJsonArray.
     */
    private fun writePolylineGeometryTo(builder: ObjectBuilder): ObjectBuilder = builder
        .put(KEY_COORDINATES, geometry.fold(ArrayBuilder()) { acc, point ->
            acc.put(point.toJsonArray())
        }.build())

    /**
     * Fails if color is null (requireColor) or is anything but Color.RED or Color.GREEN
     * (toWsdkString).
     */
    private fun writePolylinePropertiesTo(builder: ObjectBuilder): ObjectBuilder = builder
        .put(KEY_COLOR, requireColor.toWsdkString())

    fun isPlacemark(): Boolean = isNotEmpty && type == TYPE_PLACEMARK
    fun isPolyline(): Boolean = isNotEmpty && type == TYPE_POLYLINE

    /**
     * Throws IllegalStateException when no color is set, as with a snapshot created from a
     * placemark.
     */
    val requireColor: Int get() = checkNotNull(color)

    /**
     * Dispatches on the runtime class; any other MapObject subtype throws.
     */
    fun writeTo(mapObject: MapObject): MapObject = when (mapObject) {
        is DotMapObject -> writeTo(mapObject)
        is PlacemarkMapObject -> writeTo(mapObject)
        else -> throw IllegalArgumentException("Unsupported map object class: ${mapObject.javaClass.simpleName}")
    }

    private fun writeTo(polyline: DotMapObject): DotMapObject = polyline.also {
        it.setGeometry(Dot(geometry))
        it.setStrokeColor(requireColor)
    }

    /**
     * The point is also stored as user pre-drag geometry, which createFrom(placemark) reads back
     * instead of the live geometry.
     */
    private fun writeTo(placemark: PlacemarkMapObject): PlacemarkMapObject = placemark.also {
        val point = geometry.first()
        it.setGeometry(point)
        setUserPreDragGeometry(placemark, point)
        placemark.updateView(PlacemarkView::class.java) {
            // A null title is shown as an empty string; createFrom turns a blank text back into
            // null, so null survives the round trip.
            setText(this@Snapshot.text.orEmpty())
        }
    }

    /**
     * Any snapshot that is not a polyline, EMPTY included, takes the placemark branch. The local
     * geometry builder shadows the property, but the write helpers still read the property.
     */
    fun writeTo(builder: ObjectBuilder): ObjectBuilder {
        val properties = ObjectBuilder()
            .put(KEY_LEVEL_ID, floorId)
        val geometry = ObjectBuilder()
            .put(KEY_TYPE, type)
        if (isPolyline()) {
            writePolylinePropertiesTo(properties)
            writePolylineGeometryTo(geometry)
        } else {
            writePlacemarkPropertiesTo(properties)
            writePlacemarkGeometryTo(geometry)
        }
        // Produces {"params":{"type":"Feature","properties":{levelId, title or
        // color},"geometry":{"type", "coordinates"}}}, the same shape that createFrom(json) reads.
        return builder
            .put(KEY_PARAMS, ObjectBuilder()
                .put(KEY_TYPE, "Feature")
                .put(KEY_PROPERTIES, properties.build())
                .put(KEY_GEOMETRY, geometry.build())
                .build()
            )
    }

    /**
     * Identity check: a fresh Snapshot with no fields set is still not empty.
     */
    val isEmpty: Boolean get() = this === EMPTY
    val isNotEmpty: Boolean get() = this !== EMPTY

    companion object {

        // Shared sentinel instance; emptiness is checked by identity
        val EMPTY = Snapshot()

        /**
         * For a placemark, coordinates is a single coordinate array that becomes one point.
         */
        private fun createPlacemarkFrom(properties: JSONObject, geometry: JSONObject): Snapshot =
            Snapshot().also {
                it.type = TYPE_PLACEMARK
                it.floorId = properties.optStringOrNull(KEY_LEVEL_ID)
                it.text = properties.optStringOrNull(KEY_TITLE)
                it.geometry = geometry.getJSONArray(KEY_COORDINATES).let {
                    listOf(it.toMapkitPoint())
                }
            }

        private fun createPolylineFrom(properties: JSONObject, geometry: JSONObject): Snapshot =
            Snapshot().also {
                it.type = TYPE_POLYLINE
                it.floorId = properties.optStringOrNull(KEY_LEVEL_ID)
                // The color is required here: getString throws JSONException when the key is
                // absent, and toColor rejects anything but "red" and "green".
                it.color = properties.getString(KEY_COLOR).toColor()
                it.geometry = geometry.getJSONArray(KEY_COORDINATES).let {
                    // Each element of coordinates is itself a coordinate array, read by index in
                    // order.
                    List(it.length()) { index ->
                        it.getJSONArray(index).toMapkitPoint()
                    }
                }
            }

        fun createFrom(mapObject: MapObject): Snapshot = when (mapObject) {
            is DotMapObject -> createFrom(mapObject)
            is PlacemarkMapObject -> createFrom(mapObject)
            else -> throw IllegalArgumentException("Unsupported map object class: ${mapObject.javaClass.simpleName}")
        }

        private fun createFrom(polyline: DotMapObject): Snapshot = Snapshot().also {
            it.type = TYPE_POLYLINE
            it.geometry = polyline.getGeometry().getPoints()
            // The floor id comes from the object's parent collection, not from the object itself.
            it.floorId = polyline.parent.getUserFloorId()
            it.color = polyline.getStrokeColor()
        }

        private fun createFrom(placemark: PlacemarkMapObject): Snapshot = Snapshot().also {
            it.type = TYPE_PLACEMARK
            // Takes the stored pre-drag point, the one set by writeTo(placemark), rather than the
            // placemark's current geometry.
            it.geometry = listOf(placemark.getUserPreDragGeometry())
            it.floorId = placemark.parent.getUserFloorId()
            // Blank view text is stored as null, so it is written to JSON as a null title.
            it.text = placemark.getView(PlacemarkView::class.java).getText().takeIf { it.isNotBlank() }
        }

        /**
         * Missing params, properties or geometry objects make getJSONObject throw JSONException.
         * An unknown geometry type throws IllegalArgumentException.
         */
        fun createFrom(json: JSONObject): Snapshot {
            val params = json.getJSONObject(KEY_PARAMS)
            val properties = params.getJSONObject(KEY_PROPERTIES)
            val geometry = params.getJSONObject(KEY_GEOMETRY)
            return when (val geometryType = geometry.getString(KEY_TYPE)) {
                TYPE_POLYLINE -> createPolylineFrom(properties, geometry)
                TYPE_PLACEMARK -> createPlacemarkFrom(properties, geometry)
                else -> throw IllegalArgumentException("Unsupported geometry type: $geometryType")
            }
        }

        private const val KEY_COLOR = "color"
        private const val KEY_COORDINATES = "coordinates"
        private const val KEY_GEOMETRY = "geometry"
        private const val KEY_LEVEL_ID = "levelId"
        private const val KEY_PARAMS = "params"
        private const val KEY_PROPERTIES = "properties"
        private const val KEY_TITLE = "title"
        private const val KEY_TYPE = "type"

        private const val TYPE_PLACEMARK = "Point"
        private const val TYPE_POLYLINE = "LineString"
    }

    /**
     * Non-null property delegate whose values live in the owning Snapshot's bundle; the class
     * token lets the base type read the stored value with the right type.
     */
    private class SnapshotNotNullVar<T : Any>(
        clazz: Class<T>,
        defaultValue: T?
    ) : BundleNotNullVar<Snapshot, T>(clazz, defaultValue) {

        companion object {
            inline fun <reified T : Any> of(defaultValue: T? = null): SnapshotNotNullVar<T> =
                SnapshotNotNullVar(T::class.java, defaultValue)
        }

        override fun bundle(thisRef: Snapshot): Bundle = thisRef.bundle
    }

    /**
     * Nullable counterpart of SnapshotNotNullVar, backed by the same bundle.
     */
    private class SnapshotVar<T : Any>(
        clazz: Class<T>
    ) : BundleVar<Snapshot, T>(clazz) {

        companion object {
            inline fun <reified T : Any> of(): SnapshotVar<T> = SnapshotVar(T::class.java)
        }

        override fun bundle(thisRef: Snapshot): Bundle = thisRef.bundle
    }
}
