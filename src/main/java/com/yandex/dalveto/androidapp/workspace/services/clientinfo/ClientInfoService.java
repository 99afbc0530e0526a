/*
 * Registers a ClientInfoRequestListener under the "client:info" request name as soon as the
 * service is constructed. Every lifecycle callback is empty, so building the service is the only
 * step needed to serve those requests.
 */
package com.yandex.dalveto.androidapp.workspace.services.clientinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.task.workspace.WorkspaceService;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

public final class ClientInfoService implements WorkspaceService {
    public ClientInfoService(Context context, Workspace workspace, SandboxChannel channel) {
        super();
        // The service keeps no reference to the listener or channel, so nothing here can
        // unregister it later.
        channel.onRequest("client:info", new ClientInfoRequestListener(context, workspace));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
