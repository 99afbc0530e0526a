/*
 * Serves the sandbox's "file" and "pending:file" requests. A request starts an AttachmentRequest:
 * after an optional media-location permission, the user picks a file source, and a FileResponse
 * later arrives through the request's subject. Each returned Uri is prepared by the model,
 * progress is stored in AttachmentsUploadStateRepository, and a JSON of results plus request
 * options is sent back. The current AttachmentRequest is shared state. Activity and recorder
 * results go to it, it is saved and restored with instance state so "pending:file" can resume it,
 * and it is cleared when a chain ends. While a source is being handled, submit is disabled and new
 * "file" requests are refused.
 */
package com.yandex.dalveto.androidapp.workspace.services.file;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.core.utils.DeviceOrientationService;
import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.localization.ValuesLocalizator;
import com.yandex.dalveto.androidapp.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.plugins.EnvironmentPlugins;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentUploaded;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadFinished;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStarted;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepository;
import com.yandex.dalveto.androidapp.resources.attachment.ProgressType;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.workspace.view.impl.FileServiceView;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.utils.Optional;
import com.yandex.dalveto.androidapp.utils.task.AnalyticTaskUtils;
import com.yandex.dalveto.androidapp.workspace.services.file.errors.FileServiceFlowException;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.workspace.utils.file.FileRequester;
import com.yandex.dalveto.androidapp.workspace.utils.file.FileSource;

