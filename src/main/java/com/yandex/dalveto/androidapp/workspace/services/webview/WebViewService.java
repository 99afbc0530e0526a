/*
 * Connects the sandbox "webview" channel to the web view screen and returns its results. The
 * constructor registers a listener that opens the activity. onActivityResult reads the
 * WebViewResponse parcel and uploads its screenshots one by one through FileServiceModel on the io
 * scheduler, recording started, per-file and finished states in the upload state repository. It
 * then answers the original request on the main thread with a JSON body of log, navigations,
 * events and screenshots, or with an error message. Submit stays disabled while this runs, and
 * onDestroy unregisters the listener and drops pending work.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.core.utils.DeviceOrientationService;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentUploaded;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadFinished;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStarted;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepository;
import com.yandex.dalveto.androidapp.resources.attachment.ProgressType;
import com.yandex.dalveto.androidapp.task.workspace.WorkspaceService;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.workspace.view.impl.WebViewServiceView;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.utils.JsonUtilsKt;
import com.yandex.dalveto.androidapp.utils.UtcDateFormat;
import com.yandex.dalveto.androidapp.workspace.services.file.AttachmentRequestOptions;
import com.yandex.dalveto.androidapp.workspace.services.file.AttachmentResultData;
import com.yandex.dalveto.androidapp.workspace.services.file.FileServiceModel;
import com.yandex.dalveto.androidapp.workspace.services.webview.logs.NavigationEvent;
import com.yandex.dalveto.androidapp.workspace.services.webview.logs.WebViewEvent;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.workspace.utils.file.FileSource;

import storage.FileStore;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebViewService implements WorkspaceService {
    /**
     * The same name is used to register the request listener and, in onDestroy, to unregister it.
     */
    private static final String EVENT_WEBVIEW = "webview";

    /**
     * WebViewRequestListener launches with this code, so onActivityResult can tell web view
     * results apart from results for other launches.
     */
    public static final int REQUEST_CODE_WEBVIEW = 4892;

    private final WebViewServiceView view;
    private final SandboxChannel sandboxChannel;
    private final FileServiceModel fileServiceModel;
    private final FileStore fileStore;
    private final AttachmentsUploadStateRepository uploadStateRepository;
    /**
     * Holds the in-flight attach-and-respond chains that respond adds, so onDestroy can release
     * them.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public WebViewService(
            WebViewServiceView view,
            Workspace workspace,
            SandboxChannel sandboxChannel,
            FileServiceModel fileServiceModel,
            FileStore fileStore,
            AttachmentsUploadStateRepository uploadStateRepository,
            DeviceOrientationService deviceOrientationService
    ) {
        this.view = view;
        this.sandboxChannel = sandboxChannel;
        this.fileServiceModel = fileServiceModel;
        this.fileStore = fileStore;
        this.uploadStateRepository = uploadStateRepository;

        // The listener stays registered until onDestroy calls off with the same event name.
        sandboxChannel.onRequest(EVENT_WEBVIEW, new WebViewRequestListener(view, workspace, deviceOrientationService));
    }


    /**
     * Options are built once, when this method is called. The chain then moves to the io scheduler
     * before saving the started state, so storage writes and uploads run off the caller's thread.
     * Attachments are collected into one list, and the finished state is saved after success,
     * after error or on disposal.
     */
    private Single<List<ScreenshotAttachment>> attachScreenshots(final WebViewResponse response) {
        return Single.just(buildAttachmentOptions(response.getRequest()))
                .observeOn(Schedulers.io())
                .doOnSuccess(requestOptions -> saveAttachStartedState(response))
                .flatMapObservable(requestOptions -> attachScreenshots(response, requestOptions))
                .toList()
                .doFinally(() -> saveAttachFinishedState(response));
    }

    /**
     * Every screenshot of one response shares these options: compressed image type, no
     * coordinates, bound to the request's assignment and to the screenshotsField the template
     * supplied.
     */
    private AttachmentRequestOptions buildAttachmentOptions(WebViewRequest request) {
        JSONObject resultData = JSONUtils.object()
                .put("assignmentId", request.getAssignmentId())
                .put("field", request.getScreenshotsField())
                .put("type", "IMAGE")
                .put("compress", Boolean.TRUE)
                .put("requiredCoordinates", Boolean.FALSE)
                .build();

        return new AttachmentRequestOptions(resultData);
    }

    /**
     * Submit is disabled on subscribe. observeOn comes before doFinally, so enableSubmit and the
     * reply both run on the main thread, and enableSubmit runs after the reply is sent. Success
     * sends the serialized response with true. Any upload error sends only the error message with
     * false.
     */
    private void respond(WebViewResponse response) {
        subscriptions.b(attachScreenshots(response)
                .doOnSubscribe(disposable -> view.disableSubmit())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::enableSubmit)
                .subscribe(attachments -> sandboxChannel.respond(
                        response.getRequest().getWsdkRequestId(),
                        serializeResponse(response, attachments),
                        true
                ), error -> sandboxChannel.respond(
                        response.getRequest().getWsdkRequestId(),
                        serializeError(error),
                        false)
                )
        );
    }

    /**
     * Called from doFinally in attachScreenshots, so this runs after success, after failure and on
     * disposal alike.
     */
    private void saveAttachFinishedState(WebViewResponse response) {
        AttachmentsUploadFinished state = new AttachmentsUploadFinished(
                ProgressType.ATTACH,
                response.getRequest().getAssignmentId()
        );
        uploadStateRepository.save(state);
    }

    /**
     * Saved from doOnSuccess on the io scheduler, before the first screenshot upload starts.
     */
    private void saveAttachStartedState(WebViewResponse response) {
        AttachmentsUploadStarted state = new AttachmentsUploadStarted(
                ProgressType.ATTACH,
                response.getRequest().getAssignmentId(),
                CollectionsKt.j0(response.getScreenshots(), Uri::toString)
        );
        uploadStateRepository.save(state);
    }

    /**
     * Saved once for each screenshot, right after its upload succeeds and before its local file is
     * deleted.
     */
    private void saveFileAttachedState(WebViewResponse response, Uri uri) {
        AttachmentUploaded state = new AttachmentUploaded(
                ProgressType.ATTACH,
                response.getRequest().getAssignmentId(),
                uri.toString()
        );
        uploadStateRepository.save(state);
    }


    /**
     * The reply carries only the throwable's message, not its type or stack trace.
     */
    private JSONObject serializeError(Throwable throwable) {
        return JSONUtils.object()
                .put("error", throwable.getMessage())
                .build();
    }

    /**
     * Enum names are lower-cased with Locale.ENGLISH so the output does not depend on the device
     * locale. A Turkish locale, for example, would map "I" to a dotless i.
     */
    private JSONObject serializeNavigationEventData(NavigationEvent.Data data) {
        return JSONUtils.object()
                .put("fromURL", data.getFromUrl())
                .put("toURL", data.getToUrl())
                .put("actionType", data.getEvent().name().toLowerCase(Locale.ENGLISH))
                .put("requestMethod", data.getRequestMethod())
                .put("dateTime", UtcDateFormat.fromTimestamp(data.getTimestamp()))
                .build();
    }

    /**
     * requestId is the template's data.id, not the channel request id that respond uses to address
     * the reply.
     */
    private JSONObject serializeResponse(WebViewResponse response, List<ScreenshotAttachment> attachments) {
        return JSONUtils.object()
                .put("requestId", response.getRequest().getTemplateRequestId())
                .put("log", serializeWebViewLog(response.getLog()))
                .put("navigations", serializeWebViewNavigations(response.getNavigations()))
                .put("events", serializeWebViewEvents(response.getEvents(), attachments))
                .put("screenshots", serializeWebViewScreenshots(attachments))
                .build();
    }

    /**
     * An event with a screenshot URI gets the attachment id of the upload made from that URI,
     * looked up by URI. An event without a URI gets a null id.
     */
    private JSONObject serializeWebViewEventData(WebViewEvent.Data data, Map<String, ScreenshotAttachment> attachments) {
        String screenshotId = null;

        if (data.getScreenshotUri() != null) {
            screenshotId = MapsKt.h(attachments, data.getScreenshotUri()).attachmentData.getId();
        }

        return JSONUtils.object()
                .put("event", data.getEvent().name().toLowerCase(Locale.ENGLISH))
                .put("dateTime", UtcDateFormat.fromTimestamp(data.getTimestamp()))
                .put("url", data.getUrl())
                .put("id", screenshotId)
                .build();
    }

    private JSONArray serializeWebViewEvents(List<WebViewEvent.Data> events, List<ScreenshotAttachment> attachments) {
        // Keys attachments by uri.toString(), which is the key the per-event lookup uses.
        final Map<String, ScreenshotAttachment> attachmentMap = CollectionsKt.K(attachments, x -> x.uri.toString());

        return ((JSONUtils.ArrayBuilder) CollectionsKt.Z(events, JSONUtils.array(), (builder, event) -> builder.put(serializeWebViewEventData(event, attachmentMap)))).build();
    }

    private JSONArray serializeWebViewLog(List<String> data) {
        return JsonUtilsKt.toJsonArray(data);
    }

    private JSONArray serializeWebViewNavigations(List<NavigationEvent.Data> navigations) {
        return ((JSONUtils.ArrayBuilder) CollectionsKt.Z(navigations, JSONUtils.array(), (builder, navigation) -> builder.put(serializeNavigationEventData(navigation))))
                .build();
    }

    /**
     * Each attachment contributes the JSON of its AttachmentResultData.
     */
    private JSONArray serializeWebViewScreenshots(List<ScreenshotAttachment> attachments) {
        return ((JSONUtils.ArrayBuilder) CollectionsKt.Z(attachments, JSONUtils.array(), (builder, attachment) -> builder.put(attachment.attachmentData.toJson()))).build();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results for any other request code belong to other launches and are left alone.
        if (requestCode != REQUEST_CODE_WEBVIEW) {
            return;
        }

        // A cancelled or non-OK result sends no reply to the sandbox channel.
        if (resultCode == Activity.RESULT_OK) {
            WebViewResponse response = intent.getParcelableExtra("workspace:response");

            respond(response);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before releasing pending chains, so no new request can open the activity
        // during teardown.
        sandboxChannel.off(EVENT_WEBVIEW);
        subscriptions.e();
    }

    /**
     * The service keeps no screen state, so these lifecycle callbacks are empty.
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

    /**
     * Pairs a local screenshot URI with the attachment made from it, so events can be matched to
     * uploads by URI.
     */
    private static class ScreenshotAttachment {
        final Uri uri;
        final AttachmentResultData attachmentData;

        ScreenshotAttachment(Uri uri, AttachmentResultData attachmentData) {
            this.uri = uri;
            this.attachmentData = attachmentData;
        }
    }

    /**
     * concatMapSingle uploads screenshots one at a time, in list order. The first failure ends the
     * stream, and any screenshots after it are not uploaded. An empty screenshot list completes at
     * once with no attachments.
     */
    private Observable<ScreenshotAttachment> attachScreenshots(WebViewResponse response, final AttachmentRequestOptions options) {
        return Observable.fromIterable(response.getScreenshots())
                .concatMapSingle(uri -> fileServiceModel.prepareAttachment(uri, FileSource.FILE_MANAGER, options)
                        .doOnSuccess(attachment -> {
                            // The local file is deleted only after its upload succeeds, so a
                            // failed upload leaves the file on disk.
                            saveFileAttachedState(response, uri);
                            fileStore.delete(uri);
                        })
                        .map(zipped -> new ScreenshotAttachment(uri, zipped)));
    }
}
