/*
 * Keeps the base listener's request handling unchanged under its own type, registered for the
 * plain webview:action event, and adds no requester check of its own.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.action

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebViewTabsServiceView

import io.reactivex.disposables.CompositeDisposable

internal class NonTrustedActionListener(
    sandboxChannel: SandboxChannel,
    webViewTabsServiceView: WebViewTabsServiceView,
    subscriptions: CompositeDisposable
) : ActionListener(sandboxChannel, webViewTabsServiceView, subscriptions)
