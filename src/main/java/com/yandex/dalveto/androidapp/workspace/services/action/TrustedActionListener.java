/*
 * Guards the "webview:action:trusted" request. Before handing off to the shared ActionListener
 * handling, it reads the requester of the workspace's current pool and checks its trusted flag.
 * For an untrusted requester it reports the requester and project details, fails the emitter and
 * returns without calling super. As a result, through this listener only a trusted requester
 * reaches the tab operations.
 */
package com.yandex.dalveto.androidapp.workspace.services.action;

import com.yandex.dalveto.androidapp.profile.domain.entities.Language;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightTec;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.workspace.view.WebViewTabsServiceView;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import reporting.ErrorReporter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.MaybeEmitter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class TrustedActionListener extends ActionListener {

    private final Workspace workspace;

    public TrustedActionListener(
            Workspace workspace,
            SandboxChannel sandboxChannel,
            WebViewTabsServiceView webViewTabsServiceView,
            CompositeDisposable subscriptions
    ) {
        super(sandboxChannel, webViewTabsServiceView, subscriptions);
        this.workspace = workspace;
    }

    private LightweightTec getLightweightTec(Workspace workspace) {
        return workspace.getCurrentPool().getLightweightTec();
    }

    private LightweightRequesterInfo getRequesterInfo(Workspace workspace) {
        return workspace.getCurrentPool().getLightweightTec().getRequesterInfo();
    }

    @Override
    protected void onRequest(ActionData actionData, MaybeEmitter<JSONObject> emitter) {
        // The requester is looked up when each request arrives, not at construction, so the check
        // follows whichever pool is current at that moment.
        LightweightRequesterInfo requesterInfo = getRequesterInfo(workspace);
        if (!requesterInfo.isTrusted()) {

            LightweightTec lightweightTec = getLightweightTec(workspace);
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("requester_id", requesterInfo.getId());
            String requesterName = requesterInfo.getName(Language.Code.EN);
            // The English name may be null; "unknown" keeps the report field present and non-null.
            params.put("requester_name", requesterName != null ? requesterName : "unknown");
            params.put("project_id", String.valueOf(lightweightTec.getProjectId()));
            params.put("project_name", lightweightTec.getTitle());
            ErrorReporter.report("inappropriate_use_webview_action_trusted", params);

            // The caller receives only this error; the return below skips super, so the requested
            // action never runs.
            emitter.onError(new RuntimeException("Inappropriate usage of the webview:action:trusted"));

            return;
        }

        super.onRequest(actionData, emitter);
    }
}
