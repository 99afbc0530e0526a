/*
 * Connects web-view requests from the sandbox to the activity that serves them and sends back the
 * outcome. The constructor registers WebViewRequestListener for the "webview" event. When the
 * activity returns RESULT_OK, onActivityResult hands the parceled WebViewResponse to respond.
 * respond attaches each screenshot in turn through the file service, recording start, per-file and
 * finish states in the upload-state repository. It then replies on the channel with the serialized
 * log, navigations, events and attachments, or with an error, keeping submit disabled meanwhile;
 * onDestroy unregisters the event and disposes pending pipelines.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.resources.attachment.AttachmentUploaded;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadFinished;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStarted;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepository;
import com.yandex.dalveto.androidapp.resources.attachment.ProgressType;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceServiceDefaults;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.AttachmentRequestOptions;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.AttachmentResultData;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.FileServiceModel;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.logs.NavigationEvent;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.logs.WebViewEvent;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileSource;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileType;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.WebViewServiceView;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.utils.JsonUtilsKt;
import com.yandex.dalveto.androidapp.utils.UtcDateFormat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import filestore.LocalFileStore;

public class WebViewService implements WorkspaceService {
    /**
     * The listener passes this code when starting the web view activity and onActivityResult
     * checks it, so both ends must use this same constant.
     */
    public static final int REQUEST_CODE_WEBVIEW = 4892;
    /**
     * Event name used both to register the listener and to unregister it in onDestroy.
     */
    private static final String EVENT_WEBVIEW = "webview";

    /**
     * Holds the pipelines started by respond; clearing it in onDestroy disposes any still
     * attaching, and those send no reply to the sandbox.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    private final WebViewServiceView view;
    private final SandboxChannel sandboxChannel;
    private final FileServiceModel fileServiceModel;
    private final LocalFileStore fileStore;
    private final AttachmentsUploadStateRepository uploadStateRepository;

    public WebViewService(
            WebViewServiceView view,
            Workspace workspace,
            SandboxChannel sandboxChannel,
            FileServiceModel fileServiceModel,
            LocalFileStore fileStore,
            AttachmentsUploadStateRepository uploadStateRepository,
            CommonTaskDerivedDataResolver commonTaskDerivedDataResolver
    ) {
        this.view = view;
        this.sandboxChannel = sandboxChannel;
        this.fileServiceModel = fileServiceModel;
        this.fileStore = fileStore;
        this.uploadStateRepository = uploadStateRepository;
        // Registration happens at construction, so requests are handled from here until onDestroy;
        // only the listener keeps workspace and resolver.
        sandboxChannel.onRequest(EVENT_WEBVIEW, new WebViewRequestListener(view, workspace, commonTaskDerivedDataResolver));
    }

    private Single<List<ScreenshotAttachment>> attachScreenshots(final WebViewResponse response) {
        // Single.just evaluates buildAttachmentOptions on the calling thread, and from observeOn
        // onwards the state saves and file preparation run on the io scheduler. doFinally records
        // the finished state after success, error or disposal alike.
        return Single.just(buildAttachmentOptions(response.getRequest()))
                .observeOn(Schedulers.io())
                .doOnSuccess(opts -> saveAttachStartedState(response))
                .flatMapObservable(opts -> attachScreenshots(response, opts))
                .toList()
                .doFinally(() -> saveAttachFinishedState(response));
    }

    private AttachmentRequestOptions buildAttachmentOptions(WebViewRequest request) {
        // One options object is built per response and shared by every screenshot: image type,
        // compression on, and the request's screenshotsField, possibly blank, as the target field.
        final JSONObject json = JSONUtils.object()
                .put("field", request.getScreenshotsField())
                .put("type", FileType.IMAGE.name())
                .put("compress", true)
                .put("requiredCoordinates", false) // screenshot doesn't have coordinates
                .build();
        return AttachmentRequestOptions.fromJson(json, request.getAssignmentId(), request.isMapTask());
    }

    private void respond(final WebViewResponse response) {
        // doOnSubscribe disables submit on the subscribing thread before attaching begins; the
        // second observeOn brings the result back to the main thread for the reply.
        final Single<List<ScreenshotAttachment>> attachments = attachScreenshots(response)
                .doOnSubscribe(d -> view.disableSubmit())
                .observeOn(AndroidSchedulers.mainThread());

        // doFinally sits after the switch to the main thread, so enableSubmit runs there after the
        // reply, and also when the subscription is disposed.
        subscriptions.add(attachments.doFinally(() -> view.enableSubmit())
                .subscribe(
                attachedScreenshots -> sandboxChannel.respond(
                        response.getRequest().getWsdkRequestId(),
                        serializeResponse(response, attachedScreenshots),
                        true
                ),
                error -> sandboxChannel.respond(
                        response.getRequest().getWsdkRequestId(),
                        serializeError(error),
                        false
                )
        ));
    }

    private void saveAttachFinishedState(WebViewResponse response) {
        uploadStateRepository.save(new AttachmentsUploadFinished(ProgressType.ATTACH, response.getRequest().getAssignmentId()));
    }

    private void saveAttachStartedState(WebViewResponse response) {
        // All screenshot URIs are saved up front as strings, before the first file is prepared;
        // each later AttachmentUploaded names one of them in the same toString form.
        uploadStateRepository.save(new AttachmentsUploadStarted(
                ProgressType.ATTACH,
                response.getRequest().getAssignmentId(),
                CollectionsKt.map(response.getScreenshots(), Uri::toString)
        ));
    }

    private void saveFileAttachedState(WebViewResponse response, Uri screenshot) {
        uploadStateRepository.save(new AttachmentUploaded(
                ProgressType.ATTACH,
                response.getRequest().getAssignmentId(),
                screenshot.toString()
        ));
    }

    private JSONObject serializeError(Throwable error) {
        return JSONUtils.object().put("error", error.getMessage()).build();
    }

    private JSONObject serializeNavigationEventData(NavigationEvent.Data data) {
        // Locale.ENGLISH keeps lower-casing of the enum name independent of the device locale,
        // whose rules could otherwise change letters such as I.
        return JSONUtils.object()
                .put("fromURL", data.getFromUrl())
                .put("toURL", data.getToUrl())
                .put("actionType", data.getEvent().name().toLowerCase(Locale.ENGLISH))
                .put("requestMethod", data.getRequestMethod())
                .put("dateTime", UtcDateFormat.fromTimestamp(data.getTimestamp()))
                .build();
    }

    private JSONObject serializeResponse(WebViewResponse response, List<ScreenshotAttachment> attachedScreenshots) {
        // requestId carries the template id from the request data, not the channel message id that
        // addresses the reply.
        return JSONUtils.object()
                .put("requestId", response.getRequest().getTemplateRequestId())
                .put("log", serializeWebViewLog(response.getLog()))
                .put("navigations", serializeWebViewNavigations(response.getNavigations()))
                .put("events", serializeWebViewEvents(response.getEvents(), attachedScreenshots))
                .put("screenshots", serializeWebViewScreenshots(attachedScreenshots))
                .build();
    }

    private JSONObject serializeWebViewEventData(WebViewEvent.Data event, Map<String, ScreenshotAttachment> attachmentsMap) {
        // getValue throws when the URI has no entry in the map, so every screenshot an event
        // references must be among the attached ones; events without a screenshot carry a null id.
        final String attachmentId = event.getScreenshotUri() != null
                ? MapsKt.getValue(
                        attachmentsMap,
                        event.getScreenshotUri()
                ).attachmentData.getId()
                : null;
        return JSONUtils.object()
                .put("event", event.getEvent().name().toLowerCase(Locale.ENGLISH))
                .put("dateTime", UtcDateFormat.fromTimestamp(event.getTimestamp()))
                .put("url", event.getUrl())
                .put("id", attachmentId)
                .build();
    }

    private JSONArray serializeWebViewEvents(final List<WebViewEvent.Data> events, final List<ScreenshotAttachment> attachments) {
        // Keys are URI strings, the same form looked up in serializeWebViewEventData; associateBy
        // keeps the last attachment when two share a URI.
        final Map<String, ScreenshotAttachment> attachmentsMap = CollectionsKt.associateBy(attachments, attachment -> attachment.uri.toString());
        return CollectionsKt.fold(
                events, JSONUtils.array(),
                (eventsArrayBuilder, eventData) -> eventsArrayBuilder.put(serializeWebViewEventData(eventData, attachmentsMap))
        ).build();
    }

    private JSONArray serializeWebViewLog(final List<String> consoleLog) {
        return JsonUtilsKt.toJsonArray(consoleLog);
    }

    private JSONArray serializeWebViewNavigations(List<NavigationEvent.Data> navigations) {
        return CollectionsKt.fold(
                navigations, JSONUtils.array(),
                (navigationsArrayBuilder, navigationData) -> navigationsArrayBuilder.put(serializeNavigationEventData(navigationData))
        ).build();
    }

    private JSONArray serializeWebViewScreenshots(List<ScreenshotAttachment> attachments) {
        // Order follows response.getScreenshots(), since concatMapSingle and toList keep it.
        return CollectionsKt.fold(
                attachments, JSONUtils.array(),
                (screenshotsArrayBuilder, attachment) -> screenshotsArrayBuilder.put(attachment.attachmentData.toJson())
        ).build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled results are ignored, and then the sandbox request gets
        // no reply.
        if (requestCode == REQUEST_CODE_WEBVIEW && resultCode == Activity.RESULT_OK) {
            final WebViewResponse response = data.getParcelableExtra("workspace:response");
            respond(response);
        }
    }

    @Override
    public void onAssignmentStart(AssignmentData assignmentData) {
        WorkspaceServiceDefaults.onAssignmentStart(this, assignmentData);
    }

    @Override
    public void onDestroy() {
        sandboxChannel.off(EVENT_WEBVIEW);
        // clear disposes running pipelines but, unlike dispose, leaves the container usable.
        subscriptions.clear();
    }

    /**
     * This hook and the ones below do nothing, so attach pipelines keep running across pause and
     * stop until onDestroy.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    private Observable<ScreenshotAttachment> attachScreenshots(final WebViewResponse response, final AttachmentRequestOptions options) {
        // concatMapSingle prepares screenshots one at a time in list order. Example: with
        // screenshots A, B, C where B fails, A is already recorded as uploaded and its local file
        // removed, C is never attempted, and the error ends the pipeline.
        return Observable.fromIterable(response.getScreenshots())
                .concatMapSingle(screenshot -> {
                    return fileServiceModel
                            .prepareAttachment(screenshot, FileSource.FILE_MANAGER, options)
                            .doOnSuccess(attachmentData -> {
                                saveFileAttachedState(response, screenshot);
                                // The local file is removed only after its attachment is prepared,
                                // so a failed preparation leaves that file in the store.
                                fileStore.remove(screenshot);
                            })
                            .map(attachmentData -> new ScreenshotAttachment(screenshot, attachmentData));
                });
    }

    /**
     * Pairs a screenshot's local URI with its prepared result, so events that refer to screenshots
     * by URI can get attachment ids.
     */
    private static class ScreenshotAttachment {
        final Uri uri;
        final AttachmentResultData attachmentData;

        ScreenshotAttachment(Uri uri, AttachmentResultData attachmentData) {
            this.uri = uri;
            this.attachmentData = attachmentData;
        }
    }
}
