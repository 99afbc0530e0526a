/*
 * Asynchronous contract for adding, updating and removing map geo-objects, where each operation
 * emits a geo-object id as a Single.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map

import org.json.JSONObject
import io.reactivex.Single

interface MapServiceGeoObjectListener {
    fun onCreateGeoObject(geoObject: JSONObject): Single<String>
    fun onUpdateGeoObject(geoObjectId: String, geoObject: JSONObject): Single<String>
    fun onDeleteGeoObject(geoObjectId: String): Single<String>

    companion object {
        // Fallback implementation in which every call fails with a bare RuntimeException, so
        // subscribers get onError and never an id.
        fun empty(): MapServiceGeoObjectListener = object :
            MapServiceGeoObjectListener {
            override fun onCreateGeoObject(geoObject: JSONObject): Single<String> =
                Single.error(RuntimeException())

            override fun onUpdateGeoObject(geoObjectId: String, geoObject: JSONObject): Single<String> =
                Single.error(RuntimeException())

            override fun onDeleteGeoObject(geoObjectId: String): Single<String> =
                Single.error(RuntimeException())
        }
    }
}
