/*
 * Lets the user pick a file source and kind, then asks for the needed permissions and launches the
 * matching system activity. The public request either uses the only source or shows the source
 * dialog, and emits the chosen source. The private request may first ask for a concrete image or
 * video type, records pendingRequestParams, and starts the per-source flow. Activity results come
 * back through getResponse or cancelRequest, which both read pendingRequestParams and
 * latestCreatedFile. That state survives recreation through onSaveInstanceState and the
 * constructor's bundle argument.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file;

import static com.yandex.dalveto.androidapp.core.permissions.PermissionRequests.camera;
import static com.yandex.dalveto.androidapp.core.permissions.PermissionRequests.readExternalStorage;
import static com.yandex.dalveto.androidapp.core.permissions.PermissionRequests.recordAudio;
import static com.yandex.dalveto.androidapp.core.permissions.PermissionRequests.writeExternalStorage;
import static com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileRequester.ErrorCode.CAMERA_ERROR;
import static com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileRequester.ErrorCode.CANCELED;
import static com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileRequester.ErrorCode.FILE_MANAGER_ERROR;
import static com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileRequester.ErrorCode.GALLERY_ERROR;
import static com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileRequester.ErrorCode.NO_PERMISSIONS;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.FileRequesterView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.FileResponse;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.RequestParams;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.Consumer;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;


import reporting.ErrorReporter;
import filestore.DelegationFileStore;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import io.reactivex.Completable;
import io.reactivex.Single;

import io.reactivex.subjects.SingleSubject;



import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class TaskWorkspaceFileRequester implements FileRequester {

    /**
     * Bundle keys shared by onSaveInstanceState, which writes them, and the constructor, which
     * reads them back.
     */
    private static final String CREATED_FILE_KEY = "file-request-created-file";
    private static final String PENDING_REQUEST_PARAMS = "pending-request-params";

    /**
     * Distinct codes passed to startActivityForResult; getResponse and isSupportedRequest tell the
     * sources apart by them.
     */
    private static final int REQUEST_FROM_FILE_MANAGER = 2101;
    private static final int REQUEST_FROM_CAMERA = 2102;
    private static final int REQUEST_FROM_GALLERY = 2103;
    private static final int REQUEST_FROM_RECORDER = 2104;

    private final Context context;
    private final DateTimeProvider dateTimeProvider;

    private final FileRequesterView view;
    private final DelegationFileStore fileStore;
    private final PermissionsRequester permissions;

    @NonNull
    private final ExperimentsInteractor experimentsInteractor;

    /**
     * Locale.US keeps the timestamp digits ASCII whatever the device locale is.
     */
    private final DateFormat fileDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);

    /**
     * The camera photo target and the last started request; both are read when a result or cancel
     * arrives and are saved across recreation.
     */
    private Uri latestCreatedFile = null;
    private RequestParams pendingRequestParams = null;

    public TaskWorkspaceFileRequester(Context context,
                                      FileRequesterView view,
                                      PermissionsRequester permissions,
                                      DelegationFileStore fileStore,
                                      DateTimeProvider dateTimeProvider,
                                      @NonNull final ExperimentsInteractor experimentsInteractor,
                                      Bundle savedInstanceState) {

        this.view = view;
        this.context = context;
        this.permissions = permissions;
        this.fileStore = fileStore;
        this.dateTimeProvider = dateTimeProvider;
        this.experimentsInteractor = experimentsInteractor;

        // Restores what onSaveInstanceState wrote, so a result delivered after recreation can
        // still be matched to its request and photo file.
        if (savedInstanceState != null) {
            String latestCreatedFileString = savedInstanceState.getString(CREATED_FILE_KEY);
            if (latestCreatedFileString != null) {
                latestCreatedFile = Uri.parse(latestCreatedFileString);
            }

            pendingRequestParams = savedInstanceState.getParcelable(PENDING_REQUEST_PARAMS);
        }
    }


    private Uri createPicFile() {
        // Names the photo from the provider's current time, formatted as yyyyMMdd_HHmmss.
        String filename = String.format("JPEG_%s.jpg", fileDateFormat.format(dateTimeProvider.nowDate()));
        // Also stores the Uri in latestCreatedFile, which getResponse returns for camera images
        // and cancelRequest deletes.
        latestCreatedFile = fileStore.createFile(filename, "content");
        return latestCreatedFile;
    }

    /**
     * Returns false instead of throwing when no app handles the intent or launching is refused, so
     * each caller can report its own source-specific error code.
     */
    private boolean openIntent(Intent intent, int requestCode) {
        try {
            view.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }

    /**
     * Collects every Uri the picker returned; with neither clip data nor data the list is empty. A
     * null intent throws here, and getResponse catches that and returns null.
     */
    private List<Uri> readCommonUriResponse(Intent data) {
        List<Uri> result = new ArrayList<>();

        // Clip data is checked first because multi-select results arrive there, while a single
        // pick may only set getData.
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); ++i) {
                result.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            result.add(data.getData());
        }

        return result;
    }

    /**
     * Wraps any permission failure as NO_PERMISSIONS, keeping the original throwable as the cause.
     */
    @NonNull
    private io.reactivex.functions.Consumer noPermissionsErrorConsumer(Consumer<FileRequestException> failedConsumer) {
        return throwable -> failedConsumer.consume(new FileRequestException(NO_PERMISSIONS, (Throwable) throwable));
    }

    @NonNull
    private Disposable requestFromCamera(Consumer<FileRequestException> failedConsumer, FileType fileType) {
        // The intent is built only after the permission stream completes, on the main thread so
        // startActivityForResult runs there.
        return permissions
                .requestEach(writeExternalStorage(), camera())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            Intent intent;
                            // The private request turns ANY and IMAGE_OR_VIDEO into IMAGE or VIDEO
                            // before calling this; AUDIO is not turned into either and reaches the
                            // default branch.
                            switch (fileType) {
                                case IMAGE:
                                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    try {
                                        // The camera writes into a file created beforehand, and
                                        // the grant flags let the camera app write to it and read
                                        // it. The result is later read from latestCreatedFile, not
                                        // from the returned intent.
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, createPicFile());
                                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    } catch (Exception e) {
                                        // Creating the file can fail; that is reported and
                                        // surfaced as CAMERA_ERROR without launching anything.
                                        ErrorReporter.report(e, "FileReqeustFromCamera");
                                        failedConsumer.consume(new FileRequestException(CAMERA_ERROR));
                                        return;
                                    }
                                    break;
                                case VIDEO:
                                    intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                    // Unless the experiment disables it, the video extra asks for
                                    // quality 1, the high-quality value of that extra.
                                    if (!experimentsInteractor.isDisableHightQualityVideoRecording()) {
                                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                    }
                                    break;
                                default:
                                    throw new IllegalArgumentException("We can get images and videos only from camera");
                            }
                            if (!openIntent(intent, REQUEST_FROM_CAMERA)) {
                                failedConsumer.consume(new FileRequestException(CAMERA_ERROR));
                            }
                        },
                        noPermissionsErrorConsumer(failedConsumer)
                );
    }

    @NonNull
    private Disposable requestFromFileManager(Consumer<FileRequestException> failedConsumer, FileType fileType, boolean allowMultiple) {
        return permissions
                .requestEach(readExternalStorage())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            // Narrows the picker by MIME type; ANY and IMAGE_OR_VIDEO both fall
                            // back to every type.
                            switch (fileType) {
                                case IMAGE:
                                    intent.setType("image/*");
                                    break;
                                case VIDEO:
                                    intent.setType("video/*");
                                    break;
                                case AUDIO:
                                    intent.setType("audio/*");
                                    break;
                                default:
                                    intent.setType("*/*");
                            }
                            // Limits the picker to entries that can be opened as content streams.
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            if (allowMultiple) {
                                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                            }
                            if (!openIntent(intent, REQUEST_FROM_FILE_MANAGER)) {
                                failedConsumer.consume(new FileRequestException(FILE_MANAGER_ERROR));
                            }
                        },
                        noPermissionsErrorConsumer(failedConsumer)
                );
    }

    @NonNull
    private Disposable requestFromGallery(Consumer<FileRequestException> failedConsumer, boolean allowMultiple, FileType fileType) {
        return permissions
                .requestEach(readExternalStorage())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            switch (fileType) {
                                case IMAGE:
                                    intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    intent.setType("image/*");
                                    break;
                                case VIDEO:
                                    intent.setData(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                    intent.setType("video/*");
                                    break;
                                // IMAGE_OR_VIDEO and other kinds use the image collection but
                                // accept any type; the private request lets IMAGE_OR_VIDEO through
                                // to the gallery unchanged.
                                default:
                                    intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    intent.setType("*/*");
                            }
                            if (allowMultiple) {
                                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                            }
                            if (!openIntent(intent, REQUEST_FROM_GALLERY)) {
                                failedConsumer.consume(new FileRequestException(GALLERY_ERROR));
                            }
                        },
                        noPermissionsErrorConsumer(failedConsumer)
                );
    }

    @NonNull
    private Disposable requestFromRecorder(Consumer<FileRequestException> failedConsumer) {
        return permissions
                .requestEach(writeExternalStorage(), recordAudio())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        view::showRecordView,
                        noPermissionsErrorConsumer(failedConsumer)
                );
    }

    /**
     * Only a cancelled camera photo leaves behind a file, the one created up front, so only that
     * case deletes anything.
     */
    @Override
    public void cancelRequest(int requestCode) {
        FileType pendingFileType = pendingRequestParams.getFileType();
        // Copied to a local so the deletion running later uses this Uri even if latestCreatedFile
        // changes.
        Uri pendingPhotoUri = latestCreatedFile;
        if (requestCode == REQUEST_FROM_CAMERA && pendingFileType == FileType.IMAGE && pendingPhotoUri != null) {
            // Deletes on the io scheduler and swallows any deletion error, so cancelling never
            // fails the caller.
            Completable
                    .fromAction(() -> fileStore.delete(pendingPhotoUri))
                    .subscribeOn(Schedulers.io())
                    .onErrorComplete()
                    .subscribe();
        }
    }

    /**
     * Turns an activity result into a FileResponse tagged with its source. An unknown code or any
     * exception is reported and yields null.
     */
    @Override
    public FileResponse getResponse(int requestCode, Intent data) {
        try {
            switch (requestCode) {
                case REQUEST_FROM_CAMERA:
                    List<Uri> result = new ArrayList<>();

                    // The camera result depends on the type recorded at launch: a photo comes from
                    // the pre-created file, a video from the returned intent.
                    switch (pendingRequestParams.getFileType()) {
                        case IMAGE:
                            // The list stays empty if the file Uri was never created or restored.
                            if (latestCreatedFile != null) {
                                result.add(latestCreatedFile);
                            }
                            break;
                        case VIDEO:
                            //noinspection ConstantConditions
                            result.addAll(readCommonUriResponse(data));
                            break;
                        default:
                            break;
                    }

                    return new FileResponse(FileSource.CAMERA, result);
                case REQUEST_FROM_FILE_MANAGER:
                    return new FileResponse(FileSource.FILE_MANAGER, readCommonUriResponse(data));
                case REQUEST_FROM_GALLERY:
                    return new FileResponse(FileSource.GALLERY, readCommonUriResponse(data));
                case REQUEST_FROM_RECORDER:
                    return new FileResponse(FileSource.RECORDER, readCommonUriResponse(data));
                // Callers are expected to check isSupportedRequest first; an unknown code here is
                // reported as an error.
                default:
                    ErrorReporter.report(new IllegalStateException(String.format("Unsupported file request code: %s", requestCode)));
                    return null;
            }
        } catch (Exception e) {
            ErrorReporter.report(e, "Handling file response");
            return null;
        }
    }

    /**
     * Pairs with the constructor: the file Uri is saved as a string and the request params as a
     * Parcelable, even when the params are null.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (latestCreatedFile != null) {
            outState.putString(CREATED_FILE_KEY, latestCreatedFile.toString());
        }

        outState.putParcelable(PENDING_REQUEST_PARAMS, pendingRequestParams);
    }

    /**
     * Resolves which source to use and emits it through the returned Single before the actual
     * request starts. Failures later in the flow go only to failedConsumer.
     */
    @Override
    public Single request(FileType fileType, Set<FileSource> sourcesToOffer, boolean allowMultiple,
                          Consumer<FileRequestException> failedConsumer) {

        // An empty set falls back to the file manager; the set passed in is changed in place.
        if (sourcesToOffer.isEmpty()) {
            sourcesToOffer.add(FileSource.FILE_MANAGER);
        }

        // Emits the chosen FileSource and fails only when the source dialog is cancelled.
        final SingleSubject stringInitializationSubject = SingleSubject.create();

        // With one source no dialog is shown and nothing is reported to ErrorReporter; the subject
        // succeeds before the request starts.
        if (sourcesToOffer.size() == 1) {
            FileSource fileSource = sourcesToOffer.iterator().next();

            stringInitializationSubject.onSuccess(fileSource);
            request(fileSource, fileType, allowMultiple, failedConsumer);
        } else {
            view.showFileSourceSelectorDialog(sourcesToOffer,
                    source -> {
                        // The subject is resolved before reporting and requesting, so subscribers
                        // learn the source even if the request fails later.
                        stringInitializationSubject.onSuccess(source);

                        ErrorReporter.report("attachment_source_dialog",
                                CollectionUtils.newHashMap(
                                        CollectionUtils.entry("chosen_file_source", source.getTrackValue()),
                                        CollectionUtils.entry("file_type", fileType.getTrackValue())
                                ));

                        request(source, fileType, allowMultiple, failedConsumer);
                    },
                    () -> {
                        // A cancelled source choice both fails the Single and notifies
                        // failedConsumer with the same CANCELED exception.
                        FileRequestException failedException = new FileRequestException(CANCELED);
                        stringInitializationSubject.onError(failedException);
                        failedConsumer.consume(failedException);
                    });
        }

        // hide() keeps callers from casting the result back to a subject and emitting into it.
        return stringInitializationSubject.hide();
    }

    /**
     * The per-source methods return Disposables that are dropped here, hence the CheckResult
     * suppression.
     */
    @SuppressLint("CheckResult")
    private void request(FileSource source, FileType fileType, boolean allowMultiple,
                         Consumer<FileRequestException> failedConsumer) {

        // The camera needs a concrete kind, and IMAGE_OR_VIDEO needs one for every source except
        // the gallery. For example IMAGE_OR_VIDEO with CAMERA shows the dialog, and picking VIDEO
        // calls back with (CAMERA, VIDEO).
        boolean needShowImageOrVIdeoChoice = fileType == FileType.IMAGE_OR_VIDEO && source != FileSource.GALLERY;
        boolean needShowCameraChoice = fileType == FileType.ANY && source == FileSource.CAMERA;
        if (needShowImageOrVIdeoChoice || needShowCameraChoice) {
            // The second call passes IMAGE or VIDEO, so neither flag is true and the recursion
            // stops after one step. Cancelling this dialog reports CANCELED only through
            // failedConsumer, because the public Single has already succeeded.
            view.showFileTypeSelectorDialog(
                    CollectionUtils.newArrayList(FileType.IMAGE, FileType.VIDEO),
                    fileTypeChoice -> request(source, fileTypeChoice, allowMultiple, failedConsumer),
                    () -> failedConsumer.consume(new FileRequestException(CANCELED))
            );
            return;
        }

        // Recorded before permissions are asked, so getResponse, cancelRequest and
        // onSaveInstanceState see the source and the concrete type.
        pendingRequestParams = new RequestParams(source, fileType);

        switch (source) {
            case FILE_MANAGER:
                requestFromFileManager(failedConsumer, fileType, allowMultiple);
                break;
            case CAMERA:
                requestFromCamera(failedConsumer, fileType);
                break;
            case GALLERY:
                requestFromGallery(failedConsumer, allowMultiple, fileType);
                break;
            case RECORDER:
                requestFromRecorder(failedConsumer);
                break;
            default:
                throw new IllegalArgumentException("Unknown file source");
        }
    }

    @Override
    public boolean isSupportedRequest(int requestCode) {
        switch (requestCode) {
            case REQUEST_FROM_FILE_MANAGER:
            case REQUEST_FROM_CAMERA:
            case REQUEST_FROM_GALLERY:
            case REQUEST_FROM_RECORDER:
                return true;
            default:
                return false;
        }
    }
}
