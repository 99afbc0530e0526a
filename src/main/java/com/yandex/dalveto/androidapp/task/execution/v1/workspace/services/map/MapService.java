/*
 * Connects the map to the workspace's sandbox channel. The constructor wraps the channel in a
 * listeners bundle and builds a MapIdHolder on that same bundle. It then registers an
 * OnShowRequestListener for "map:show" requests and passes it the holder, view, workspace and
 * bundle. Most lifecycle callbacks do nothing. onDestroy tears down the bundle and clears the held
 * id, and onAssignmentStart uses the shared default handling.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.MapServiceView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceServiceDefaults;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;

public class MapService implements WorkspaceService {

    /**
     * Every registration this service makes goes through this one bundle, so onDestroy can end
     * them all with a single call.
     */
    private final SandboxChannel.ListenersBundle sandboxChannelBundle;
    private final MapIdHolder mapIdHolder;

    public MapService(
            final MapServiceView view,
            final Workspace workspace,
            final SandboxChannel sandboxChannel
    ) {
        sandboxChannelBundle = new SandboxChannel.ListenersBundle(sandboxChannel);

        // Built before the "map:show" listener because that listener takes the holder. The
        // listener and the holder then share the held id.
        mapIdHolder = new MapIdHolder(sandboxChannelBundle);

        sandboxChannelBundle.onRequest("map:show", new OnShowRequestListener(
                mapIdHolder,
                view,
                workspace,
                sandboxChannelBundle
        ));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onActivityResult(final int requestCode,
                                 final int resultCode,
                                 final Intent data) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // The bundle is switched off before the id is cleared. The order matches the constructor
        // in reverse: registrations first, then the holder state they feed.
        sandboxChannelBundle.off();
        mapIdHolder.setId(null);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {

    }

    @Override
    public void onAssignmentStart(final AssignmentData assignmentData) {
        WorkspaceServiceDefaults.onAssignmentStart(this, assignmentData);
    }

}
