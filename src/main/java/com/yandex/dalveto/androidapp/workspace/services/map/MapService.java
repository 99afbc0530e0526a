/*
 * Wires the map service into the sandbox channel: the constructor wraps the channel in a listener
 * bundle, creates a map id holder over that bundle, and registers a request handler for the show
 * event that receives the holder, view, workspace and bundle. Of the lifecycle callbacks, only
 * destruction does any work.
 */
package com.yandex.dalveto.androidapp.workspace.services.map;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.task.workspace.MapServiceView;
import com.yandex.dalveto.androidapp.task.workspace.WorkspaceService;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

/**
 * Basic logic for dealing with map
 */
public class MapService implements WorkspaceService {
    private static final String EVENT_SHOW = "map:show";

    private final SandboxChannel.ListenersBundle sandboxChannelBundle;
    private final MapIdHolder mapIdHolder;

    public MapService(MapServiceView mapServiceView, Workspace workspace, SandboxChannel sandboxChannel){
        this.sandboxChannelBundle = new SandboxChannel.ListenersBundle(sandboxChannel);
        this.mapIdHolder = new MapIdHolder(this.sandboxChannelBundle);

        this.sandboxChannelBundle.onRequest(EVENT_SHOW, new OnShowRequestListener(mapIdHolder, mapServiceView, workspace, sandboxChannelBundle));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Drops the bundle's listeners, then setting the id to null also hands the last map id to
        // the bundle's off.
        this.sandboxChannelBundle.off();
        this.mapIdHolder.setId(null);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
