/*
 * Hooks a WorkspaceWebView up to its page client and sandbox JavaScript bridge, then lets callers
 * show toasts, route errors to the standard handlers and load HTML into the view.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxJsInterface
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts

class WorkspacePresenter(
    private val view: WorkspaceWebView,
    private val activity: TaskActivity,
    private val errorHandlers: StandardErrorHandlers,
    sandboxJsInterface: SandboxJsInterface,
    webViewClient: WorkspaceWebViewClient
) {

    /**
     * Both attachments run during construction, so the client and bridge are in place before
     * showWebViewContent can load any page.
     */
    init {
        webViewClient.attachToWebView(view)
        sandboxJsInterface.attachToWebView(view)
    }

    fun showMessageBookmarkAdded() {
        Toasts.show(activity, R.string.bookmark_added_message)
    }

    fun showUnknownError(error: Throwable) {
        errorHandlers.handle(error)
    }

    /**
     * url is used as the base URL, so relative links in data resolve against it; the history URL
     * is null.
     */
    fun showWebViewContent(url: String, data: String) {
        view.loadDataWithBaseURL(url, data, "text/html", "UTF-8", null)
    }
}
