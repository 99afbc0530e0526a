/*
 * Adapts the web view service's needs onto the task activity: submit enabling is forwarded to the
 * activity, and web view requests open WebViewActivity for a result.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl;

import com.yandex.dalveto.androidapp.task.execution.v1.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.WebViewActivity;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.WebViewRequest;

public class TaskWorkspaceWebViewServiceView implements WebViewServiceView {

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

    /**
     * The requestCode is passed through unchanged, so the caller can match the result the activity
     * later receives.
     */
    @Override
    public void startWebViewActivityForResult(WebViewRequest request, int requestCode) {
        WebViewActivity.startForResult(activity, request, requestCode);
    }
}
