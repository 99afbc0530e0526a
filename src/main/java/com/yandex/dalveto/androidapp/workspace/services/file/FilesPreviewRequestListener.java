/*
 * Answers sandbox channel requests for preview URLs. Each id in data.attachmentIds is mapped to
 * the model's preview URL in one JSON object. That object is built on the computation scheduler
 * and handed to respond or fail on the main thread.
 */
package com.yandex.dalveto.androidapp.workspace.services.file;

import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONObject;
import io.reactivex.schedulers.Schedulers;

class FilesPreviewRequestListener extends SandboxChannel.RequestListener {

    private final FileServiceModel model;

    /**
     * Owned outside this class; this listener only adds subscriptions to it.
     */
    private final CompositeDisposable subscriptions;

    FilesPreviewRequestListener(FileServiceModel model, CompositeDisposable subscriptions) {
        this.model = model;
        this.subscriptions = subscriptions;
    }

    @Override
    public void onRequest(final JSONObject request) {
        final Disposable subscription = Single.fromCallable(() -> getAttachmentIdsToPreviewUrls(request))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::respond, this::fail);
        // Adding to the shared CompositeDisposable lets its owner cancel pending answers by
        // disposing it.
        subscriptions.add(subscription);
    }

    private JSONObject getAttachmentIdsToPreviewUrls(JSONObject request) {
        final JSONUtils.ObjectBuilder builder = new JSONUtils.ObjectBuilder();
        final JSONObject data = request.optJSONObject("data");
        // A missing data object or attachmentIds array gives an empty JSON object, and a repeated
        // id just maps to the same URL again.
        if (data != null) {
            final JSONArray attachmentIds = data.optJSONArray("attachmentIds");
            if (attachmentIds != null) {
                for (int i = 0; i < attachmentIds.length(); i++) {
                    final String attachmentId = attachmentIds.optString(i);
                    builder.put(attachmentId, model.getImagePreviewUrl(attachmentId));
                }
            }
        }
        return builder.build();
    }
}
