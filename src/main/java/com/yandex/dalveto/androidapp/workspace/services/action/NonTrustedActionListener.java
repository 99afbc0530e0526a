/*
 * Handles the plain "webview:action" request by passing its channel, tab view and shared
 * subscriptions to ActionListener. It overrides nothing, so it adds no requester check, unlike the
 * trusted variant.
 */
package com.yandex.dalveto.androidapp.workspace.services.action;

import com.yandex.dalveto.androidapp.task.workspace.view.WebViewTabsServiceView;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import io.reactivex.disposables.CompositeDisposable;

public final class NonTrustedActionListener extends ActionListener {

    public NonTrustedActionListener(
            SandboxChannel sandboxChannel,
            WebViewTabsServiceView webViewTabsServiceView,
            CompositeDisposable subscriptions
    ) {
        super(sandboxChannel, webViewTabsServiceView, subscriptions);
    }
}
