/*
 * Answers each "network:info" request from the sandbox channel with the device's current
 * connection kind as a lowercase string under the key "connection". The constructor registers the
 * listener, so the handler works as soon as the object exists. Each request reads the connection
 * state again through Connection and maps it with connectionTypeToStringCode. The WorkspaceService
 * lifecycle callbacks do nothing here.
 */
package com.yandex.dalveto.androidapp.workspace.services.network;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.ConnectionStatus;
import com.yandex.dalveto.androidapp.task.workspace.WorkspaceService;
import com.yandex.dalveto.androidapp.utils.Connection;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import org.json.JSONObject;

public class NetworkWorkspaceService implements WorkspaceService {

    public NetworkWorkspaceService(Context context, SandboxChannel appChannel) {
        appChannel.onRequest("network:info", new SandboxChannel.RequestListener() {
            @Override
            public void onRequest(JSONObject data) {
                // The state is read on every request, not cached, so each answer reflects the
                // connection at that moment; on Wi-Fi the reply is {"connection":"wifi"}.
                respond(JSONUtils.singletonObject("connection", connectionTypeToStringCode(Connection.getConnection(context))));
            }
        });
    }

    /**
     * Turns the enum into the string code the page receives: WIFI gives "wifi", MOBILE gives
     * "cellular", OFFLINE gives "offline", and any other constant gives "unknown".
     */
    private String connectionTypeToStringCode(ConnectionStatus connectionStatus) {
        switch (connectionStatus) {
            case WIFI:
                return "wifi";
            case MOBILE:
                return "cellular";
            case OFFLINE:
                return "offline";
            default:
                return "unknown";
        }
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
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

}
