/*
 * Wraps the pending-attachments DAO so callers get either RxJava streams or plain blocking calls
 * over the same table. The Rx methods defer each DAO call until subscription, run it on
 * Schedulers.io(), and replace any failure with a DatabaseError-coded error. The blocking methods
 * run on the caller's thread and rethrow any exception wrapped with an error code.
 * attachmentsCountUpdates watches the table and re-runs a count query each time the invalidation
 * tracker reports a change.
 */
package com.yandex.dalveto.androidapp.storage.repository

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker
import invalidation.observe

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.storage.PendingAttachment
import com.yandex.dalveto.androidapp.storage.PendingAttachmentsDao


import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError as AssignmentErrorCode

import mime.MimeGroup


import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PendingAttachmentsRepositoryImpl(
    private val pendingAttachmentsDao: PendingAttachmentsDao,
    private val invalidationTracker: DataSourceInvalidationTracker
) : PendingAttachmentsRepository {

    /**
     * Converted to enum names once, at construction; findProcessedWithFiles hands this list of six
     * strings to the DAO rather than Status values.
     */
    private val assignmentProcessedStatuses = listOf(
        AssignmentExecution.Status.SUBMITTED, AssignmentExecution.Status.APPROVED,
        AssignmentExecution.Status.REJECTED, AssignmentExecution.Status.SKIPPED,
        AssignmentExecution.Status.EXPIRED, AssignmentExecution.Status.FINISHED
    )
        .map { it.name }

    /**
     * The query runs on the Schedulers.io() scheduler, and any failure goes to the
     * FIND_PROCESSED_WITH_FILES_ERROR handler.
     */
    override fun findProcessedWithFiles(): Single<List<PendingAttachment>> = Single
        .fromCallable { pendingAttachmentsDao.selectAllAttachmentsForProcessedAssignments(assignmentProcessedStatuses) }
        .subscribeOn(Schedulers.io())
        .onErrorResumeNext(AssignmentErrorCode.FIND_PROCESSED_WITH_FILES_ERROR.wrapSingle())

    /**
     * Resolves to the same attachment instance that was passed in, and only after the insert
     * completes. If the insert throws, SAVE_ATTACHMENT_ERROR is emitted instead and no value
     * follows. Nothing is written until subscription.
     */
    override fun save(attachment: PendingAttachment): Single<PendingAttachment> = Completable
        .fromAction { pendingAttachmentsDao.insert(attachment) }
        .subscribeOn(Schedulers.io())
        .onErrorResumeNext(AssignmentErrorCode.SAVE_ATTACHMENT_ERROR.wrapCompletable())
        .andThen(Single.just(attachment))

    /**
     * Blocking lookup on the caller's thread. A null from the DAO is returned as is, and any
     * exception is rethrown wrapped with this method's error code.
     */
    override fun findByLocalId(localId: String): PendingAttachment? = try {
        pendingAttachmentsDao.selectByLocalId(localId)
    } catch (e: Exception) {
        throw AssignmentErrorCode.FIND_ATTACHMENT_BY_LOCAL_ID__ERROR.wrap(e)
    }

    override fun findByRemoteId(remoteId: String): PendingAttachment? = try {
        pendingAttachmentsDao.selectByRemoteId(remoteId)
    } catch (e: Exception) {
        throw AssignmentErrorCode.FIND_ATTACHMENT_BY_REMOTE_ID_ERROR.wrap(e)
    }

    override fun deleteByLocalId(localId: String) {
        try {
            pendingAttachmentsDao.deleteByLocalId(localId)
        } catch (e: Exception) {
            throw AssignmentErrorCode.DELETE_ATTACHMENT_BY_LOCAL_ID__ERROR.wrap(e)
        }
    }

    /**
     * Blocking form of removeFilePathRx: the same DAO update, run on the caller's thread, with
     * exceptions rethrown wrapped.
     */
    override fun removeFilePath(localId: String) {
        try {
            pendingAttachmentsDao.updateRemoveFilePathByLocalId(localId)
        } catch (e: Exception) {
            throw AssignmentErrorCode.REMOVE_ATTACHMENT_FILE_PATH__ERROR.wrap(e)
        }
    }

    override fun removeFilePathRx(localId: String): Completable = Completable
        .fromAction { pendingAttachmentsDao.updateRemoveFilePathByLocalId(localId) }
        .subscribeOn(Schedulers.io())
        .onErrorResumeNext(AssignmentErrorCode.REMOVE_ATTACHMENT_FILE_PATH_ERROR.wrapCompletable())

    override fun findByAssignmentId(assignmentId: String): List<PendingAttachment> = try {
        pendingAttachmentsDao.selectAllByAssignmentId(assignmentId)
    } catch (e: Exception) {
        throw AssignmentErrorCode.FIND_ATTACHMENTS_BY_ASSIGNMENT_ID.wrap(e)
    }

    /**
     * Maybe.fromCallable completes empty when the DAO returns null, so a missing row gives
     * onComplete rather than an error.
     */
    override fun findByLocalIdRx(localId: String): Maybe<PendingAttachment> = Maybe
        .fromCallable<PendingAttachment> { pendingAttachmentsDao.selectByLocalId(localId) }
        .subscribeOn(Schedulers.io())
        .onErrorResumeNext(AssignmentErrorCode.FIND_ATTACHMENT_BY_LOCAL_ID_ERROR.wrapMaybe())

    override fun deleteByLocalIdRx(localId: String): Completable = Completable
        .fromAction { pendingAttachmentsDao.deleteByLocalId(localId) }
        .subscribeOn(Schedulers.io())
        .onErrorResumeNext(AssignmentErrorCode.DELETE_ATTACHMENT_BY_LOCAL_ID_ERROR.wrapCompletable())

    override fun findNotSubmittedByAssignmentId(assignmentId: String): Single<List<PendingAttachment>> {
        return Single
            .fromCallable { pendingAttachmentsDao.selectAllNotSubmittedByAssignmentId(assignmentId) }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.FIND_NOT_SUBMITTED_ATTACHMENTS_ERROR.wrapSingle())
    }

    /**
     * Emits the count of this assignment's attachments in the given MIME group after each table
     * invalidation, with one count query per invalidation. distinctUntilChanged drops repeats:
     * counts 3, 3, 4 produce 3 then 4.
     */
    override fun attachmentsCountUpdates(assignmentId: String, mimeGroup: MimeGroup): Observable<Int> {

        // emits whenever the pending attachments table is invalidated
        val dbUpdates = invalidationTracker.observe("pending_attachments_v2")

        // The count is read on the Schedulers.io() scheduler, not on the thread that reported the
        // invalidation.
        return dbUpdates
            .observeOn(Schedulers.io())
            .map {
                pendingAttachmentsDao.selectCountByAssignemntIdAndMimeGroup(
                    assignmentId,
                    mimeGroup
                )
            }
            .distinctUntilChanged()
    }

}
