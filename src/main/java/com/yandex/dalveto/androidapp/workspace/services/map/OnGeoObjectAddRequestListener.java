/*
 * Handles a request to add a geo-object. It reads the object's data and id, registers update and
 * remove request handlers keyed by that id, then asks the map view to add the object and passes
 * the result to handle.
 */
package com.yandex.dalveto.androidapp.workspace.services.map;

import com.yandex.dalveto.androidapp.task.workspace.MapServiceView;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import org.json.JSONException;
import org.json.JSONObject;

public final class OnGeoObjectAddRequestListener extends SandboxChannel.RequestListener {

    private final MapServiceView view;
    private final SandboxChannel.ListenersBundle sandboxChannelBundle;

    public OnGeoObjectAddRequestListener(
            MapServiceView view,
            SandboxChannel.ListenersBundle sandboxChannelBundle
    ) {
        this.view = view;
        this.sandboxChannelBundle = sandboxChannelBundle;
    }

    // SandboxChannel.RequestListener

    @Override
    public void onRequest(JSONObject request) {
        try {
            JSONObject data = request.getJSONObject("data");
            String id = data.getString("id");

            // Object "g7" gives "map:geo-object:g7:update". Both handlers are registered before
            // the view call.
            sandboxChannelBundle.onRequest(
                    id,
                    "map:geo-object:" + id + ":update",
                    new FailRequestListener()
            );

            sandboxChannelBundle.onRequest(
                    id,
                    "map:geo-object:" + id + ":remove",
                    new FailRequestListener()
            );

            handle(view.addGeoObjectToMapServiceView(id, data));

        } catch (JSONException e) {

            // A missing data object or a missing id field ends up here, and the request is failed
            // with the exception.
            fail(e);

        }
    }

    /**
     * Answers every request it receives with fail(), so update and remove requests for geo-objects
     * do not succeed.
     */
    private final class FailRequestListener extends SandboxChannel.RequestListener {

        @Override
        public void onRequest(JSONObject request) {
            fail();
        }

    }
}
