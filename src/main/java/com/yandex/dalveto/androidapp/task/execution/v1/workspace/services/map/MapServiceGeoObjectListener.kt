package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map

import org.json.JSONObject
import wf.c0_2

interface MapServiceGeoObjectListener {
    fun onCreateGeoObject(geoObject: JSONObject): c0_2<String>
    fun onUpdateGeoObject(geoObjectId: String, geoObject: JSONObject): c0_2<String>
    fun onDeleteGeoObject(geoObjectId: String): c0_2<String>

    companion object {
        // Every operation emits an error, so callers see a failure rather than an id.
        fun empty(): MapServiceGeoObjectListener = object :
            MapServiceGeoObjectListener {
            override fun onCreateGeoObject(geoObject: JSONObject): c0_2<String> =
                c0_2.error(RuntimeException())

            override fun onUpdateGeoObject(geoObjectId: String, geoObject: JSONObject): c0_2<String> =
                c0_2.error(RuntimeException())

            override fun onDeleteGeoObject(geoObjectId: String): c0_2<String> =
                c0_2.error(RuntimeException())
        }
    }
}
