/*
 * Answers a sandbox channel request with the device id and app UUID from the metrics library, but
 * only when the requester of the workspace's initial task is marked trusted. Any other requester
 * gets a failure. The incoming request JSON is never read: every request gets the same decision
 * and the same payload.
 */
package com.yandex.dalveto.androidapp.workspace.services.clientinfo;

import android.content.Context;

import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.dalveto.androidapp.task.TaskLightInfo;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.PreInitializedValues;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import org.json.JSONObject;

public final class ClientInfoRequestListener extends SandboxChannel.RequestListener {
    private final Context context;
    private final Workspace workspace;

    public ClientInfoRequestListener(Context context, Workspace workspace) {
        super();
        this.context = context;
        this.workspace = workspace;
    }

    @Override
    public void onRequest(JSONObject request) {
        PreInitializedValues preInitializedValues = this.workspace.getPreInitializedValues();
        TaskLightInfo initialTaskLightInfo = preInitializedValues.getInitialTaskLightInfo();
        // Trust comes from the workspace's pre-initialized values, so the answer depends on who
        // started the initial task and not on anything in the request.
        if(initialTaskLightInfo.getRequesterInfo().isTrusted()) {
            this.respond(new JSONUtils.ObjectBuilder()
                    .put("deviceId", YandexMetricaInternal.getDeviceId(this.context))
                    .put("appUuid", YandexMetricaInternal.getUuid(this.context))
                    .build());
            // Returning here keeps a trusted request from also reaching the fail call below, so
            // each request gets exactly one reply.
            return;
        }
        // Untrusted requesters get an error instead of an empty object, so callers can tell a
        // refusal apart from missing ids.
        this.fail(new Throwable("Device info is forbidden for not-trusted requesters"));
    }
}
