/*
 * Builds the offline-submit dialog Completable. On subscription it creates a shared
 * AtomicReference, registers a cancellable over it, and queues a ShowTaskSubmitOfflineDialogAction
 * on the commands consumer of the proxy's owner. Later the action fills the reference with the
 * dialog subscription, so disposal before or after the dialog opens always reaches the current
 * value.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.disposables.Disposables;

import java.util.concurrent.atomic.AtomicReference;

final class ShowTaskSubmitOfflineDialogSubscriber implements CompletableOnSubscribe {
    final /* synthetic */ TaskWorkspaceViewProxy.DialogsProxy this$0;

    ShowTaskSubmitOfflineDialogSubscriber(TaskWorkspaceViewProxy.DialogsProxy dialogsProxy) {
        this.this$0 = dialogsProxy;
    }

    @Override // io.reactivex.CompletableOnSubscribe
    public final void subscribe(CompletableEmitter completableEmitter) {
        // An emitter that is already disposed gets no cancellable, and nothing is queued.
        if (completableEmitter.isDisposed()) {
            return;
        }
        // The reference starts with the value from Disposables.a(). A cancel that comes before the
        // queued action runs disposes that value, not a dialog subscription.
        AtomicReference atomicReference = new AtomicReference(Disposables.a());
        // The cancellable is registered before queueing, so a disposal at any later moment goes
        // through the reference.
        completableEmitter.setCancellable(new ShowTaskSubmitOfflineDialogCancellable(atomicReference));
        // The dialog is shown later through the view command queue
        this.this$0.this$0.commands.accept(new ShowTaskSubmitOfflineDialogAction(this, completableEmitter, atomicReference));
    }
}
