/*
 * Handles a request to add a pin. It reads the pin fields from the request data, registers remove
 * and set-title handlers keyed by the pin id, then asks the view to add the pin with a listener
 * that forwards its gestures to the sandbox. The remove handler is bound to two request names: one
 * scoped to the current map id and one without it.
 */
package com.yandex.dalveto.androidapp.workspace.services.map;

import com.yandex.dalveto.androidapp.task.workspace.MapServiceView;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import org.json.JSONException;
import org.json.JSONObject;

public final class OnPinAddRequestListener extends SandboxChannel.RequestListener {

    private final MapIdHolder mapIdHolder;
    private final MapServiceView mapServiceView;
    private final SandboxChannel.ListenersBundle sandboxChannelBundle;

    public OnPinAddRequestListener(
            MapIdHolder mapIdHolder,
            MapServiceView mapServiceView,
            SandboxChannel.ListenersBundle sandboxChannelBundle
    ) {
        this.mapIdHolder = mapIdHolder;
        this.mapServiceView = mapServiceView;
        this.sandboxChannelBundle = sandboxChannelBundle;
    }

    // SandboxChannel.RequestListener

    @Override
    public void onRequest(JSONObject request) {
        try {
            JSONObject data = request.getJSONObject("data");
            // Unlike a missing data object, a missing id field does not throw here.
            final String pinId = data.optString("id");
            SandboxChannel.RequestListener removeListener = new SandboxChannel.RequestListener() {
                @Override
                public void onRequest(JSONObject request) {
                    // Removes the pin from the view, then drops the registrations keyed by the pin
                    // id, then responds to the request.
                    mapServiceView.removeMapServicePin(pinId);
                    sandboxChannelBundle.off(pinId);
                    respond();
                }
            };

            // The map id is read once, at registration. With map "m1" and pin "p2", this listens
            // on "map:m1:pin:p2:remove", and a later change of the map id does not rename it.
            sandboxChannelBundle.onRequest(
                    pinId,
                    "map:" + mapIdHolder.getId() + ":pin:" + pinId + ":remove",
                    removeListener
            );

            sandboxChannelBundle.onRequest(
                    pinId,
                    "map:pin:" + pinId + ":remove",
                    removeListener
            );

            // Takes the new title as a string from the incoming request's data field.
            SandboxChannel.RequestListener setTitleListener = new SandboxChannel.RequestListener() {
                @Override
                public void onRequest(JSONObject request) {
                    mapServiceView.setTextToPin(request.optString("data"), pinId);
                }
            };

            // This handler is registered with on, whereas the remove handlers use onRequest.
            sandboxChannelBundle.on(
                    pinId,
                    "map:pin:" + pinId + ":set:title",
                    setTitleListener
            );

            // A missing latitude or longitude becomes NaN through optDouble. A missing draggable
            // flag defaults to false.
            handle(
                    mapServiceView.addPinToMapServiceView(
                            pinId,
                            data.optDouble("latitude"),
                            data.optDouble("longitude"),
                            data.optBoolean("draggable", false),
                            data.optString("title"),
                            new MapServicePinListenerImpl(sandboxChannelBundle)
                    )
            );
        } catch (JSONException e) {
            // The checked JSONException reaches the caller unchanged and unwrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to the type parameter is unchecked and erased, so the original exception
        // propagates. The return type only exists so that callers can write "throw
        // sneakyThrow(e)".
        throw (T) throwable;
    }

}
