/*
 * Implements FileRequester by launching gallery, file manager and camera intents, or the view's
 * record screen, and turning their results into FileResponse objects. The public request picks a
 * source, directly when only one is allowed or through the view's source dialog. The private
 * request may then ask for IMAGE or VIDEO, records pendingRequestParams, asks for permissions and
 * opens the intent under a per-source request code that getResponse matches later.
 * pendingRequestParams and latestCreatedFile carry a camera request through to getResponse. They
 * also survive activity recreation through onSaveInstanceState and the constructor's Bundle.
 */
package com.yandex.dalveto.androidapp.workspace.utils.file;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import com.yandex.dalveto.androidapp.DalvetoFileProvider;
import com.yandex.dalveto.androidapp.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.Consumer;
import com.yandex.dalveto.androidapp.utils.StorageUtils;
import com.yandex.dalveto.androidapp.workspace.services.file.FileRequesterView;
import com.yandex.dalveto.androidapp.workspace.services.file.FileResponse;
import com.yandex.dalveto.androidapp.workspace.services.file.RequestParams;

import h.g.a.b.b.a;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static com.yandex.dalveto.androidapp.workspace.utils.file.FileRequester.ErrorCode.CAMERA_ERROR;
import static com.yandex.dalveto.androidapp.workspace.utils.file.FileRequester.ErrorCode.CANCELED;
import static com.yandex.dalveto.androidapp.workspace.utils.file.FileRequester.ErrorCode.FILE_MANAGER_ERROR;
import static com.yandex.dalveto.androidapp.workspace.utils.file.FileRequester.ErrorCode.GALLERY_ERROR;
import static com.yandex.dalveto.androidapp.workspace.utils.file.FileRequester.ErrorCode.NO_PERMISSIONS;
import static com.yandex.dalveto.androidapp.workspace.utils.file.FileSource.CAMERA;
import static com.yandex.dalveto.androidapp.workspace.utils.file.FileSource.FILE_MANAGER;
import static com.yandex.dalveto.androidapp.workspace.utils.file.FileSource.GALLERY;
import static com.yandex.dalveto.androidapp.workspace.utils.file.FileSource.RECORDER;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.SingleSubject;

@SuppressLint("CheckResult")
public class TaskWorkspaceFileRequester implements FileRequester {
    /**
     * The four codes are distinct. They are the only ones isSupportedRequest accepts and
     * getResponse handles.
     */
    private static final int REQUEST_FROM_FILE_MANAGER = 2101;
    private static final int REQUEST_FROM_CAMERA = 2102;
    private static final int REQUEST_FROM_GALLERY = 2103;
    private static final int REQUEST_FROM_RECORDER = 2104;
    /**
     * Bundle keys written by onSaveInstanceState and read back in the constructor.
     */
    private static final String CREATED_FILE_KEY = "file-request-created-file";
    private static final String PENDING_REQUEST_PARAMS = "pending-request-params";

    private final Context appContext;
    private final FileRequesterView view;
    private final PermissionsRequester permissions;
    /**
     * Source and type of the last dispatched request. getResponse reads the type for camera
     * results, so it is set before any intent is launched.
     */
    private RequestParams pendingRequestParams = null;
    /**
     * The photo file given to the camera as its output; getResponse builds the result URI from
     * this path.
     */
    private File latestCreatedFile;

    public TaskWorkspaceFileRequester(FileRequesterView view, Context appContext, Bundle instanceState,
                                      PermissionsRequester permissionsRequester) {
        this.view = view;
        this.appContext = appContext;
        this.permissions = permissionsRequester;

        // A null Bundle means a fresh start. Otherwise the saved photo path and pending parameters
        // are restored, so a result that arrives after recreation can still be resolved.
        if (instanceState != null) {
            String fileName = instanceState.getString(CREATED_FILE_KEY);
            if (fileName != null) {
                latestCreatedFile = new File(fileName);
            }
            pendingRequestParams = instanceState.getParcelable(PENDING_REQUEST_PARAMS);
        }
    }

