/*
 * Handles a hide request by clearing the shared map id and then asking the view to hide the map.
 */
package com.yandex.dalveto.androidapp.workspace.services.map;

import com.yandex.dalveto.androidapp.task.workspace.MapServiceView;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import org.json.JSONObject;

public final class OnHideRequestListener extends SandboxChannel.RequestListener {

    private final MapIdHolder mapIdHolder;
    private final MapServiceView mapServiceView;

    public OnHideRequestListener(
            MapIdHolder mapIdHolder,
            MapServiceView mapServiceView
    ) {
        this.mapIdHolder = mapIdHolder;
        this.mapServiceView = mapServiceView;
    }

    // public

    @Override
    public void onRequest(JSONObject message) {
        // Clearing the id first means that tap events sent later through listeners sharing this
        // holder carry a null id in their names.
        mapIdHolder.setId(null);
        handle(mapServiceView.hideMapServiceView());
    }
}
