/*
 * Holds the proxy and calls showErrorAttachmentInvalid on its toasts only when invoked, as a
 * zero-argument function object.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import kotlin.jvm.internal.Lambda
import functions.ZeroArgFunction

internal class ToastsProxyShowErrorAttachmentInvalid(private val proxy: TaskWorkspaceViewProxy.ToastsProxy)
    : Lambda<Unit>(0), ZeroArgFunction {

    override operator fun invoke() {
        proxy.toasts.showErrorAttachmentInvalid()
    }
}
