/*
 * Turns a "webview" request from the sandbox channel into a WebViewRequest and asks the view to
 * open the web view activity for it. Request fields come from the incoming JSON. Pool id,
 * assignment id and the read-only and requester flags are read from the current Workspace when the
 * request arrives. Script fields are kept only when the pool's requester info reports isTrusted,
 * and screenshots are allowed only outside read-only mode.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview;

import com.yandex.dalveto.androidapp.core.utils.DeviceOrientationService;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.workspace.view.impl.WebViewServiceView;
import com.yandex.dalveto.androidapp.utils.JsonUtilsKt;
import com.yandex.dalveto.androidapp.utils.task.AnalyticTaskUtils;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import java.util.Collections;
import java.util.List;

import kotlin.text.StringsKt;

import org.json.JSONObject;

class WebViewRequestListener extends SandboxChannel.RequestListener {
    private final WebViewServiceView view;
    private final Workspace workspace;
    private final DeviceOrientationService deviceOrientationService;

    WebViewRequestListener(WebViewServiceView view, Workspace workspace,
                           DeviceOrientationService deviceOrientationService) {
        this.view = view;
        this.workspace = workspace;
        this.deviceOrientationService = deviceOrientationService;
    }

    /**
     * Returns an empty string instead of the supplied script unless the flag is set. The web view
     * client treats an empty string as no script to run.
     */
    private String deserializeScript(JSONObject data, boolean trusted) {
        return trusted ? data.optString("script") : "";
    }

    /**
     * Returns the script_urls array as strings only when the flag is set and the key is present.
     * Otherwise it returns an empty list, so callers can iterate without null checks.
     */
    private List<String> deserializeScriptUrls(JSONObject data, boolean trusted) {
        String scriptUrlsField = "script_urls";

        return trusted && data.has(scriptUrlsField) ? JsonUtilsKt.toStringList(data.optJSONArray(scriptUrlsField)) : Collections.<String>emptyList();
    }

    /**
     * The outer request id becomes wsdkRequestId, which addresses the reply on the sandbox
     * channel. data.id is the template's own id and is echoed back in the response body. The
     * timestamp is taken once, at deserialization time.
     */
    private WebViewRequest deserializeWebViewRequest(JSONObject request) {
        final boolean isReadOnly = isReadOnly();
        final boolean isTrusted = isTrusted();

        String templateRequestId;
        String url;
        String script;
        List<String> scriptUrls;
        boolean areScreenshotsAllowed;
        String screenshotsField;

        final long poolId = getPoolId();
        final long timestamp = System.currentTimeMillis();
        final String assignmentId = getAssignmentId();
        final String wsdkRequestId = request.optString("id");

        final JSONObject data = request.optJSONObject("data");
        templateRequestId = data.optString("id");
        url = data.optString("url");
        script = deserializeScript(data, isTrusted);
        scriptUrls = deserializeScriptUrls(data, isTrusted);
        // The template's flag is overridden by read-only mode. For example, areScreenshotsAllowed
        // true in a read-only workspace gives false, so no screenshots are attached later.
        areScreenshotsAllowed = data.optBoolean("areScreenshotsAllowed") && !isReadOnly;
        screenshotsField = data.optString("screenshotsField");

        return new WebViewRequest(wsdkRequestId, templateRequestId, poolId, assignmentId, url, scriptUrls, script, timestamp, areScreenshotsAllowed, screenshotsField);
    }

    private String getAssignmentId() {
        return workspace.getCurrentAssignment().getId();
    }

    private long getPoolId() {
        return workspace.getCurrentPool().getPoolId();
    }

    private boolean isReadOnly() {
        return workspace.getPreInitializedValues().getOptions().isReadOnly();
    }

    private boolean isTrusted() {
        return workspace.getCurrentPool().getLightweightTec().getRequesterInfo().isTrusted();
    }

    private void trackMissingFieldEvent() {
        AnalyticTaskUtils.reportTaskWebViewEvent("task_webview_missing_screenshot_field",
                getAssignmentId(), workspace.getCurrentPool(), deviceOrientationService.isLandscape());
    }

    @Override
    public void onRequest(JSONObject request) {
        WebViewRequest webViewRequest = deserializeWebViewRequest(request);

        // Sends the task_webview_missing_screenshot_field analytics event when screenshots are
        // allowed and the screenshotsField check passes. The activity is started in either case.
        if (webViewRequest.areScreenshotsAllowed() && StringsKt.u(webViewRequest.getScreenshotsField())) {
            trackMissingFieldEvent();
        }
        // WebViewService.onActivityResult filters on this request code, so the activity's result
        // comes back to that service.
        this.view.startWebViewActivityForResult(webViewRequest, WebViewService.REQUEST_CODE_WEBVIEW);
    }
}
