/*
 * Contract for storing upload events and observing them by assignment id.
 */
package com.yandex.dalveto.androidapp.resources.attachment

import io.reactivex.Observable

interface AttachmentsUploadStateRepository {
    fun save(event: AttachmentUploadEvent)
    fun load(assignmentId: String): Observable<AttachmentUploadEvent>
}
