/*
 * Declares storage for pending attachments, found by assignment id, local id or remote id. Lookup
 * by local id, deletion by local id and file-path removal each come in a direct form and an Rx
 * form, while saving and the filtered queries exist only as Rx sources.
 */
package com.yandex.dalveto.androidapp.storage.repository

import com.yandex.dalveto.androidapp.storage.PendingAttachment
import mime.MimeGroup
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface PendingAttachmentsRepository {
    fun save(attachment: PendingAttachment): Single<PendingAttachment>

    fun findByAssignmentId(assignmentId: String): List<PendingAttachment>
    /**
     * Direct lookup with a nullable result; findByLocalIdRx exposes the same key as a Maybe.
     */
    fun findByLocalId(localId: String): PendingAttachment?
    fun findByRemoteId(remoteId: String): PendingAttachment?
    fun findNotSubmittedByAssignmentId(assignmentId: String): Single<List<PendingAttachment>>

    fun findProcessedWithFiles(): Single<List<PendingAttachment>>

    fun findByLocalIdRx(localId: String): Maybe<PendingAttachment>

    /**
     * Emits Int counts for one assignment and MimeGroup as an Observable, so a subscriber can
     * receive more than one value over time.
     */
    fun attachmentsCountUpdates(assignmentId: String, mimeGroup: MimeGroup): Observable<Int>

    fun deleteByLocalId(localId: String)
    fun deleteByLocalIdRx(localId: String): Completable

    /**
     * Takes only a local id, like deleteByLocalId, but is a separate operation from deletion.
     */
    fun removeFilePath(localId: String)
    fun removeFilePathRx(localId: String): Completable
}
