/*
 * Implements the geo object callbacks as requests over the sandbox channel held in the listener
 * bundle; each fails with a timeout error if no reply comes within 3 seconds. Creation is
 * addressed to the map whose id the shared holder currently stores, and its result comes from the
 * reply. Deletion and update are addressed by the geo object id and echo that id back.
 */
package com.yandex.dalveto.androidapp.workspace.services.map;

import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class MapServiceGeoObjectListenerImpl implements MapServiceGeoObjectListener {

    private final MapIdHolder mapIdHolder;
    private final SandboxChannel.ListenersBundle sandboxChannelBundle;

    public MapServiceGeoObjectListenerImpl(final MapIdHolder mapIdHolder, final SandboxChannel.ListenersBundle sandboxChannelBundle) {
        super();

        this.mapIdHolder = mapIdHolder;
        this.sandboxChannelBundle = sandboxChannelBundle;
    }

    @Override
    public Single<String> onCreateGeoObject(final JSONObject geoObject) {
        // The map id is read at call time, so a later setId changes where creates go. A reply
        // without a data object or an id string makes getJSONObject or getString throw, and the
        // Single errors.
        Single<String> single = this.sandboxChannelBundle.getSandboxChannel().request(
                "map:" + this.mapIdHolder.getId() + ":geo-object:add",
                geoObject
        )
        .timeout(3, TimeUnit.SECONDS)
        .map(new Function<JSONObject, String>() {
            public final String apply(JSONObject it) throws Exception {
                return it.getJSONObject("data").getString("id");
            }
        });
        return single;
    }

    @Override
    public Single<String> onDeleteGeoObject(final String geoObjectId) {
        Single<String> single = this.sandboxChannelBundle.getSandboxChannel().request(
                "map:geo-object:" + geoObjectId + ":remove"
        )
        .timeout(3, TimeUnit.SECONDS)
        .map(new Function<JSONObject, String>() {
            @Override
            public final String apply(JSONObject it) {
                // The reply content is ignored; the emitted id is the one passed in, as in update
                // below.
                return geoObjectId;
            }
        });
        return single;
    }

    @Override
    public Single<String> onUpdateGeoObject(final String geoObjectId, final JSONObject geoObject) {
        Single<String> single = this.sandboxChannelBundle.getSandboxChannel().request(
                "map:geo-object:" + geoObjectId + ":update",
                geoObject
        )
        .timeout(3, TimeUnit.SECONDS)
        .map(new Function<JSONObject, String>() {
            @Override
            public final String apply(JSONObject it) {
                return geoObjectId;
            }
        });
        return single;
    }
}
