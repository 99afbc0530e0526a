/*
 * Turns a file URI into a submitted attachment as one Rx Single. First attachmentFileManager saves
 * the file, then coordinatesPreparer supplies optional coordinates, and then requestStrategy
 * submits the saved file's metadata. The resulting PendingAttachment is wrapped together with the
 * coordinates and an image-only preview URL. Deletion and preview URLs go to the request strategy
 * and the backend URL held by appEnv.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file

import android.net.Uri
import com.yandex.dalveto.androidapp.AppEnv
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsAPIRequestsImpl
import com.yandex.dalveto.androidapp.storage.PendingAttachment
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceClientRequestStrategy
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.file.FileSource
import com.yandex.dalveto.androidapp.utils.Optional
import org.json.JSONObject
import io.reactivex.Single

internal class FileServiceModel(private val appEnv: AppEnv,
                                private val requestStrategy: WorkspaceClientRequestStrategy,
                                private val attachmentFileManager: AttachmentFileManager,
                                private val coordinatesPreparer: FileServiceCoordinatesPreparer,) {

    fun deleteAttachment(attachmentId: String) = requestStrategy.deleteAttachment(attachmentId)

    /**
     * Only builds a string from the configured backend URL and the id; no request is made here.
     */
    fun getImagePreviewUrl(attachmentId: String): String {
        return AttachmentsAPIRequestsImpl.buildAttachmentPreviewUrl(appEnv.backendUrl, attachmentId)
    }

    fun prepareAttachment(uri: Uri,
                          fileSource: FileSource,
                          options: AttachmentRequestOptions): Single<AttachmentResultData> {
        // The flatMap runs only after a successful save, so a save error ends the Single before
        // coordinates are prepared or anything is submitted.
        return attachmentFileManager.saveAttachmentFileRx(uri, options)
                .flatMap { submitAttachmentWithCoordinates(options, it, fileSource) }
    }

    private fun createAttachmentResultData(fileMeta: FileMeta,
                                           coordinates: Optional<*>,
                                           attachment: PendingAttachment): AttachmentResultData {
        // A null from orNull() passes through as null coordinates; any value that is not a JSONObject
        // throws ClassCastException here.
        return AttachmentResultData.from(attachment, coordinates.orNull() as JSONObject?, getAttachmentPreviewUrl(attachment, fileMeta))
    }

    /**
     * Non-image files get null, which AttachmentResultData.from receives as is; images use
     * idOrLocalId, so a URL is built even when only a local id exists.
     */
    private fun getAttachmentPreviewUrl(attachment: PendingAttachment, fileMeta: FileMeta): String? {
        return if (fileMeta.isImage) {
            getImagePreviewUrl(attachment.idOrLocalId)
        } else {
            null
        }
    }

    private fun submitAttachment(options: AttachmentRequestOptions,
                                 res: FileMeta,
                                 coordinates: Optional<*>): Single<AttachmentResultData> {
        // This overload keeps the coordinates in the closure so they can join the submitted
        // attachment in the final result.
        return submitAttachment(options, res).map { attachment ->
            createAttachmentResultData(res, coordinates, attachment)
        }
    }

    private fun submitAttachmentWithCoordinates(
            options: AttachmentRequestOptions,
            res: FileMeta,
            fileSource: FileSource
    ): Single<AttachmentResultData> {
        // Coordinates are awaited before submitting, so a failure in the preparer means the
        // attachment is never sent.
        return coordinatesPreparer.prepareAttachmentOptionalCoordinates(options, res, fileSource).flatMap { coordinates ->
            submitAttachment(options, res, coordinates)
        }
    }

    private fun submitAttachment(options: AttachmentRequestOptions,
                                 res: FileMeta): Single<PendingAttachment> {
        // File fields come from the saved FileMeta, while assignmentId and field come from the
        // caller's options.
        return requestStrategy.submitAttachment(
                res.fileId,
                options.assignmentId,
                options.field,
                res.fileName,
                res.filePath,
                res.mimeGroup)
    }

}
