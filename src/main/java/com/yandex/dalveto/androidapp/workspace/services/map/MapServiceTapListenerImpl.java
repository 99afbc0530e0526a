/*
 * Turns map taps and long taps into outgoing sandbox events named after the map id held in the
 * shared holder.
 */
package com.yandex.dalveto.androidapp.workspace.services.map;

import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import org.json.JSONObject;

public final class MapServiceTapListenerImpl implements MapServiceTapListener {

    private final MapIdHolder mapIdHolder;
    private final SandboxChannel.ListenersBundle sandboxChannelBundle;

    public MapServiceTapListenerImpl(
            MapIdHolder mapIdHolder,
            SandboxChannel.ListenersBundle sandboxChannelBundle
    ) {
        this.mapIdHolder = mapIdHolder;
        this.sandboxChannelBundle = sandboxChannelBundle;
    }

    // public

    @Override
    public void onMapLongTap(JSONObject point) {
        // The id is read from the holder on each event, so map "m1" gives "map:m1:longtap". After
        // the hide handler clears the holder, concatenation yields "map:null:longtap".
        sandboxChannelBundle.getSandboxChannel().triggerOut("map:" + mapIdHolder.getId() + ":longtap", point);
    }

    @Override
    public void onMapTap(JSONObject point) {
        sandboxChannelBundle.getSandboxChannel().triggerOut("map:" + mapIdHolder.getId() + ":tap", point);
    }
}
