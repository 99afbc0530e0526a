/*
 * Event that marks the end of attachment uploads for one assignment.
 */
package com.yandex.dalveto.androidapp.resources.attachment

class AttachmentsUploadFinished(progressType: ProgressType, assignmentId: String) :
    AttachmentUploadEvent(progressType, assignmentId)
