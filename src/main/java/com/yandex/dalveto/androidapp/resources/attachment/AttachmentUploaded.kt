/*
 * Upload event that adds the uploaded attachment's id to the base event fields.
 */
package com.yandex.dalveto.androidapp.resources.attachment

class AttachmentUploaded(
    progressType: ProgressType,
    assignmentId: String,
    val attachmentId: String,
) : AttachmentUploadEvent(progressType, assignmentId)
