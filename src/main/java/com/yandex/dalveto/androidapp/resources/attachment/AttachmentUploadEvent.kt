/*
 * Sealed base for upload events; every subclass carries a progress type and an assignment id.
 */
package com.yandex.dalveto.androidapp.resources.attachment

sealed class AttachmentUploadEvent(
    val progressType: ProgressType,
    val assignmentId: String
)
