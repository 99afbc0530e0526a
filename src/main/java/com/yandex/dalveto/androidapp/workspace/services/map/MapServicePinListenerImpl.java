/*
 * Forwards pin gestures reported by the map view to the sandbox as outgoing events, with one event
 * name per gesture built from the pin id. The channel is fetched from the bundle on each call, so
 * each event goes to the channel the bundle returns at that moment.
 */
package com.yandex.dalveto.androidapp.workspace.services.map;

import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import org.json.JSONObject;

public final class MapServicePinListenerImpl implements MapServicePinListener {

    private final SandboxChannel.ListenersBundle sandboxChannelBundle;

    public MapServicePinListenerImpl(SandboxChannel.ListenersBundle sandboxChannelBundle) {
        this.sandboxChannelBundle = sandboxChannelBundle;
    }

    // public

    @Override
    public void onDrag(String pinId, JSONObject point) {
        // For pin "p1" this sends "map:pin:p1:drag" with the point JSON as payload. The drag start
        // and drag end events carry no payload.
        sandboxChannelBundle.getSandboxChannel().triggerOut("map:pin:" + pinId + ":drag", point);

    }

    @Override
    public void onDragEnd(String pinId) {
        sandboxChannelBundle.getSandboxChannel().triggerOut("map:pin:" + pinId + ":drag:end");

    }

    @Override
    public void onDragStart(String pinId) {
        sandboxChannelBundle.getSandboxChannel().triggerOut("map:pin:" + pinId + ":drag:start");

    }

    @Override
    public void onTap(String pinId, JSONObject point) {
        sandboxChannelBundle.getSandboxChannel().triggerOut("map:pin:" + pinId + ":tap", point);

    }

}