import j.b.l0;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Maybe;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FileRequestProcessor {

    /**
     * Bundle key under which lastSource is saved in onSaveInstanceState and read back in the
     * constructor.
     */
    private static final String LAST_SOURCE_KEY = "last-source-key";

    private final FileServiceView view;

    private final FileServiceModel model;

    private final PermissionsRequester permissionsRequester;

    private final DeviceOrientationService deviceOrientationService;

    private final AttachmentsUploadStateRepository attachmentsUploadStateRepository;

    /**
     * The request whose results are awaited. Each "file" request replaces it, and doFinally of
     * either chain clears it. onActivityResult, onRecorderResult and onSaveInstanceState read it
     * and ignore a null value.
     */
    private AttachmentRequest attachmentRequest;

    private final ValuesLocalizator localizator;

    // источник последнего выбора файла для аналитики вложений
    private volatile String lastSource;

    /**
     * Set false when a file source is picked. It turns true again when a chain ends or is
     * disposed, or at once for foreground sources. Only the "file" listener checks it.
     */
    private boolean allowFileInteractions = true;

    public FileRequestProcessor(
            final FileServiceView view,
            final FileServiceModel model,
            final PermissionsRequester permissionsRequester,
            final DeviceOrientationService deviceOrientationService,
            final CompositeDisposable subscriptions,
            final Bundle savedInstanceState,
            final FileRequester fileRequester,
            final Workspace workspace,
            final SandboxChannel.ListenersBundle listenersBundle,
            final AttachmentsUploadStateRepository attachmentsUploadStateRepository,
            final ValuesLocalizator localizator) {

        this.view = view;
        this.model = model;
        this.permissionsRequester = permissionsRequester;

        this.deviceOrientationService = deviceOrientationService;
        // Rebuilding the request from the saved bundle lets a later "pending:file" continue a flow
        // begun before the state was saved.
        this.attachmentRequest = AttachmentRequest.restore(savedInstanceState, fileRequester);
        this.attachmentsUploadStateRepository = attachmentsUploadStateRepository;
        this.localizator = localizator;
        if (savedInstanceState != null) {
            lastSource = savedInstanceState.getString(LAST_SOURCE_KEY);
        }

        listenersBundle.onRequest("file", new SandboxChannel.RequestListener() {
            @Override
            public void onRequest(
                    final JSONObject data) {
                q.a.a.a("Request file: %s", data);

                // A second "file" request while one is in progress gets a view message and no
                // response.
                if (!allowFileInteractions) {
                    view.showFileInteractionDisabled();

                    return;
                }

                final AttachmentRequestOptions requestOptions;
                try {
                    // Options come from the nested "data" object. If it is missing or malformed,
                    // the error is wrapped as FILE_REQUEST_PROCESSOR_JSON_ERROR and the request
                    // returns without calling respond or fail.
                    requestOptions = new AttachmentRequestOptions(data.getJSONObject("data"));
                    // The current assignment id is stored on the options so the upload-state
                    // events in processAttachmentResponse are keyed by it.
                    requestOptions.setAssignmentId(workspace.getCurrentAssignment().getId());

                } catch (final JSONException ex) {
                    h.g.a.b.b.a.e(new DalvetoAppException(InteractorError.FILE_REQUEST_PROCESSOR_JSON_ERROR,
                            ErrorCategory.JSON_ERROR, ex));

                    return;
                }

                // Assigned to both the field and a local. The field routes activity results to
                // this request; the local keeps this chain bound to it even if the field later
                // changes.
                final AttachmentRequest request = attachmentRequest = new AttachmentRequest(requestOptions, fileRequester);
                Disposable subscription = requestAccessMediaLocationPermissionIfNeeded(request)
                        .i(Maybe.k(request::newRequest))
                        .E(j.b.m0.b.a.a())
                        .p(fileSource -> {
                            // Picking a source locks further file requests and submit. Its track
                            // value is kept for the analytics report in trackTaskAttachments.
                            disableFileInteractions();
                            lastSource = fileSource.getTrackValue();
                        })
                        .p(processSelectedFileSource())
                        .E(j.b.x0.a.c())
                        .t(__ -> request.getSubject())
                        .V(new FileResponse(null, Collections.emptyList()))
                        .doOnSuccess(fileResponse -> trackTaskAttachments(fileResponse.getUris().size(), requestOptions, workspace))
                        .compose(processAttachmentResponse(requestOptions))
                        .doOnSuccess(res -> q.a.a.a("file-service:file success: %s", res.toString()))
                        .doOnError(e -> {
                            q.a.a.b(e, "file-service:file error: %s", e.getMessage());
                            trackTaskAttachments(0, requestOptions, workspace);
                        })
                        .observeOn(j.b.m0.b.a.a())
                        .doFinally(() -> attachmentRequest = null)
                        .doOnDispose(FileRequestProcessor.this::enableFileInteractions)
                        .subscribe(
                                (JSONObject res) -> {
                                    respond(res);
                                    FileRequestProcessor.this.enableFileInteractions();
                                },
                                e -> {
                                    // Errors go through fileServiceErrorConsumer with fail as the
                                    // fallback; then interactions are unlocked.
                                    fileServiceErrorConsumer(this::fail).accept(e);
                                    FileRequestProcessor.this.enableFileInteractions();
                                }
                        );

                // Kept in the shared CompositeDisposable so the chain is cut off when the owner
                // disposes it.
                subscriptions.add(subscription);
            }
        });

        // Resumes the existing attachmentRequest instead of starting one. It waits on that
        // request's subject and processes with the request's own options. The options parsed from
        // data.request serve only for the analytics type.
        listenersBundle.onRequest("pending:file", new SandboxChannel.RequestListener() {
            @Override
            public void onRequest(final JSONObject data) {

                // Any missing level (null data, no "data" object or no "request" object) yields
                // null options. trackTaskAttachments accepts these by reporting a null type.
                final AttachmentRequestOptions requestOptions = Optional.ofNullable(data).map(j -> j.optJSONObject("data"))
                        .map(j -> j.optJSONObject("request")).map(AttachmentRequestOptions::new).orNull();

                q.a.a.a("Request pending-file: %s", data);

                // May be a request restored from the saved bundle in the constructor, or one left
                // by a "file" chain that has not finished.
                final AttachmentRequest request = attachmentRequest;

                if (request != null) {
                    Disposable subscription = requestAccessMediaLocationPermissionIfNeeded(request)
                            .i(request.getSubject())
                            .E(j.b.m0.b.a.a())
                            .p(__ -> disableFileInteractions())
                            .E(j.b.x0.a.c())
                            .V(new FileResponse(null, Collections.emptyList()))
                            .doOnSuccess(fileResponse -> trackTaskAttachments(fileResponse.getUris().size(), requestOptions, workspace))
                            .compose(processAttachmentResponse(request.getOptions()))
                            .doOnSuccess(res -> q.a.a.a("file-service:pending:file success: %s", res.toString()))
                            .doOnError(e -> {
                                q.a.a.b(e, "file-service:pending:file error: %s", e.getMessage());
                                trackTaskAttachments(0, requestOptions, workspace);
                            })
                            .observeOn(j.b.m0.b.a.a())
                            .doFinally(() -> attachmentRequest = null)
                            .doOnDispose(FileRequestProcessor.this::enableFileInteractions)
                            .subscribe(
                                    (JSONObject res) -> {
                                        respond(res);
                                        FileRequestProcessor.this.enableFileInteractions();
                                    },
                                    e -> {
                                        fileServiceErrorConsumer(this::fail).accept(e);
                                        FileRequestProcessor.this.enableFileInteractions();
                                    }
                            );
                    subscriptions.add(subscription);
                } else {
                    // Without a request to resume, the sandbox gets a failure instead of a
                    // response.
                    fail(new Exception("restored-request is null"));
                }
            }
        });
    }

    /**
     * Builds {"response": [results], "request": options}, the payload passed to respond.
     */
    private JSONObject convertToJson(final AttachmentRequestOptions requestOptions,
                                     final List<AttachmentResultData> responseData) {

        return new JSONUtils.ObjectBuilder()
                .put("response", AttachmentResultData.toJsonArray(responseData))
                .put("request", requestOptions).build();
    }

    /**
     * The view's submit state and the flag are only changed together here and in
     * enableFileInteractions, so the two stay in step.
     */
    private void disableFileInteractions() {
        view.disableSubmit();
        allowFileInteractions = false;
    }

    private void enableFileInteractions() {
        view.enableSubmit();
        allowFileInteractions = true;
    }

    /**
     * The first callback receives exceptions that carry a flow code and maps each code to a view
     * message. NO_ONE_FILE_SELECTED and UNKNOWN_SOURCE_ERROR are silent. EMPTY_RECORDER_RESULT and
     * unlisted codes are wrapped in InteractorError values instead of being shown.
     */
    private Consumer<Throwable> fileServiceErrorConsumer(final Consumer<Throwable> onError) {
        return FileServiceFlowException.fileServiceErrorConsumer(e -> {
                    switch (e.getFileServiceFlowCode()) {
                        case COORDINATES_REQUEST_CLOSED:
                        case IMAGE_WITHOUT_COORDS:
                            view.showFileWithoutCoordinatesError();
                            break;
                        case NO_PERMISSIONS:
                            view.showNeedPermissionsError();
                            break;
                        case EMPTY_RECORDER_RESULT:
                            h.g.a.b.b.a.e(InteractorError.EMPTY_RECORDER_RESULT.wrap(e));
                            break;
                        case FILE_MANAGER_OPEN_ERROR:
                            view.showFileSourceFileManagerError();
                            break;
                        case GALLERY_OPEN_ERROR:
                            view.showFileSourceGalleryError();
                            break;
                        case CAMERA_OPEN_ERROR:
                            view.showFileSourceCameraError();
                            break;
                        case RECORDER_OPEN_ERROR:
                            view.showFileSourceRecorderError();
                            break;
                        case FILE_NOT_EXIST_ERROR:
                            view.showFileNotExistError();
                            break;
                        case NO_ONE_FILE_SELECTED:
                        case UNKNOWN_SOURCE_ERROR:
                            break;
                        default:
                            h.g.a.b.b.a.e(InteractorError.UNSUPPORTED_ERROR.wrap(e));
                    }
                },
                e -> {
                    view.showFileSubmitError();
                    h.g.a.b.b.a.e(new DalvetoAppException(InteractorError.FILE_REQUEST_PROCESSOR_SUBMIT_ERROR,
                            ErrorCategory.FILE_REQUEST_PROCESSOR_SUBMIT_ERROR, e));
                },
                onError);
    }

    /**
     * Turns a FileResponse into the response JSON. An AttachmentsUploadStarted event lists every
     * uri. Each uri is prepared by the model with the response's file source and the request
     * options, and each success records an AttachmentUploaded event. The results are collected
     * into one list.
     */
    private l0<FileResponse, JSONObject> processAttachmentResponse(final AttachmentRequestOptions requestOptions) {
        final String assignmentId = requestOptions.getAssignmentId();
        return e -> e
                .doOnSuccess(response -> {
                    q.a.a.a("uris: %s", response.getUris());
                    attachmentsUploadStateRepository.save(new AttachmentsUploadStarted(ProgressType.ATTACH,
                            assignmentId, CollectionUtils.map(response.getUris(), Uri::toString)));
                })
                .flatMapObservable(fileResponse -> j.b.a1.b.c(
                        Observable.fromIterable(fileResponse.getUris()),
                        EnvironmentPlugins.maxConcurrency(),

                        uri -> model.prepareAttachment(uri, fileResponse.getFileSource(), requestOptions)
                                .doOnSuccess(attachmentResultData -> {
                                    attachmentsUploadStateRepository.save(new AttachmentUploaded(ProgressType.ATTACH,
                                            requestOptions.getAssignmentId(), uri.toString()));
                                })
                        )
                )
                .toList()
                .doFinally(() -> {
                    attachmentsUploadStateRepository.save(new AttachmentsUploadFinished(ProgressType.ATTACH, assignmentId));
                })
                .doOnSuccess(res -> q.a.a.a("res: %s", res))
                .map(result -> convertToJson(requestOptions, result))
                .observeOn(j.b.m0.b.a.a());
    }

    /**
     * Foreground sources unlock interactions right after the pick; other sources keep them locked
     * until the chain ends.
     */
    private Consumer<FileSource> processSelectedFileSource() {
        return fileSource -> {
            if (fileSource.isForeground()) {
                enableFileInteractions();
            }
        };
    }

    /**
     * ACCESS_MEDIA_LOCATION is requested only when the options require coordinates and the device
     * runs Android 10 (Q) or later. Otherwise no permission is requested.
     */
    private j.b.b requestAccessMediaLocationPermissionIfNeeded(final AttachmentRequest request) {
        if (request.getOptions().getRequiredCoordinates() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return permissionsRequester.requestOnce(Manifest.permission.ACCESS_MEDIA_LOCATION).L();
        } else {
            return j.b.b.n();
        }
    }

    /**
     * lastSource is cleared after each report so one source choice is counted once. The type is
     * null when the options are null.
     */
    private void trackTaskAttachments(int filesCount, AttachmentRequestOptions requestOptions, Workspace workspace) {

        String type = Optional.ofNullable(requestOptions).map(AttachmentRequestOptions::getType).orNull();

        AnalyticTaskUtils.reportTaskAttachment(workspace.getCurrentPool(), workspace.getCurrentAssignment().getId(),
                deviceOrientationService.isLandscape(), filesCount, type, lastSource, localizator);
        lastSource = null;
    }

    /**
     * Forwarded only while a request exists; results arriving after the chain finished are
     * dropped.
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        final AttachmentRequest request = attachmentRequest;

        if (request != null) {
            request.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only a "success" state is forwarded. A missing filePath is passed on as a null Uri.
     */
    public void onRecorderResult(final Intent intent) {
        final AttachmentRequest request = attachmentRequest;
        final String state = intent.getStringExtra("state");

        if (request != null && "success".equals(state)) {
            final String path = intent.getStringExtra("filePath");
            request.onRecorderResult(path == null ? null : Uri.fromFile(new File(path)));
        }
    }

    /**
     * Both values written here are read back by the constructor when the owner is recreated with
     * this bundle.
     */
    public void onSaveInstanceState(final Bundle outState) {
        final AttachmentRequest request = attachmentRequest;
        if (request != null) {
            request.onSaveInstanceState(outState);
        }
        if (lastSource != null) {
            outState.putString(LAST_SOURCE_KEY, lastSource);
        }
    }
}
