/*
 * A workspace service that, on construction, registers two sandbox handlers. "webview:action" goes
 * to the non-trusted listener and "webview:action:trusted" goes to the trusted one. Both listeners
 * share one tab view and one CompositeDisposable owned here. Every lifecycle callback except
 * onDestroy is empty. onDestroy removes both event handlers from the channel and then disposes the
 * shared subscriptions.
 */
package com.yandex.dalveto.androidapp.workspace.services.action;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.task.workspace.WorkspaceService;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.workspace.view.WebViewTabsServiceView;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import io.reactivex.disposables.CompositeDisposable;

public final class WebViewCustomActionService implements WorkspaceService {

    private static final String EVENT_ACTION = "webview:action";
    private static final String EVENT_TRUSTED_ACTION = "webview:action:trusted";

    public static final Companion Companion = new Companion();

    private final SandboxChannel sandboxChannel;

    /**
     * Owned by this service and passed to both listeners; disposing it in onDestroy cancels any
     * subscriptions either listener added.
     */
    private final CompositeDisposable subscriptions;

    public WebViewCustomActionService(
            Workspace workspace,
            SandboxChannel sandboxChannel,
            WebViewTabsServiceView webViewTabsServiceView
    ) {
        this.sandboxChannel = sandboxChannel;
        subscriptions = new CompositeDisposable();
        // Registration happens in the constructor, so building the service is enough for the
        // channel to start routing these events.
        this.sandboxChannel.onRequest(
                EVENT_ACTION,
                new NonTrustedActionListener(this.sandboxChannel, webViewTabsServiceView, subscriptions)
        );
        this.sandboxChannel.onRequest(
                EVENT_TRUSTED_ACTION,
                new TrustedActionListener(workspace, this.sandboxChannel, webViewTabsServiceView, subscriptions)
        );
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onDestroy() {
        // Removing the handlers first means that no further request for these events reaches a
        // listener after the shared composite is disposed.
        sandboxChannel.off(EVENT_ACTION);
        sandboxChannel.off(EVENT_TRUSTED_ACTION);
        subscriptions.dispose();
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
