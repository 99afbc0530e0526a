/*
 * Bridges the wifi-only submit dialog's result into a waiting Completable: invoking it subscribes
 * to the dialog and forwards completion or error to the emitter.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter

import java.util.concurrent.atomic.AtomicReference
import io.reactivex.CompletableEmitter
import io.reactivex.disposables.Disposable

internal class WifiOnlySubmitDialogAction(
    private val emitter: CompletableEmitter,
    private val proxy: TaskWorkspaceViewProxy.DialogsProxy,
    private val disposable: AtomicReference<Disposable>
): () -> Unit {

    override fun invoke() {
        // Once the downstream has disposed, the dialog is not shown at all.
        if (emitter.isDisposed) {
            return
        }

        val subscription = proxy.dialogs.showTaskSubmitWifiOnlyDialog()
            .subscribe({ emitter.onComplete() }, { emitter.onError(it) })

        // Publishes the subscription through the shared reference so its holder can dispose it.
        disposable.set(subscription)
    }

}
