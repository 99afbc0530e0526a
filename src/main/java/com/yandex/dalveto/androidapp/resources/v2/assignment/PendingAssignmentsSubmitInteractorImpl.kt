/*
 * Brings locally pending assignment executions in line with their server status and then carries
 * out the pending actions. submitPendingAssignments loads the local pending map and fetches remote
 * lightweight info for those ids. collectPending sorts each assignment into a bundle, after which
 * updates run first, then submits one at a time, then expires, finishes and skips. A unique
 * attachments work request is enqueued when all of that completes. Progress goes into two relays
 * that submitProgressUpdates merges with fixed weights, and a failure on one assignment is
 * reported and swallowed so the rest still run.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

import androidx.work.ExistingWorkPolicy

import io.reactivex.functions.BiFunction

import com.yandex.dalveto.androidapp.core.rx.RxUtils
import com.yandex.dalveto.androidapp.core.rx.DalvetoRxKey
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentLightInfo
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentLightweight
import com.yandex.dalveto.androidapp.services.ProcessedAttachmentsWork
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository
import com.yandex.dalveto.androidapp.utils.CompareUtils
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor

import rxkey.RxKeyMode
import rxkey.RxKeyPolicy
import rxkey.withRxKey
import rxutils.flatMapCompletableKeeping

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.BackgroundWorkError as ErrorEventType

import reporting.ErrorReporter

import java.util.concurrent.TimeUnit

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import io.reactivex.schedulers.Schedulers

class PendingAssignmentsSubmitInteractorImpl(
        private val assignmentExecutionRepository: AssignmentExecutionRepository,
        private val assignmentLightweightAPIRequests: AssignmentLightweightAPIRequests,
        private val assignmentManager: AssignmentManager,
        private val workerManager: WorkerManager,
        private val settingsInteractor: SettingsInteractor,
        private val workRequestsProcessor: WorkRequestsProcessor) : PendingAssignmentsSubmitInteractor {
    /**
     * Receives progress from the submit phase. A PublishRelay keeps no last value, so
     * submitProgressUpdates adds its own starting value with startWith.
     */
    private val submitsState: PublishRelay<AssignmentsProgress> = PublishRelay.create()
    /**
     * Receives CountProgress from the expire/finish/skip phase.
     */
    private val othersState: PublishRelay<AssignmentsProgress> = PublishRelay.create()

    override fun submitPendingAssignments(): Single<AssignmentsSubmitResult> {
        return assignmentExecutionRepository.getPendingAssignments()
                .flatMap { fetchRemoteAndProcess(it) }
                .withRxKey(DalvetoRxKey.SubmitAssignments, RxKeyPolicy.DEFAULT, RxKeyMode.KEEP)
    }

    private fun fetchRemoteAndProcess(idsMap: Map<String, AssignmentExecution>): Single<AssignmentsSubmitResult> {
        // Only the local ids are requested. collectPending throws for any remote entry whose id is
        // not among these keys.
        return assignmentLightweightAPIRequests
                .fetchByIdsRx(idsMap.keys)
                .flatMap { processAssignments(idsMap, it) }
    }

    private fun processAssignments(
            idToLocalAssignment: Map<String, AssignmentExecution>,
            remoteAssignments: List<AssignmentLightweight>): Single<AssignmentsSubmitResult> {
        // Updates must complete before any submit is subscribed. processOthers runs only after the
        // submit Single succeeds, and the Single still yields the submit result.
        return collectPending(remoteAssignments, idToLocalAssignment)
                .flatMap { pendingAssignments ->
                    processUpdates(pendingAssignments.assignmentsToUpdate)
                            .andThen(processSubmits(pendingAssignments.assignmentsToSubmit).flatMapCompletableKeeping {
                                processOthers(
                                        pendingAssignments.assignmentsToExpire,
                                        pendingAssignments.assignmentsToFinish,
                                        pendingAssignments.assignmentsToSkip
                                )
                            })
                }
    }

    private fun processSubmits(submits: List<AssignmentExecution>): Single<AssignmentsSubmitResult> {
        val totalCount = submits.size
        // With nothing to submit, the submit phase reports full progress at once and returns an
        // empty result.
        if (submits.isEmpty()) return Single.just(AssignmentsSubmitResult())
                .doOnSuccess { submitsState.accept(ExactProgress(1.0)) }
                .subscribeOn(Schedulers.io())

        val submitProgresses = submits
                .map(this::submitAssignment)

        // concat subscribes to the next submit only after the previous one ends, so assignments
        // are sent strictly one at a time in list order. distinctUntilChanged drops consecutive
        // equal progress values.
        return Observable.concat(submitProgresses)
                .distinctUntilChanged()
                .reduce(AllSubmitProgress(assignmentsToSubmit = totalCount)) { accumulated, it ->
                    val newState = when {
                        // A value of 1.0 (within delta) marks one assignment as done and resets
                        // the current progress. For example, with 3 submits, the second reaching
                        // 1.0 gives submittedAssignments 2 and current progress 0.0.
                        CompareUtils.equalsWithDelta(it.progress, 1.0) -> accumulated.copy(
                                submittedAssignments = accumulated.submittedAssignments + 1,
                                currentAssignmentProgress = ExactProgress(0.0)
                        )
                        else -> accumulated.copy(
                                currentAssignmentProgress = it
                        )
                    }

                    // reduce emits only its final state, so each intermediate state is pushed to
                    // the relay here so that UI progress moves during the phase.
                    submitsState.accept(calcSubmitProgress(newState))

                    newState
                }
                .doOnSubscribe {
                    // Publishes the starting state, built from totalCount alone, before any submit
                    // emits.
                    AllSubmitProgress(assignmentsToSubmit = totalCount)
                            .let(this::calcSubmitProgress)
                            .let(submitsState::accept)
                }
                .flatMap { res ->
                    val assignmentsAfterSubmit = submits.map { it.id }
                    // Failed submits never reach 1.0, so failures are counted as total minus
                    // successes. The flag tells whether any of the listed ids is still active
                    // after the pass.
                    assignmentManager.containsActiveAssignmentsFromListed(assignmentsAfterSubmit).map {
                        AssignmentsSubmitResult(
                                submitSuccessCount = res.submittedAssignments,
                                submitFailsCount = res.assignmentsToSubmit - res.submittedAssignments,
                                containsNotSubmitedAssignments = it
                        )
                    }
                }
    }

    private fun processOthers(
            expires: List<AssignmentExecution>,
            finishes: List<AssignmentExecution>,
            skips: List<AssignmentExecution>): Completable {
        // Order of execution is expires, then finishes, then skips. Expires call finishAssignment
        // with expire = true.
        val assignmentsToProcess: MutableList<Maybe<AssignmentExecutionAction>> = ArrayList()

        for (it in expires) {
            assignmentsToProcess.add(finishAssignment(it, true))
        }

        for (it in finishes) {
            assignmentsToProcess.add(finishAssignment(it, false))
        }

        for (it in skips) {
            assignmentsToProcess.add(skipAssignment(it))
        }

        // The attachments work is enqueued only on completion. Because each action swallows its
        // own error, one failed action does not prevent it.
        return processWithProgress(assignmentsToProcess)
                .doOnNext { othersState.accept(it) }
                .ignoreElements()
                .doOnComplete { startAttachmentsUploadWork() }
    }

    private fun startAttachmentsUploadWork() {
        val uploadWorkRequest = BackgroundWorkRequest.workRequest(ProcessedAttachmentsWork::class.java).buildOneTimeWork()
        // With ExistingWorkPolicy.KEEP, WorkManager keeps an already pending unique work of this
        // name and ignores the new request.
        workRequestsProcessor.enqueueUnique("AttachmentsRemoveService", ExistingWorkPolicy.KEEP, uploadWorkRequest)
    }

    private fun processWithProgress(list: List<Maybe<AssignmentExecutionAction>>): Observable<CountProgress> {
        // Every value from counted is paired with the full list size. An action that failed
        // completes empty and adds no item to the concatenated stream.
        return RxUtils.counted(Maybe.concat(list).toObservable())
                .map { CountProgress(it, list.size) }
    }

    private fun processUpdates(updates: List<AssignmentLightInfo>): Completable {
        // Updates run one after another. Each one reports and swallows its own error, so the
        // concat always completes.
        return updates.map {
            updateAssignment(it)
        }.let { Completable.concat(it) }
    }

    override fun submitProgressUpdates(): Observable<Double> {
        // startWith gives both sides an initial value so combineLatest can emit before either
        // phase reports anything.
        val submits = submitsState.startWith(CountProgress(0, 1))
        val others = othersState.startWith(ExactProgress(0.0))

        return Observable.combineLatest(submits, others,
                BiFunction<AssignmentsProgress, AssignmentsProgress, AssignmentsProgress> { s, o ->
                    CompositeProgress(mapOf(s to SUBMIT_PROGRESS_WEIGHT, o to OTHER_PROGRESS_WEIGHT))
                })
                .map { it.progress }
                .distinctUntilChanged()
    }

    private fun collectPending(
            remoteAssignments: List<AssignmentLightweight>,
            idToLocalAssignment: Map<String, AssignmentExecution>): Single<PendingAssignmentsBundle> {
        return Single.fromCallable {
            PendingAssignmentsBundle().apply {
                for (remoteLightInfo in remoteAssignments) {
                    // A remote id with no local counterpart fails the whole submit Single with
                    // IllegalStateException.
                    val localAssignment = idToLocalAssignment[remoteLightInfo.id]
                            ?: throw IllegalStateException()
                    collectPendingAssignmentTo(this, localAssignment, remoteLightInfo)
                }
            }
        }
    }

    private fun collectPendingAssignmentTo(
            bundle: PendingAssignmentsBundle,
            localAssignment: AssignmentExecution,
            remoteLightInfo: AssignmentLightweight) {
        when {
            // A remote status other than ACTIVE wins, and the local record is updated from it.
            // Only while the assignment is still ACTIVE remotely does the local status choose an
            // action, and any other local status is left untouched.
            remoteLightInfo.status != AssignmentExecution.Status.ACTIVE -> {
                bundle.assignmentsToUpdate.add(AssignmentLightInfo.fromLocalAndRemote(localAssignment, remoteLightInfo))
            }
            else -> when (localAssignment.status) {
                AssignmentExecution.Status.SUBMITTING -> bundle.assignmentsToSubmit.add(localAssignment)
                AssignmentExecution.Status.SKIPPING -> bundle.assignmentsToSkip.add(localAssignment)
                AssignmentExecution.Status.EXPIRING -> bundle.assignmentsToExpire.add(localAssignment)
                AssignmentExecution.Status.FINISHING -> bundle.assignmentsToFinish.add(localAssignment)
                else -> { /*do nothing*/ }
            }
        }
    }

    private fun submitAssignment(localAssignment: AssignmentExecution): Observable<AssignmentsProgress> {
        // Read before subscription, so the reported duration covers the time from local submission
        // to the end of this upload.
        val localSubmittedTime = localAssignment.getLocalSubmittedTime()

        // firstOrError takes just the current settings instead of following later changes.
        return settingsInteractor.getAppSettings().firstOrError().flatMapObservable { settings ->
            val assignmentId = localAssignment.id
            assignmentExecutionRepository.isForceSubmitAllowed(assignmentId).flatMapObservable { isForceSubmitAllowed ->
                assignmentManager.submitWithProgress(localAssignment, isForceSubmitAllowed)
                        .doOnSubscribe {
                            ErrorReporter.report("assignment_auto_submit_started", mapOf(
                                    "wifi_only_enabled" to settings.isWifiOnly.toString(),
                                    "assignment_id" to assignmentId
                            ))
                        }
                        .doOnNext {
                            val submitInfo = it.submitInfo
                            if (submitInfo != null) {
                                // Balance is refreshed only for emissions that carry submitInfo.
                                refreshWorkerBalance(submitInfo)
                            }
                        }
                        .doOnComplete {
                            // An assignment without a local submitted time reports 0 minutes.
                            val submitTime = if (localSubmittedTime != null) (System.currentTimeMillis() - localSubmittedTime) else 0L

                            ErrorReporter.report("assignment_auto_submit_finished", mapOf(
                                    "total_submit_minutes" to TimeUnit.MILLISECONDS.toMinutes(submitTime).toString(),
                                    "wifi_only_enabled" to settings.isWifiOnly.toString(),
                                    "assignment_id" to assignmentId
                            ))
                        }
                        .onErrorResumeNext(ErrorEventType.ASSIGNMENT_SUBMIT_ERROR.wrapObservable())
                        .doOnError {
                            val errorCode = ErrorEvent.cast(it).code.name

                            ErrorReporter.report("assignment_auto_submit_failed", mapOf(
                                    "wifi_only_enabled" to settings.isWifiOnly.toString(),
                                    "reason" to errorCode,
                                    "assignment_id" to assignmentId
                            ))
                            ErrorReporter.report(it)
                        }
                        .map { calcAssignmentSubmitProgress(it) }
                        .onErrorResumeNext(Observable.empty())
            }
        }
    }

    private fun finishAssignment(localAssignment: AssignmentExecution, expire: Boolean): Maybe<AssignmentExecutionAction> {
        // A successful finish or expire refreshes the worker balance. A failure is reported under
        // ASSIGNMENT_FINISH_ERROR and ends empty, which processWithProgress relies on to keep
        // going.
        return assignmentManager.finishRx(localAssignment, expire)
                .doOnSuccess(this::refreshWorkerBalance)
                .toMaybe()
                .onErrorResumeNext(ErrorEventType.ASSIGNMENT_FINISH_ERROR.wrapMaybe())
                .doOnError { ErrorReporter.report(it) }
                .onErrorComplete()
    }

    private fun skipAssignment(localAssignment: AssignmentExecution): Maybe<AssignmentExecutionAction> {
        // Same error handling as finishAssignment, reported under ASSIGNMENT_SKIP_ERROR.
        return assignmentManager.skipRx(localAssignment)
                .doOnSuccess(this::refreshWorkerBalance)
                .toMaybe()
                .onErrorResumeNext(ErrorEventType.ASSIGNMENT_SKIP_ERROR.wrapMaybe())
                .doOnError { ErrorReporter.report(it) }
                .onErrorComplete()
    }

    private fun updateAssignment(assignmentLightInfo: AssignmentLightInfo): Completable {
        // The repository update runs synchronously when the Completable is subscribed, inside the
        // chain started by processUpdates.
        return Completable.fromAction { assignmentExecutionRepository.update(assignmentLightInfo) }
                .onErrorResumeNext(ErrorEventType.UPDATE_ASSIGNMENT_LIGHT_INFO_ERROR.wrapCompletable())
                .doOnError { ErrorReporter.report(it) }
                .onErrorComplete()
    }

    internal fun refreshWorkerBalance(action: AssignmentExecutionAction) {
        workerManager.worker.refreshBalance(action)
    }

    /**
     * Filled only by collectPendingAssignmentTo. Each local assignment lands in at most one list.
     */
    private class PendingAssignmentsBundle {
        val assignmentsToUpdate: MutableList<AssignmentLightInfo> = ArrayList()
        val assignmentsToSubmit: MutableList<AssignmentExecution> = ArrayList()
        val assignmentsToExpire: MutableList<AssignmentExecution> = ArrayList()
        val assignmentsToFinish: MutableList<AssignmentExecution> = ArrayList()
        val assignmentsToSkip: MutableList<AssignmentExecution> = ArrayList()
    }

    /**
     * When everything is submitted, the result is exactly 1.0. Otherwise finished assignments are
     * a CountProgress over n - 1 weighted n - 1, and the current one is weighted 1. For example,
     * with n = 3, one done and the current at 0.5, the parts are CountProgress(1, 2) at weight 2
     * and 0.5 at weight 1. With n = 1 and none done, the count part has weight 0, so only the
     * current assignment counts.
     */
    internal fun calcSubmitProgress(submitProgress: AllSubmitProgress): AssignmentsProgress {
        return when {
            (submitProgress.assignmentsToSubmit == submitProgress.submittedAssignments) -> {
                ExactProgress(1.0)
            }
            else -> CompositeProgress(mapOf(
                    CountProgress(submitProgress.submittedAssignments, submitProgress.assignmentsToSubmit - 1) to (submitProgress.assignmentsToSubmit - 1).toDouble(),
                    submitProgress.currentAssignmentProgress to 1.0
            ))
        }
    }

    internal fun calcAssignmentSubmitProgress(submitProgress: AssignmentSubmitProgress): AssignmentsProgress {
        // Counts as 1.0 only once the server response with submitInfo has arrived.
        val submitInfoProgress = ExactProgress(
                progress = when (submitProgress.submitInfo != null) {
                    true -> 1.0
                    false -> 0.0
                }
        )

        return when {
            // When attachments are scheduled, they carry 0.9 of the weight and the submit info
            // 0.1. With no attachments, the submit info alone decides.
            submitProgress.attachmentsProgress.scheduledCount > 0 -> CompositeProgress(mapOf(
                    submitInfoProgress to SUBMIT_ASSIGNMENT_WEIGHT,
                    CountProgress(
                            count = submitProgress.attachmentsProgress.submittedCount,
                            scheduledCount = submitProgress.attachmentsProgress.scheduledCount
                    ) to SUBMIT_ATTACHMENTS_WEIGHT
            ))
            else -> submitInfoProgress
        }
    }

    companion object {
        /**
         * The submit phase dominates overall progress. These two weights and the pair below each
         * sum to 1.0.
         */
        private const val SUBMIT_PROGRESS_WEIGHT = 0.98
        private const val OTHER_PROGRESS_WEIGHT = 0.02

        private const val SUBMIT_ASSIGNMENT_WEIGHT = 0.1
        private const val SUBMIT_ATTACHMENTS_WEIGHT = 0.9
    }
}
