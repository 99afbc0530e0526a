/*
 * Sends geo-object operations as requests over the sandbox channel. Each request gets three
 * seconds to answer before it fails with a timeout, and each reply becomes an id.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import io.reactivex.Single

class MapServiceGeoObjectListenerImpl(
    private val mapIdHolder: MapIdHolder,
    private val sandboxChannelBundle: SandboxChannel.ListenersBundle
) : MapServiceGeoObjectListener {

    override fun onCreateGeoObject(geoObject: JSONObject): Single<String> {
        // The topic embeds the current map id, so with no id set it reads "map:null:...". The new
        // id comes from the reply's data.id, and a missing key throws, which fails the Single.
        return sandboxChannelBundle.sandboxChannel.request("map:${mapIdHolder.id}:geo-object:add", geoObject)
            .timeout(3, TimeUnit.SECONDS)
            .map { response -> response.getJSONObject("data").getString("id") }
    }

    override fun onUpdateGeoObject(geoObjectId: String, geoObject: JSONObject): Single<String> {
        // Update and remove topics are keyed only by the geo-object id, and the reply body is
        // ignored, so the Single emits the id that was passed in.
        return sandboxChannelBundle.sandboxChannel.request("map:geo-object:$geoObjectId:update", geoObject)
            .timeout(3, TimeUnit.SECONDS)
            .map { geoObjectId }
    }

    override fun onDeleteGeoObject(geoObjectId: String): Single<String> {
        return sandboxChannelBundle.sandboxChannel.request("map:geo-object:$geoObjectId:remove")
            .timeout(3, TimeUnit.SECONDS)
            .map { geoObjectId }
    }
}