    /**
     * Only builds the path and does not create the file on disk, then remembers it in
     * latestCreatedFile for getResponse. The name is JPEG_, then a yyyyMMdd_HHmmss timestamp, then
     * .jpg; Locale.US keeps the digits ASCII whatever the device locale.
     */
    private File createPicFile() {
        File storageDir = StorageUtils.getPicturesDir();

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + ".jpg";

        File picFile = new File(storageDir, imageFileName);
        latestCreatedFile = picFile;

        return picFile;
    }

    /**
     * Adapts the app's Consumer to an RxJava Consumer that reports any permission failure as
     * NO_PERMISSIONS and keeps the original throwable as the cause.
     */
    private io.reactivex.functions.Consumer<Throwable> noPermissionsErrorConsumer(Consumer<FileRequestException> errorConsumer) {
        return throwable -> errorConsumer.consume(new FileRequestException(NO_PERMISSIONS, throwable));
    }

    /**
     * Multi-select results arrive as ClipData and take precedence. Otherwise the single data URI
     * is used, and with neither the list is empty. A null intent throws here, and getResponse
     * catches that.
     */
    private List<Uri> readCommonUriResponse(Intent intent) {
        List<Uri> result = new ArrayList<>();

        ClipData clipData = intent.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                result.add(clipData.getItemAt(i).getUri());
            }
        } else if (intent.getData() != null) {
            result.add(intent.getData());
        }

        return result;
    }

    /**
     * Starts the activity only when one resolves the intent, so the caller can report a
     * source-specific error instead of letting the start throw.
     */
    private boolean openIntent(Intent intent, int requestCode) {
        if (appContext.getPackageManager().resolveActivity(intent, PackageManager.MATCH_ALL) != null) {
            view.startActivityForResult(intent, requestCode);
            return true;
        }
        return false;
    }

    /**
     * Asks for storage and camera permissions, and the first lambda builds the capture intent.
     * IMAGE gets a fresh output file exposed through DalvetoFileProvider. VIDEO gets no output,
     * and its URI comes back in the result data. Any other type throws IllegalArgumentException,
     * which is why the private request narrows ANY and IMAGE_OR_VIDEO first.
     */
    private c requestFromCamera(Consumer<FileRequestException> errorConsumer, FileType requestedFileType) {
        return permissions.requestOnce(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).c(() -> {
            Intent cameraCaptureIntent;
            switch (requestedFileType) {
                case IMAGE:
                    cameraCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    try {
                        File photoFile = createPicFile();
                        Uri photoURI = DalvetoFileProvider.getUriForFile(appContext, photoFile);
                        cameraCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        // On API 21 the output URI is also passed as clip data with read/write grants
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                            cameraCaptureIntent.setClipData(ClipData.newRawUri("", photoURI));
                            cameraCaptureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                    } catch (Exception ex) {
                        // If the output file or its URI can't be made, the exception is passed to
                        // a.f and the intent is still opened without an output extra.
                        a.f(ex, "FileReqeustFromCamera");
                    }
                    break;
                case VIDEO:
                    cameraCaptureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    break;
                default:
                    throw new IllegalArgumentException("We can get images and videos only from camera");
            }
            // When no camera app resolves the intent, CAMERA_ERROR goes to the caller's consumer.
            if (!openIntent(cameraCaptureIntent, REQUEST_FROM_CAMERA)) {
                errorConsumer.consume(new FileRequestException(CAMERA_ERROR));
            }
        }, noPermissionsErrorConsumer(errorConsumer));
    }

    private c requestFromGallery(Consumer<FileRequestException> errorConsumer, boolean withMultiSelection, FileType requestedFileType) {
        return permissions.requestOnce(Manifest.permission.READ_EXTERNAL_STORAGE).K(AndroidSchedulers.mainThread()).c(() -> {
            Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            switch (requestedFileType) {
                case IMAGE:
                    pickPhotoIntent.setType("image/*");
                    break;
                case VIDEO:
                    pickPhotoIntent.setType("video/*");
                    break;
                case ANY:
                default:
                    pickPhotoIntent.setType("*/*");
                    break;
            }
            // Several picked items come back as ClipData, which readCommonUriResponse reads in
            // full.
            if (withMultiSelection) {
                pickPhotoIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            if (!openIntent(pickPhotoIntent, REQUEST_FROM_GALLERY)) {
                errorConsumer.consume(new FileRequestException(GALLERY_ERROR));
            }
        }, noPermissionsErrorConsumer(errorConsumer));
    }

    /**
     * ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for content that can be opened as a stream.
     * Unlike the gallery, it also filters audio. IMAGE_OR_VIDEO never arrives here, because the
     * private request narrows it for this source.
     */
    private c requestFromFileManager(Consumer<FileRequestException> errorConsumer, FileType requestedFileType, boolean withMultiSelection) {
        return permissions.requestOnce("android.permission.READ_EXTERNAL_STORAGE")
                .c(() -> {
                    Intent selectFromGalleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    switch (requestedFileType) {
                        case IMAGE:
                            selectFromGalleryIntent.setType("image/*");
                            break;
                        case VIDEO:
                            selectFromGalleryIntent.setType("video/*");
                            break;
                        case AUDIO:
                            selectFromGalleryIntent.setType("audio/*");
                            break;
                        default:
                            selectFromGalleryIntent.setType("*/*");
                            break;
                    }
                    selectFromGalleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    if (withMultiSelection) {
                        selectFromGalleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    }
                    if (!openIntent(selectFromGalleryIntent, REQUEST_FROM_FILE_MANAGER)) {
                        errorConsumer.consume(new FileRequestException(FILE_MANAGER_ERROR));
                    }
                }, noPermissionsErrorConsumer(errorConsumer));
    }

    /**
     * Needs storage and microphone permissions, then shows the view's record screen instead of
     * opening an intent.
     */
    private c requestFromRecorder(Consumer<FileRequestException> errorConsumer) {
        return permissions.requestOnce(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .K(AndroidSchedulers.mainThread())
                .c(view::showRecordView, noPermissionsErrorConsumer(errorConsumer));
    }

    /**
     * Turns an activity result into a FileResponse tagged with its source. It returns null for an
     * unknown code or for any exception, for example a null data intent with a non-camera code, or
     * no pending parameters with the camera code.
     */
    @Override
    public FileResponse getResponse(int requestCode, Intent data) {
        try {
            switch (requestCode) {
                case REQUEST_FROM_FILE_MANAGER:
                    return new FileResponse(FILE_MANAGER, readCommonUriResponse(data));
                case REQUEST_FROM_GALLERY:
                    return new FileResponse(GALLERY, readCommonUriResponse(data));
                case REQUEST_FROM_RECORDER:
                    return new FileResponse(RECORDER, readCommonUriResponse(data));
                case REQUEST_FROM_CAMERA:
                    List<Uri> uris = new ArrayList<>();
                    // The camera result depends on what was asked for. IMAGE uses the file
                    // prepared before launch, VIDEO reads the returned data, and any other type
                    // gives an empty list.
                    switch (pendingRequestParams.getFileType()) {
                        case IMAGE:
                            Uri pictureUri = null;
                            if (latestCreatedFile != null) {
                                // The result is a file URI of the saved path, not the provider URI
                                // that was given to the camera.
                                pictureUri = Uri.fromFile(latestCreatedFile);
                            }

                            if (pictureUri != null) {
                                // Asks the media scanner to index the new photo so it appears in
                                // media listings.
                                Intent picIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                picIntent.setData(pictureUri);
                                appContext.sendBroadcast(picIntent);

                                uris.add(pictureUri);
                            }

                            break;
                        case VIDEO:
                            uris.addAll(readCommonUriResponse(data));
                            break;
                    }
                    return new FileResponse(CAMERA, uris);
                default:
                    // Any code outside the four is passed to a.e and gives null.
                    a.e(new IllegalStateException(String.format("Unsupported file request code: %s", requestCode)));
                    return null;
            }
        } catch (Exception ex) {
            a.f(ex, "Handling file response");
            return null;
        }
    }

    /**
     * Saves the photo path only when one exists. The pending parameters are saved even when null,
     * so the constructor can restore both.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (latestCreatedFile != null) {
            outState.putString(CREATED_FILE_KEY, latestCreatedFile.getAbsolutePath());
        }
        outState.putParcelable(PENDING_REQUEST_PARAMS, pendingRequestParams);
    }

    @Override
    public Single<FileSource> request(FileType requestedFileType, Set<FileSource> allowedFileSources,
                                  boolean allowMultipleFiles, Consumer<FileRequestException> errorConsumer) {

        // An empty set falls back to the file manager, and FILE_MANAGER is added to the caller's
        // own set.
        if (allowedFileSources.isEmpty()) {
            allowedFileSources.add(FILE_MANAGER);
        }

        // Emits the chosen source, or a CANCELED error, as soon as the source is known, before any
        // file has been picked. hide keeps callers from emitting into the subject.
        SingleSubject resultEmitter = SingleSubject.create();

        // With a single source there is no dialog and no selection log; for example {CAMERA} emits
        // CAMERA and goes straight to dispatch.
        if (allowedFileSources.size() == 1) {
            FileSource fileSource = allowedFileSources.iterator().next();
            resultEmitter.onSuccess(fileSource);
            request(fileSource, requestedFileType, allowMultipleFiles, errorConsumer);
        } else {
            view.showFileSourceSelectorDialog(allowedFileSources,
                    fileSource -> {
                        resultEmitter.onSuccess(fileSource);
                        logSourceSelection(fileSource, requestedFileType);
                        request(fileSource, requestedFileType, allowMultipleFiles, errorConsumer);
                    },
                    () -> {
                        // Cancelling the source dialog reports CANCELED both through the Single
                        // and through the error consumer.
                        FileRequestException error = new FileRequestException(CANCELED);
                        resultEmitter.onError(error);
                        errorConsumer.consume(error);
                    });
        }

        return resultEmitter.hide();
    }

    private void request(FileSource fileSource, FileType requestedFileType, boolean allowMultipleFiles, Consumer<FileRequestException> errorConsumer) {
        // The gallery accepts IMAGE_OR_VIDEO as it is, while other sources, and the camera asked
        // for ANY, need a concrete type. For example, IMAGE_OR_VIDEO from CAMERA shows the type
        // dialog; choosing VIDEO re-enters with VIDEO, which passes this check.
        boolean needClarification = requestedFileType == FileType.IMAGE_OR_VIDEO && fileSource != GALLERY;
        boolean needCameraClarification = requestedFileType == FileType.ANY && fileSource == CAMERA;
        if (needClarification || needCameraClarification) {
            // Cancelling the type dialog reports CANCELED only to the error consumer, because the
            // Single has already emitted the source.
            view.showFileTypeSelectorDialog(
                    CollectionUtils.newArrayList(FileType.IMAGE, FileType.VIDEO),
                    fileType -> request(fileSource, fileType, allowMultipleFiles, errorConsumer),
                    () -> errorConsumer.consume(new FileRequestException(CANCELED)));
            return;
        }
        // Set before launching, so getResponse and onSaveInstanceState see the concrete type that
        // was actually requested.
        pendingRequestParams = new RequestParams(fileSource, requestedFileType);

        switch (fileSource) {
            case FILE_MANAGER:
                requestFromFileManager(errorConsumer, requestedFileType, allowMultipleFiles);
                break;
            case GALLERY:
                requestFromGallery(errorConsumer, allowMultipleFiles, requestedFileType);
                break;
            case CAMERA:
                requestFromCamera(errorConsumer, requestedFileType);
                break;
            case RECORDER:
                requestFromRecorder(errorConsumer);
                break;
            default:
                throw new IllegalArgumentException("Unknown file source");
        }
    }

    /**
     * Logs the chosen source and the requested type by their track values. It is only called from
     * the dialog path, so single-source requests are not logged.
     */
    private void logSourceSelection(FileSource selectedSource, FileType requestedFileType) {
        a.j("attachment_source_dialog", CollectionUtils.newHashMap(
                CollectionUtils.entry("chosen_file_source", selectedSource.getTrackValue()),
                CollectionUtils.entry("file_type", requestedFileType.getTrackValue())
        ));
    }

    /**
     * True only for the four codes this class starts activities with.
     */
    @Override
    public boolean isSupportedRequest(int requestCode) {
        switch (requestCode) {
            case REQUEST_FROM_FILE_MANAGER:
            case REQUEST_FROM_GALLERY:
            case REQUEST_FROM_CAMERA:
            case REQUEST_FROM_RECORDER:
                return true;
            default:
                return false;
        }
    }
}
