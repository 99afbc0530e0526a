/*
 * Turns a file picked by the user into a submitted attachment. prepareAttachment saves the source
 * Uri through attachmentFileManager, compressing when the options ask for it. It then asks
 * coordinatesPreparer for optional coordinates, submits through requestStrategy, and wraps the
 * result with those coordinates and, for images, a preview URL. Preview URLs are plain strings
 * built from the backend URL, and deletion is handed straight to requestStrategy.
 */
package com.yandex.dalveto.androidapp.workspace.services.file;

import android.net.Uri;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.resources.attachment.Attachment;
import com.yandex.dalveto.androidapp.task.WorkspaceClientRequestStrategy;
import com.yandex.dalveto.androidapp.utils.Optional;
import com.yandex.dalveto.androidapp.workspace.utils.file.FileSource;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class FileServiceModel {

    private final AppEnv appEnv;
    private final WorkspaceClientRequestStrategy requestStrategy;
    private final AttachmentFileManager attachmentFileManager;
    private final FileServiceCoordinatesPreparer coordinatesPreparer;

    public FileServiceModel(
            AppEnv appEnv,
            WorkspaceClientRequestStrategy requestStrategy,
            AttachmentFileManager attachmentFileManager,
            FileServiceCoordinatesPreparer coordinatesPreparer
    ) {
        this.appEnv = appEnv;
        this.requestStrategy = requestStrategy;
        this.attachmentFileManager = attachmentFileManager;
        this.coordinatesPreparer = coordinatesPreparer;
    }

    /**
     * Coordinates become null when the Optional is empty, and the preview URL is null for
     * non-image attachments.
     */
    private AttachmentResultData createAttachmentResultData(
            AttachmentRequestOptions options,
            Optional<JSONObject> coordinatesOptional,
            Attachment attachment
    ) {
        String attachmentPreviewUrl = getAttachmentPreviewUrl(attachment, options);
        return AttachmentResultData.from(attachment, coordinatesOptional.orElse(null), attachmentPreviewUrl);
    }

    private String getAttachmentPreviewUrl(
            Attachment attachment,
            AttachmentRequestOptions options
    ) {
        return options.isImage() ? getImagePreviewUrl(attachment.getIdOrLocalId()) : null;
    }

    private Single<AttachmentResultData> submitAttachment(
            AttachmentRequestOptions options,
            FileMeta fileMeta,
            Optional<JSONObject> coordinatesOptional
    ) {
        return submitAttachment(options, fileMeta)
                .map(attachment -> createAttachmentResultData(options, coordinatesOptional, attachment));
    }

    private Single<AttachmentResultData> submitAttachmentWithCoordinates(
            AttachmentRequestOptions options,
            FileMeta fileMeta,
            FileSource fileSource
    ) {
        // Coordinates are prepared before submitting, so submission waits for the EXIF read or
        // location request. An error there fails the chain before anything is sent.
        return coordinatesPreparer.prepareAttachmentOptionalCoordinates(options, fileMeta, fileSource)
                .flatMap(coordinatesJson -> submitAttachment(options, fileMeta, coordinatesJson));
    }

    public Single<String> computeImagePreviewUrl(String attachmentId) {
        // Same string as getImagePreviewUrl, computed on the computation scheduler.
        return Single.fromCallable(() -> getImagePreviewUrl(attachmentId))
                .subscribeOn(Schedulers.computation());
    }

    public b deleteAttachment(String attachmentId) {
        return requestStrategy.deleteAttachment(attachmentId);
    }

    public String getImagePreviewUrl(String attachmentId) {
        // No separator is added here. With backend URL B and id "42", the result is B +
        // "/api/attachments/42/preview", so a B ending in a slash yields a double slash.
        return appEnv.getBackendUrl() + "/api/attachments/" + attachmentId + "/preview";
    }

    public Single<AttachmentResultData> prepareAttachment(
            Uri sourceUri,
            FileSource fileSource,
            AttachmentRequestOptions options
    ) {
        boolean compressImage = options.isImageWithCompression();
        // The saved file's metadata feeds both the coordinate lookup and the submission, so both
        // work on the same local file path.
        return attachmentFileManager.saveAttachmentFileRx(sourceUri, compressImage)
                .flatMap(fileMeta -> submitAttachmentWithCoordinates(options, fileMeta, fileSource));
    }

    private Single<Attachment> submitAttachment(AttachmentRequestOptions options, FileMeta fileMeta) {
        // The assignment and field come from the options; the file id, name and path come from the
        // saved file.
        return requestStrategy.submitAttachment(
                fileMeta.fileId,
                options.getAssignmentId(),
                options.getField(),
                fileMeta.fileName,
                fileMeta.filePath
        );
    }
}
