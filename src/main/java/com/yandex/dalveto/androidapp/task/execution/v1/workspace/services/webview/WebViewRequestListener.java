/*
 * Turns each "webview" request that arrives over the sandbox channel into a WebViewRequest and
 * asks the view to open the web view screen for it. deserializeWebViewRequest merges the JSON
 * payload with values read from the workspace at that moment: current pool, current assignment,
 * read-only option, the requester's isTrusted flag and the map-task flag. So the workspace must
 * already hold a current pool and assignment when a request arrives. onRequest then records a
 * tracker event when screenshots are allowed without a target field, and launches the activity
 * with the request code that WebViewService matches in onActivityResult.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.WebViewServiceView;
import com.yandex.dalveto.androidapp.utils.JsonUtilsKt;
import com.yandex.dalveto.androidapp.utils.task.TaskTracker;

import java.util.Collections;
import java.util.List;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

class WebViewRequestListener extends SandboxChannel.RequestListener {

    private final CommonTaskDerivedDataResolver commonTaskDerivedDataResolver;
    private final Workspace workspace;
    private final WebViewServiceView view;

    WebViewRequestListener(WebViewServiceView view, Workspace workspace, CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
        this.view = view;
        this.workspace = workspace;
        this.commonTaskDerivedDataResolver = commonTaskDerivedDataResolver;
    }


    /**
     * optString yields an empty string when "script" is absent, so isTrusted being false and a
     * missing key give the same empty script.
     */
    private String deserializeScript(JSONObject jsonRequestData, boolean isTrusted) {
        // scripts are taken only from trusted requesters
        return isTrusted ? jsonRequestData.optString("script") : "";
    }

    /**
     * Returns an empty list unless isTrusted is true and the "script_urls" key is present;
     * otherwise toStringList converts the array's items.
     */
    private List<String> deserializeScriptUrls(JSONObject jsonRequestData, boolean isTrusted) {
        // scripts are taken only from trusted requesters
        if (isTrusted && jsonRequestData.has("script_urls")) {
            JSONArray jsonScriptUrls = jsonRequestData.optJSONArray("script_urls");
            return JsonUtilsKt.toStringList(jsonScriptUrls);
        }
        return Collections.emptyList();
    }

    private WebViewRequest deserializeWebViewRequest(JSONObject jsonRequest) {
        boolean isReadOnly = isReadOnly();
        boolean isTrusted = isTrusted();
        boolean isMapTask = isMapTask();
        long poolId = getPoolId();
        long timestamp = System.currentTimeMillis();
        String assignmentId = getAssignmentId();
        // The outer "id" identifies the channel message and later addresses the reply; the "id"
        // inside "data" is a separate value, sent back to the template as "requestId".
        String wsdkRequestId = jsonRequest.optString("id");

        JSONObject jsonRequestData = jsonRequest.optJSONObject("data");
        String templateRequestId = jsonRequestData.optString("id");
        String url = jsonRequestData.optString("url");
        String script = deserializeScript(jsonRequestData, isTrusted);
        List<String> scriptUrls = deserializeScriptUrls(jsonRequestData, isTrusted);
        // optBoolean defaults to false, and read-only mode overrides the payload: with the payload
        // flag true and isReadOnly true the result is false, so onRequest skips the missing-field
        // check.
        boolean areScreenshotsAllowed = jsonRequestData.optBoolean("areScreenshotsAllowed") && !isReadOnly;
        String screenshotsField = jsonRequestData.optString("screenshotsField");
        return new WebViewRequest(wsdkRequestId, templateRequestId, poolId, assignmentId, url, scriptUrls, script,
                timestamp, areScreenshotsAllowed, screenshotsField, isMapTask);
    }

    private String getAssignmentId() {
        return workspace.getCurrentAssignment().getId();
    }

    private long getPoolId() {
        return workspace.getCurrentPool().getPoolId();
    }

    private boolean isMapTask() {
        return workspace.getCurrentPool().isMapTask(commonTaskDerivedDataResolver);
    }

    private boolean isReadOnly() {
        return workspace.getPreInitializedValues().getOptions().isReadOnly();
    }

    private boolean isTrusted() {
        return workspace.getCurrentPool().getLightweightTec().getRequesterInfo().isTrusted();
    }

    private void trackMissingFieldEvent() {
        TaskTracker.getInstance().trackTaskMissingScreenshotField(workspace.getCurrentPool(), getAssignmentId());
    }

    @Override
    public void onRequest(JSONObject jsonRequest) {
        WebViewRequest request = deserializeWebViewRequest(jsonRequest);
        // isBlank treats both "" and whitespace-only names as missing; the event is only tracked,
        // and the request still goes on to the activity.
        if (request.areScreenshotsAllowed() && StringsKt.isBlank(request.getScreenshotsField())) {
            trackMissingFieldEvent();
        }
        view.startWebViewActivityForResult(request, WebViewService.REQUEST_CODE_WEBVIEW);
    }

}
