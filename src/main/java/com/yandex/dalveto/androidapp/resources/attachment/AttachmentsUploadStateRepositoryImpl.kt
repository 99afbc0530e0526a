package com.yandex.dalveto.androidapp.resources.attachment

import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.Subject
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the upload events of each assignment in memory, for the worker's session. A reader gets
 * the assignment's events so far, then the new ones.
 */
class AttachmentsUploadStateRepositoryImpl : AttachmentsUploadStateRepository {

    private val events = ConcurrentHashMap<String, Subject<AttachmentUploadEvent>>()

    override fun save(event: AttachmentUploadEvent) {
        eventsOf(event.assignmentId).onNext(event)
    }

    override fun load(assignmentId: String): Observable<AttachmentUploadEvent> = eventsOf(assignmentId).hide()

    private fun eventsOf(assignmentId: String): Subject<AttachmentUploadEvent> =
        events.getOrPut(assignmentId) { ReplaySubject.create<AttachmentUploadEvent>().toSerialized() }
}
