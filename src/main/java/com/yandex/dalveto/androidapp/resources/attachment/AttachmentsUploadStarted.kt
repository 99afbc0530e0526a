/*
 * Event that marks the start of an upload for an assignment and carries the ids of the attachments
 * in it.
 */
package com.yandex.dalveto.androidapp.resources.attachment

class AttachmentsUploadStarted constructor(
    progressType: ProgressType,
    assignmentId: String,
    val attachmentIds: List<String>
) : AttachmentUploadEvent(progressType, assignmentId)
