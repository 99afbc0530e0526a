/*
 * Handles a one-way message that deletes the attachment named in its data. Nothing is sent back.
 * Failures, including an empty id, are wrapped as a DELETE_ATTACHMENT error and only reported. The
 * loading indicator covers the whole operation.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file;

import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.errors.EmptyAttachmentIdException;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.EventEmitter;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.FileServiceView;

import org.json.JSONObject;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import reporting.ErrorReporter;

/**
 * Handles the one-way "file:delete" message: deletes the attachment its data names, with the
 * loading indicator shown meanwhile.
 */
class FileDeleteMessageListener extends EventEmitter.MessageListener {
    private final FileServiceView view;
    private final FileServiceModel model;
    private final CompositeDisposable subscriptions;

    FileDeleteMessageListener(FileServiceView fileServiceView, FileServiceModel fileServiceModel, CompositeDisposable subscriptions) {
        this.view = fileServiceView;
        this.model = fileServiceModel;
        this.subscriptions = subscriptions;
    }

    @Override
    public void onMessage(JSONObject message) {
        final JSONObject data = message.optJSONObject("data");
        // Messages without a "data" object are ignored.
        if (data == null) {
            return;
        }
        // optString gives an empty string when the key is missing, so a missing id and an empty id
        // both fail with EmptyAttachmentIdException.
        final String attachmentId = data.optString("attachmentId");
        final Completable delete = attachmentId.isEmpty()
                ? Completable.error(new EmptyAttachmentIdException())
                : model.deleteAttachment(attachmentId);

        // doOnSubscribe shows the loading indicator on the thread that calls onMessage. doFinally
        // comes after observeOn, so the indicator is hidden on the main thread once the delete
        // ends.
        subscriptions.add(delete
                .onErrorResumeNext(BusinessLayerError.DELETE_ATTACHMENT.wrapCompletable())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.showInteractiveLoading())
                .doFinally(view::hideInteractiveLoading)
                .subscribe(Functions.EMPTY_ACTION, error -> ErrorReporter.report(error)));
    }
}
