/*
 * Handles an expand request from the sandbox by asking the map view to expand and passing whatever
 * the view returns to the inherited handle method.
 */
package com.yandex.dalveto.androidapp.workspace.services.map;

import com.yandex.dalveto.androidapp.task.workspace.MapServiceView;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import org.json.JSONObject;

public final class OnExpandRequestListener extends SandboxChannel.RequestListener {

    private final MapServiceView view;

    public OnExpandRequestListener(MapServiceView view) {
        this.view = view;
    }

    // SandboxChannel.RequestListener

    @Override
    public void onRequest(JSONObject message) {
        // The message payload is ignored, because the request name alone selects this action.
        handle(view.expandMapServiceView());
    }
}
