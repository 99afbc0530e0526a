/*
 * Backs WebViewServiceView with a TaskActivity: it forwards submit enabling and disabling to the
 * activity, and launches WebViewActivity for a result with the given request.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl;

import com.yandex.dalveto.androidapp.task.TaskActivity;
import com.yandex.dalveto.androidapp.workspace.services.webview.WebViewActivity;
import com.yandex.dalveto.androidapp.workspace.services.webview.WebViewRequest;

public class TaskWorkspaceWebViewServiceView implements WebViewServiceView {

    /**
     * The activity is both the submit-state owner and the launcher whose result returns through
     * its own callbacks.
     */
    private final TaskActivity activity;

    public TaskWorkspaceWebViewServiceView(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void disableSubmit() {
        activity.disableSubmit();
    }

    @Override
    public void enableSubmit() {
        activity.enableSubmit();
    }

    @Override
    public void startWebViewActivityForResult(WebViewRequest request, int resultCode) {
        WebViewActivity.startForResult(activity, request, resultCode);
    }
}
