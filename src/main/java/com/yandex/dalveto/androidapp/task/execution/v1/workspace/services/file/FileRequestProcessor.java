/*
 * Handles attachment requests that arrive over the sandbox channel and answers each with JSON. A
 * "file" request opens a new picker, while "pending:file" resumes the request restored from saved
 * state. Both flows may first ask for the media location permission, then wait for the chosen URIs
 * and block submit while they work. Each URI is prepared through the model in order, with upload
 * progress saved to the repository and attachment counts tracked. The current request and last
 * source are shared by the listeners, the activity and recorder callbacks, and
 * onSaveInstanceState.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.core.permissions.PermissionRequests;
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentUploaded;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadFinished;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStarted;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepository;
import com.yandex.dalveto.androidapp.resources.attachment.ProgressType;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.errors.FileServiceFlowException;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileRequester;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileSource;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.FileServiceView;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.utils.task.TaskTracker;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import reporting.ErrorReporter;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.yandex.dalveto.androidapp.utils.Optional;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import io.reactivex.SingleTransformer;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FileRequestProcessor {

    /**
     * Bundle key under which lastSource survives recreation; the constructor reads it and
     * onSaveInstanceState writes it.
     */
    private static final String LAST_SOURCE_KEY = "last-source-key";

    private final FileServiceView view;
    private final FileServiceModel model;
    private final PermissionsRequester permissionsRequester;
    private final AttachmentsUploadStateRepository attachmentsUploadStateRepository;

    /**
     * Checked only by the "file" listener; it is false while a selection is being processed and is
     * flipped together with the submit button.
     */
    private boolean allowFileInteractions = true;

    /**
     * The single in-flight request: each "file" request replaces it, doFinally in either flow
     * clears it, and activity and recorder results are routed to it.
     */
    private AttachmentRequest attachmentRequest;
    /**
     * Track value of the picked source, written on the main thread and read and reset on the io
     * thread by trackTaskAttachments, hence volatile.
     */
    private volatile String lastSource;

    public FileRequestProcessor(final FileServiceView view,
                                final FileServiceModel model,
                                final PermissionsRequester permissionsRequester,
                                final CompositeDisposable subscriptions,
                                final Bundle savedInstanceState,
                                final FileRequester fileRequester,
                                final Workspace workspace,
                                final SandboxChannel.ListenersBundle listenersBundle,
                                final AttachmentsUploadStateRepository attachmentsUploadStateRepository,
                                final CommonTaskDerivedDataResolver commonTaskDerivedDataResolver
    ) {
        this.view = view;
        this.model = model;
        this.permissionsRequester = permissionsRequester;
        // Restored from the saved bundle so that a later "pending:file" request can resume a
        // picker that was open when the host was recreated.
        this.attachmentRequest = AttachmentRequest.restore(savedInstanceState, fileRequester);
        this.attachmentsUploadStateRepository = attachmentsUploadStateRepository;

        if (savedInstanceState != null) {
            lastSource = savedInstanceState.getString(LAST_SOURCE_KEY);
        }

        listenersBundle.onRequest("file", new SandboxChannel.RequestListener() {
            @Override
            public void onRequest(final JSONObject data) {
                Timber.d("Request file: %s", data);

                // While a selection is still processing, a second request is refused with a
                // message and does not replace attachmentRequest.
                if (!allowFileInteractions) {
                    view.showFileInteractionDisabled();
                    return;
                }

                final AttachmentRequestOptions options;

                // The options combine the "data" object with the current assignment id and the
                // pool's map-task flag; malformed JSON is reported and the request gets no reply.
                try {
                    options = AttachmentRequestOptions.fromJson(
                            data.getJSONObject("data"),
                            workspace.getCurrentAssignment().getId(),
                            workspace.getCurrentPool().isMapTask(commonTaskDerivedDataResolver)
                    );
                } catch (JSONException ex) {
                    ErrorReporter.report(new DalvetoAppException(InteractorError.FILE_REQUEST_PROCESSOR_JSON_ERROR, ErrorCategory.JSON_ERROR, ex));
                    return;
                }

                final AttachmentRequest request = new AttachmentRequest(
                        options,
                        fileRequester
                );

                // Stored before subscribing so onActivityResult and onRecorderResult can reach the
                // request while the picker is open.
                attachmentRequest = request;

                // The permission step never errors because of onErrorComplete, and newRequest is
                // deferred until that step completes. Tracking runs before preparation, so it
                // counts selected URIs (0 on error), not prepared ones.
                final Disposable disposable = requestAccessMediaLocationPermissionIfNeeded(request)
                        .andThen(Maybe.defer(request::newRequest))
                        .observeOn(AndroidSchedulers.mainThread())
                        // block interactions and track the selected file source
                        .doOnSuccess(fileSource -> {
                            disableFileInteractions();
                            lastSource = fileSource.getTrackValue();
                        })
                        .doOnSuccess(processSelectedFileSource())
                        .observeOn(Schedulers.io())
                        .flatMap(uris -> request.getSubject())
                        // empty response when no file was returned
                        .toSingle(new FileResponse(null, Collections.emptyList()))
                        .doOnError(throwable -> trackTaskAttachments(0, options, workspace))
                        .doOnSuccess(res -> trackTaskAttachments(res.getUris().size(), options, workspace))
                        .compose(processAttachmentResponse(options))
                        .doOnSuccess(jsonObject -> Timber.d("file-service:file success: %s", jsonObject.toString(4)))
                        .doOnError(throwable -> {
                            Timber.e(throwable, "file-service:file error: %s", throwable.getMessage());
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> attachmentRequest = null)
                        .doOnDispose(FileRequestProcessor.this::enableFileInteractions)
                        .subscribe(result -> {
                                    // The reply is sent first, and then submit and new requests
                                    // are unblocked.
                                    respond(result);
                                    enableFileInteractions();
                                },
                                throwable -> {
                                    // Flow errors are mapped to view messages by
                                    // fileServiceErrorConsumer, with fail supplied as the fallback
                                    // action.
                                    fileServiceErrorConsumer(error -> fail(error)).accept(throwable);
                                    enableFileInteractions();
                                }
                        );

                // Kept in the shared subscriptions; disposing them cancels the flow, and
                // doOnDispose then re-enables interactions.
                subscriptions.add(disposable);
            }
        });

        // Resumes the stored request instead of opening a new picker.
        listenersBundle.onRequest("pending:file", new SandboxChannel.RequestListener() {
            @Override
            public void onRequest(final JSONObject data) {
                // Parsed leniently from data.request, and any missing level yields null. These
                // options only feed trackTaskAttachments, which then tracks a null type, while
                // preparation uses request.getOptions().
                final AttachmentRequestOptions options = Optional.ofNullable(data)
                        .map(jsonObject -> jsonObject.optJSONObject("data"))
                        .map(jsonObject -> jsonObject.optJSONObject("request"))
                        .map(jsonObject -> AttachmentRequestOptions.fromJson(
                                jsonObject,
                                workspace.getCurrentAssignment().getId(),
                                workspace.getCurrentPool().isMapTask(commonTaskDerivedDataResolver)
                        ))
                        .orNull();

                Timber.d("Request pending-file: %s", data);

                // The field is read once into a local so this flow keeps its request even if
                // another flow clears or replaces the field.
                final AttachmentRequest request = attachmentRequest;

                if (request != null) {
                    // No newRequest is made here: the flow waits on the existing request's
                    // subject. Source tracking is skipped, so lastSource keeps the value restored
                    // from the bundle.
                    final Disposable disposable = requestAccessMediaLocationPermissionIfNeeded(request)
                            .andThen(request.getSubject())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess(response -> disableFileInteractions())
                            .observeOn(Schedulers.io())
                            // empty response when no file was returned
                            .toSingle(new FileResponse(null, Collections.emptyList()))
                            .doOnError(throwable -> trackTaskAttachments(0, options, workspace))
                            .doOnSuccess(res -> trackTaskAttachments(res.getUris().size(), options, workspace))
                            .compose(processAttachmentResponse(request.getOptions()))
                            .doOnSuccess(jsonObject -> Timber.d("file-service:pending:file success: %s", jsonObject.toString(4)))
                            .doOnError(throwable -> {
                                Timber.e(throwable, "file-service:pending:file error: %s", throwable.getMessage());
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(() -> attachmentRequest = null)
                            .doOnDispose(FileRequestProcessor.this::enableFileInteractions)
                            .subscribe(result -> {
                                        respond(result);
                                        enableFileInteractions();
                                    },
                                    throwable -> {
                                        fileServiceErrorConsumer(error -> fail(error)).accept(throwable);
                                        enableFileInteractions();
                                    }
                            );

                    subscriptions.add(disposable);
                } else {
                    // With nothing to resume, the sandbox gets a failure rather than silence.
                    fail(new Exception("restored-request is null"));
                }
            }
        });
    }

    /**
     * Picker results are forwarded to the current request and are dropped when none is in flight.
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        final AttachmentRequest request = attachmentRequest;
        if (request != null) {
            request.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only a "success" state forwards the recorded uri; any other state, or a missing request, is
     * ignored. data must be non-null because getStringExtra is called on it directly.
     */
    public void onRecorderResult(final Intent data) {
        final AttachmentRequest request = attachmentRequest;
        final String state = data.getStringExtra("state");
        if (request != null && "success".equals(state)) {
            final Uri uri = data.getParcelableExtra("uri");
            request.onRecorderResult(uri);
        }
    }

    /**
     * Writes exactly what the constructor reads back: the request's own state and LAST_SOURCE_KEY.
     */
    public void onSaveInstanceState(final Bundle outState) {
        final AttachmentRequest attachmentRequest = this.attachmentRequest;
        if (attachmentRequest != null) {
            attachmentRequest.onSaveInstanceState(outState);
        }
        if (lastSource != null) {
            outState.putString(LAST_SOURCE_KEY, lastSource);
        }
    }

    /**
     * Builds the reply in the form {"response": [results...], "request": {options}}, so the
     * sandbox can match results to what it asked for.
     */
    private JSONObject convertToJson(final AttachmentRequestOptions options,
                                     List<AttachmentResultData> res) {
        return new JSONUtils.ObjectBuilder()
                .put("response", AttachmentResultData.toJsonArray(res))
                .put("request", options.toJson())
                .build();
    }

    /**
     * Touches the view, so both chains call it after switching to the main thread.
     */
    private void disableFileInteractions() {
        view.disableSubmit();
        allowFileInteractions = false;
    }

    /**
     * The counterpart of disableFileInteractions; both flows call it on success, on error and on
     * dispose.
     */
    private void enableFileInteractions() {
        view.enableSubmit();
        allowFileInteractions = true;
    }

    @NonNull
    private Consumer<Throwable> fileServiceErrorConsumer(final Consumer<Throwable> failAction) {
        return FileServiceFlowException.fileServiceErrorConsumer(error -> {
            switch (error.getFileServiceFlowCode()) {
                case NO_PERMISSIONS:
                    view.showNeedPermissionsError(error);
                    break;
                case COORDINATES_REQUEST_CLOSED:
                case IMAGE_WITHOUT_COORDS:
                    view.showFileWithoutCoordinatesError();
                    break;
                // User cancellation and unknown sources end silently, with no message to the user.
                case NO_ONE_FILE_SELECTED:
                case UNKNOWN_SOURCE_ERROR:
                    // pass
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
                // Only reported; no message is shown to the user.
                case EMPTY_RECORDER_RESULT:
                    ErrorReporter.report(InteractorError.EMPTY_RECORDER_RESULT.wrap(error));
                    break;
                default:
                    // Any code without its own case is reported as unsupported rather than
                    // ignored.
                    ErrorReporter.report(InteractorError.UNSUPPORTED_ERROR.wrap(error));
                    break;
            }
        }, error -> {
            view.showFileSubmitError();
            ErrorReporter.report(new DalvetoAppException(InteractorError.FILE_REQUEST_PROCESSOR_SUBMIT_ERROR, ErrorCategory.FILE_REQUEST_PROCESSOR_SUBMIT_ERROR, error));
        }, failAction);
    }

    /**
     * concatMapSingle prepares URIs one at a time in order and saves an AttachmentUploaded after
     * each success. The first failure ends the stream, so later URIs are not prepared.
     */
    private Observable<AttachmentResultData> prepareAttachments(final FileResponse response, final AttachmentRequestOptions options) {
        return Observable.fromIterable(response.getUris()).concatMapSingle(uri -> model.prepareAttachment(uri, response.getFileSource(), options)
                .doOnSuccess(result -> attachmentsUploadStateRepository.save(
                        new AttachmentUploaded(ProgressType.ATTACH, options.getAssignmentId(), uri.toString()))));
    }

    /**
     * For three URIs this saves one Started event listing all three, up to three Uploaded events
     * and one Finished event. doFinally saves Finished on success, error or dispose. The result is
     * switched to the main thread for the reply.
     */
    private SingleTransformer<FileResponse, JSONObject> processAttachmentResponse(AttachmentRequestOptions options) {
        final String assignmentId = options.getAssignmentId();

        return upstream -> upstream
                .doOnSuccess(res -> {
                    Timber.d("uris: %s", res.getUris());
                    attachmentsUploadStateRepository.save(new AttachmentsUploadStarted(ProgressType.ATTACH,
                            assignmentId, CollectionUtils.map(res.getUris(), Object::toString)));
                })
                .flatMapObservable(res -> prepareAttachments(res, options))
                .toList()
                .doFinally(() -> attachmentsUploadStateRepository.save(
                        new AttachmentsUploadFinished(ProgressType.ATTACH, assignmentId)))
                .doOnSuccess(results -> Timber.d("res: %s", results))
                .map(res -> convertToJson(options, res))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @NonNull
    private Consumer<FileSource> processSelectedFileSource() {
        // A foreground source re-enables submit as soon as it is selected; other sources keep it
        // blocked until the flow ends.
        return fileSource -> {
            if (fileSource.isForeground()) {
                enableFileInteractions();
            }
        };
    }

    public static String getUpperCaseTrackValue(AttachmentRequestOptions options) {
        // Locale.ENGLISH keeps the uppercase result the same on every device, avoiding locale
        // rules such as the Turkish dotless i.
        return options.getFileType().getTrackValue().toUpperCase(Locale.ENGLISH);
    }

    /**
     * Check whether ACCESS_MEDIA_LOCATION permission is needed and request if needed
     */
    private Completable requestAccessMediaLocationPermissionIfNeeded(AttachmentRequest request) {
        // The permission exists only from Android 10 (Q), and it is requested only when
        // coordinates are required. A denial or error still lets the flow continue.
        if (!request.getOptions().getRequiredCoordinates() || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return Completable.complete();
        } else {
            return permissionsRequester.requestEach(PermissionRequests.accessMediaLocation()).onErrorComplete();
        }
    }

    /**
     * A null options value gives a null type. lastSource is cleared after every tracking call so
     * that a later request does not inherit an earlier source.
     */
    private void trackTaskAttachments(int numberOfAttachments, AttachmentRequestOptions options, Workspace workspace) {
        final String type = Optional.ofNullable(options)
                .map(FileRequestProcessor::getUpperCaseTrackValue)
                .orNull();

        TaskTracker.getInstance()
                .trackTaskAttachment(
                        workspace.getCurrentPool(),
                        workspace.getCurrentAssignment(),
                        numberOfAttachments,
                        type,
                        lastSource
                );

        lastSource = null;
    }

}
