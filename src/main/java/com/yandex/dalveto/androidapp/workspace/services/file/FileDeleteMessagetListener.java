/*
 * Handles an event-channel message asking to delete an attachment. It reads data.attachmentId and
 * asks the model to delete that attachment, routing failures through
 * InteractorError.DELETE_ATTACHMENT_FILE.wrapCompletable(). The chain is given the main-thread
 * scheduler plus callbacks that show and then hide the view's interactive loading indicator. The
 * resulting subscription goes into the CompositeDisposable the caller supplies, so the caller's
 * disposal of that container covers pending deletes.
 */
package com.yandex.dalveto.androidapp.workspace.services.file;

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.task.workspace.view.impl.FileServiceView;
import com.yandex.dalveto.androidapp.workspace.utils.EventEmitter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import org.json.JSONObject;

class FileDeleteMessagetListener extends EventEmitter.MessageListener {
    private final FileServiceView view;
    private final FileServiceModel model;
    private final CompositeDisposable subscriptions;

    FileDeleteMessagetListener(FileServiceView fileServiceView, FileServiceModel fileServiceModel, CompositeDisposable subscriptions) {
        this.view = fileServiceView;
        this.model = fileServiceModel;
        this.subscriptions = subscriptions;
    }

    @Override
    public void onMessage(JSONObject message) {
        JSONObject data = message.optJSONObject("data");
        // A message without a "data" object is dropped silently: no deletion, no loader.
        if (data == null) {
            return;
        }
        // A missing attachmentId is not rejected here; optString's default value is passed to the
        // model unchanged.
        String attachmentId = data.optString("attachmentId");

        // Errors from the delete are replaced through DELETE_ATTACHMENT_FILE.wrapCompletable()
        // before subscribing. Success runs Functions.EMPTY_ACTION, so the only visible effect is
        // the loader being shown and hidden.
        subscriptions.b(model.deleteAttachment(attachmentId)
                .onErrorResumeNext(InteractorError.DELETE_ATTACHMENT_FILE.wrapCompletable())
                .K(AndroidSchedulers.mainThread())
                .C(disposable -> view.showInteractiveLoading())
                .w(() -> view.hideInteractiveLoading())
                .subscribe(Functions.EMPTY_ACTION, q.a.a::c));
    }
}
