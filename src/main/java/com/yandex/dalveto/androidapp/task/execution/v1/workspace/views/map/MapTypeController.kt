/*
 * Keeps the map's display type in line with the stored preference and lets the user change it.
 * updateMapType runs on construction and after each dialog choice. It reads the saved MapTypeData,
 * converts it to the map's MapType, applies it to the map and notifies the registered listeners.
 * onMapTypeClick shows a single-choice dialog over every MapTypeData value with the stored one
 * preselected. It then saves, reports and reapplies the chosen type.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map

import reporting.ErrorReporter
import android.content.Context
import mapview.MapView2
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.preferences.MapPrefs
import mapmodel.MapType
import java.util.Collections

class MapTypeController(private val map: MapView2, private val context: Context) {

    private val mapPrefs = PreferencesModule.getMapPrefs(context)
    private val mapTypeChangeListeners = mutableListOf<MapTypeChangeListener>()

    /**
     * Field initializers run first, so mapPrefs is ready. No listener can be registered yet, so
     * only the map receives the initial type.
     */
    init {
        updateMapType()
    }

    fun onMapTypeClick() {
        val mapTypes = MapTypeData.values()

        DalvetoDialog.Builder()
                .setTitle(R.string.dialog_map_type_title)
                .setPositiveButtonWithChoice(
                        R.string.apply_positive_button,
                        mapTypes.map { context.getString(resolveTypeNameRes(it)) },
                        resolveInitialPosition(mapPrefs, mapTypes)
                ) {
                    // Labels were built from mapTypes in the same order, so the chosen position
                    // indexes it directly.
                    val mapType = mapTypes[it!!]
                    // The choice is stored before updateMapType, because that method reads the
                    // type back from preferences.
                    mapPrefs.edit().putMapType(mapType).apply()

                    ErrorReporter.report("map_type_dialog", Collections.singletonMap("type", mapType.trackingValue))

                    updateMapType()
                }
                .setNegativeButton(R.string.core_ui___cancel, null)
                .build(context)
                .show()
    }

    fun addMapTypeChangeListener(listener: MapTypeChangeListener) {
        mapTypeChangeListeners.add(listener)
    }

    fun removeMapTypeChangeListener(listener: MapTypeChangeListener) {
        mapTypeChangeListeners.remove(listener)
    }

    fun updateMapType() {
        // With nothing stored this returns null, so the map and its listeners are left untouched.
        val newMapTypeData = mapPrefs.getMapType(null)

        if (newMapTypeData != null) {
            val mapType = resolveMapType(newMapTypeData)

            map.setMapType(mapType)
            notifyMapTypeChangeListeners(mapType)
        }
    }

    private fun notifyMapTypeChangeListeners(mapType: MapType) {
        mapTypeChangeListeners.forEach { it.onMapTypeChanged(mapType) }
    }

    private fun resolveMapType(mapType: MapTypeData): MapType =
            when (mapType) {
                MapTypeData.HYBRID -> MapType.HYBRID
                MapTypeData.SATELLITE -> MapType.SATELLITE
                MapTypeData.SCHEME -> MapType.SCHEME
            }

    private fun resolveTypeNameRes(mapType: MapTypeData) =
            when (mapType) {
                MapTypeData.HYBRID -> R.string.dialog_map_type_hybrid
                MapTypeData.SATELLITE -> R.string.dialog_map_type_satellite
                MapTypeData.SCHEME -> R.string.dialog_map_type_scheme
            }

    private fun resolveInitialPosition(mapPrefs: MapPrefs, mapTypes: Array<MapTypeData>) =
            mapTypes.indexOf(mapPrefs.getMapType(MapTypeData.SCHEME)).takeIf { it != -1 } ?: 0

    fun interface MapTypeChangeListener {
        fun onMapTypeChanged(newMapType: MapType)
    }

}
