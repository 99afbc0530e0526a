/*
 * Counts of attachments already submitted and of those scheduled for submission.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

data class AttachmentSubmitProgress(val submittedCount: Int = 0, val scheduledCount: Int = 0)
