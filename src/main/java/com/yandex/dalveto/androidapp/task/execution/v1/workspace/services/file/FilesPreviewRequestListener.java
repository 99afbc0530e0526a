/*
 * Answers sandbox requests by mapping each id in data.attachmentIds to the model's image preview
 * URL, then responding with that id-to-URL object. The lookup runs on the io scheduler, and the
 * answer or failure is sent on the main thread.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import mainthread.MainThreadSchedulers;

import io.reactivex.disposables.CompositeDisposable;

class FilesPreviewRequestListener extends SandboxChannel.RequestListener {
    private final FileServiceModel model;
    private final CompositeDisposable subscriptions;

    FilesPreviewRequestListener(FileServiceModel model, CompositeDisposable subscriptions) {
        this.model = model;
        this.subscriptions = subscriptions;
    }

    private JSONObject getAttachmentIdsToPreviewUrls(JSONObject request) {
        JSONUtils.ObjectBuilder idToPreview = new JSONUtils.ObjectBuilder();
        JSONObject data = request.optJSONObject("data");
        // A missing data object or attachmentIds array yields an empty object, not an error.
        if (data != null) {
            JSONArray attachmentIds = data.optJSONArray("attachmentIds");
            if (attachmentIds != null) {
                for (int i = 0; i < attachmentIds.length(); i++) {
                    String id = attachmentIds.optString(i);
                    idToPreview.put(id, model.getImagePreviewUrl(id));
                }
            }
        }
        return idToPreview.build();
    }

    @Override
    public void onRequest(JSONObject request) {
        // Added to the service's shared CompositeDisposable, so a lookup still running at
        // onDestroy is cancelled and never responds.
        subscriptions.add(
                Single.fromCallable(() -> getAttachmentIdsToPreviewUrls(request))
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(this::respond, this::fail)
        );
    }
}
