/*
 * Drives the local lifecycle of task assignments: submitting solutions with their attachments,
 * finishing or expiring, skipping, reactivating, scheduling background sync, and reconciling local
 * rows with the server. Most server-facing operations zip three sources: the task suite pool, the
 * first emission of project complaints, and the API action. On success they write the new status
 * inside a transaction and then publish an update record through assignmentUpdatesRepository. When
 * finish or skip fails with a network error, the assignment is parked in a pending status and
 * AssignmentManagerWork is enqueued; a conflict error triggers a refetch through update. Removing
 * an assignment locally also drops its attachments and mock-location state, and drops its pool
 * once the pool is unreferenced.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.work.OutOfQuotaPolicy;

import kotlin.collections.CollectionsKt;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.core.persistence.TransactionManager;
import com.yandex.dalveto.androidapp.core.rx.RxUtils;
import com.yandex.dalveto.androidapp.core.rx.DalvetoRxKey;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.plugins.EnvironmentPlugins;
import com.yandex.dalveto.androidapp.resources.AssignmentUpdateInfo;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentUploadResult;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentUploaded;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadFinished;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStarted;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepository;
import com.yandex.dalveto.androidapp.resources.attachment.ProgressType;
import com.yandex.dalveto.androidapp.resources.v2.domain.gateways.FinishingAssignmentsDataRepository;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentLightInfo;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentLightweight;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.SolutionRepresentation;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.services.AssignmentManagerWork;
import com.yandex.dalveto.androidapp.services.WorkTracker;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.GetAppSettingsUseCase;
import com.yandex.dalveto.androidapp.storage.PendingAttachment;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.storage.repository.TaskSuitePoolRepository;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.entities.ProjectComplaint;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.utils.task.TaskTracker;
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest;

import com.yandex.dalveto.androidapp.ConnectionStatus;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import com.yandex.dalveto.androidapp.utils.Optional;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import reporting.ErrorReporter;

import com.yandex.dalveto.androidapp.retention.RetentionEvent;
import com.yandex.dalveto.androidapp.retention.RetentionTracker;

import rxkey.RxKeyMode;
import rxkey.RxKeyPolicy;
import rxkey.RxKeyOperators;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;

/**
 * Holds no mutable fields of its own; every piece of shared state lives in the injected
 * repositories, so concurrent calls coordinate only through storage and the transaction manager.
 */
public class AssignmentManagerImpl implements AssignmentManager {
    /**
     * 60 days, i.e. 5,184,000,000 ms. The same age limit selects which old assignments
     * clearOldAssignments deletes and which submitted post-accept assignments
     * actualizePostAcceptAssignments rechecks.
     */
    private static final long LOCAL_ASSIGNMENT_LIFETIME_IN_MILLIS = TimeUnit.DAYS.toMillis(60);

    private final AssignmentLightweightAPIRequests assignmentLightweightAPIRequests;
    private final AssignmentAPIRequests assignmentAPIRequests;
    private final AssignmentExecutionRepository assignmentExecutionRepository;
    /**
     * Receives every outgoing update record: single status changes, batches of expirations, and
     * force-submit permission changes.
     */
    private final AssignmentUpdatesRepository assignmentUpdatesRepository;
    private final OldAssignmentsActualizer oldAssignmentsActualizer;
    private final TaskSuitePoolProvider taskSuitePoolProvider;
    private final TaskSuitePoolRepository taskSuitePoolRepository;
    /**
     * Groups multi-step storage writes so attachment removal, row deletion and pool cleanup commit
     * together.
     */
    private final TransactionManager transactionManager;
    private final AttachmentsInteractor attachmentsInteractor;
    private final AttachmentsUploadStateRepository attachmentsUploadStateRepository;
    /**
     * Records when a submit stream is subscribed and when it terminates, so other code can see an
     * in-flight submit per assignment.
     */
    private final AssignmentPendingStatesRepository assignmentPendingStatesRepository;
    private final DateTimeProvider dateTimeProvider;
    private final UserHappinessInteractor userHappinessInteractor;
    private final RetentionTracker retentionTracker;
    private final NetworkManager networkManager;
    /**
     * Keeps a per-assignment online flag captured before the finish request is sent; it is read
     * back when the finish is reported and removed afterwards.
     */
    private final FinishingAssignmentsDataRepository finishingAssignmentsDataRepository;
    /**
     * Read when a submit succeeds to tag the tracking event, and cleared when an assignment is
     * removed from storage.
     */
    private final MockLocationProviderStateRepository mockLocationProviderStateRepository;
    private final GetAppSettingsUseCase getAppSettingsUseCase;
    private final ProjectComplaintsInteractor projectComplaintsInteractor;
    private final CommonTaskDerivedDataResolver commonTaskDerivedDataResolver;

    /**
     * Only stores the dependencies; nothing is loaded or subscribed during construction.
     */
    public AssignmentManagerImpl(
            AssignmentLightweightAPIRequests assignmentLightweightAPIRequests,
            AssignmentAPIRequests assignmentAPIRequests,
            AssignmentExecutionRepository assignmentExecutionRepository,
            AssignmentUpdatesRepository assignmentUpdatesRepository,
            OldAssignmentsActualizer oldAssignmentsActualizer,
            TaskSuitePoolProvider taskSuitePoolProvider,
            TaskSuitePoolRepository taskSuitePoolRepository,
            TransactionManager transactionManager,
            AttachmentsInteractor attachmentsInteractor,
            AttachmentsUploadStateRepository attachmentsUploadStateRepository,
            AssignmentPendingStatesRepository assignmentPendingStatesRepository,
            DateTimeProvider dateTimeProvider,
            UserHappinessInteractor userHappinessInteractor,
            RetentionTracker retentionTracker,
            NetworkManager networkManager,
            FinishingAssignmentsDataRepository finishingAssignmentsDataRepository,
            MockLocationProviderStateRepository mockLocationProviderStateRepository,
            GetAppSettingsUseCase getAppSettingsUseCase,
            ProjectComplaintsInteractor projectComplaintsInteractor,
            CommonTaskDerivedDataResolver commonTaskDerivedDataResolver
    ) {
        this.assignmentLightweightAPIRequests = assignmentLightweightAPIRequests;
        this.assignmentAPIRequests = assignmentAPIRequests;
        this.assignmentExecutionRepository = assignmentExecutionRepository;
        this.assignmentUpdatesRepository = assignmentUpdatesRepository;
        this.oldAssignmentsActualizer = oldAssignmentsActualizer;
        this.taskSuitePoolProvider = taskSuitePoolProvider;
        this.taskSuitePoolRepository = taskSuitePoolRepository;
        this.transactionManager = transactionManager;
        this.attachmentsInteractor = attachmentsInteractor;
        this.attachmentsUploadStateRepository = attachmentsUploadStateRepository;
        this.assignmentPendingStatesRepository = assignmentPendingStatesRepository;
        this.dateTimeProvider = dateTimeProvider;
        this.userHappinessInteractor = userHappinessInteractor;
        this.retentionTracker = retentionTracker;
        this.networkManager = networkManager;
        this.finishingAssignmentsDataRepository = finishingAssignmentsDataRepository;
        this.mockLocationProviderStateRepository = mockLocationProviderStateRepository;
        this.getAppSettingsUseCase = getAppSettingsUseCase;
        this.projectComplaintsInteractor = projectComplaintsInteractor;
        this.commonTaskDerivedDataResolver = commonTaskDerivedDataResolver;
    }

    @Override
    @NonNull
    public Completable actualizeOldAssignmentsIfNeed() {
        // The actualizer call is synchronous, so it is wrapped to run lazily on the io scheduler
        // only when the Completable is subscribed.
        return Completable.fromAction(oldAssignmentsActualizer::actualizeOldAssignmentsIfNeed)
                .subscribeOn(Schedulers.io());
    }

    @Override
    @NonNull
    public Single actualizePostAcceptAssignments() {
        // Loads the local submitted post-accept assignments younger than the lifetime as an
        // id-to-execution map, fetches their lightweight server versions, and applies any status
        // changes. The fetched list is what the Single emits. Any failure is rewrapped under
        // ACTUALIZE_POST_ACCEPT_ASSIGNMENT.
        return assignmentExecutionRepository.findSubmittedOnPostAccept(LOCAL_ASSIGNMENT_LIFETIME_IN_MILLIS)
                .flatMap(this::fetchPostAcceptAssignments)
                .onErrorResumeNext(BusinessLayerError.ACTUALIZE_POST_ACCEPT_ASSIGNMENT.wrapSingle());
    }

    @Override
    @NonNull
    public Completable clearOldAssignments() {
        // Each expired id is reloaded in full, up to the environment's max concurrency in
        // parallel, because removal needs the pool id and attachments, not just the id. Elements
        // are then discarded so the caller only sees completion or error.
        return loadAssingmentIdsToRemove()
                .flatMap(
                        id -> assignmentExecutionRepository.getByIdRx((String) id).toObservable(),
                        EnvironmentPlugins.maxConcurrency()
                )
                .doOnNext(assignment -> removeFromStorage((AssignmentExecution) assignment))
                .ignoreElements();
    }

    @Override
    @NotNull
    public Single containsActiveAssignmentsFromListed(@NotNull List<String> assignmentIds) {
        // Counts how many of the listed ids are still active locally, and emits true for any
        // nonzero count.
        return assignmentExecutionRepository.loadActiveAssignmentsCountFromListed(assignmentIds)
                .map(AssignmentManagerImpl::hasActiveCount);
    }

    @Override
    @SuppressLint("CheckResult")
    @NonNull
    public Single finishRx(AssignmentExecution assignment, boolean expired) {
        // One timestamp is taken at call time and reused both for the success path and for the
        // pending state written by handleFinishError, so both record the moment the user finished.
        long timestamp = dateTimeProvider.now();

        // The expire request is sent whatever the expired flag is; the flag only picks the local
        // status. The zipper returns a Single rather than a value, so the zip emits a Single that
        // must be flattened.
        Single<?> proceedFinish = Single
                .zip(
                        taskSuitePoolProvider.provideLocalOrRemoteRx(assignment.getPoolId()),
                        projectComplaintsInteractor.complaintsUpdates(assignment.getProjectId(), true).firstOrError(),
                        (Single<AssignmentExecutionAction>) assignmentAPIRequests.expire(assignment.getId()),
                        (TaskSuitePool pool, List<ProjectComplaint> complaints, AssignmentExecutionAction action) ->
                                finishAssignment(assignment, expired, timestamp, pool, complaints, action)
                );

        // The connection status is stored before proceedFinish is subscribed, because andThen
        // delays the API call until setOnline completes. The later report can then use the status
        // as it was before the request. Errors from any step reach handleFinishError.
        return networkManager.checkConnectionStatus()
                .flatMapCompletable(isOnline -> finishingAssignmentsDataRepository.setOnline(assignment.getId(), isOnline))
                .andThen(proceedFinish)
                // the zipped result is itself a single, so it is unwrapped here
                .flatMap(finishSingle -> (Single<?>) finishSingle)
                .subscribeOn(Schedulers.io())
                .doOnError(error -> handleFinishError(assignment, timestamp, expired, error));
    }

    @Override
    @NotNull
    public Single isForceSubmitAllowed(@NotNull String assignmentId) {
        return assignmentExecutionRepository.isForceSubmitAllowed(assignmentId);
    }

    @Override
    @NonNull
    public Completable reactivate(@NonNull AssignmentExecution assignment) {
        // A non-positive remaining time, for example 0 seconds, is rejected as a CONFLICT_STATE
        // error and the stored status is left unchanged.
        if (assignment.getSecondsLeft() <= 0) {
            return Completable.error(new DalvetoAppException(BusinessLayerError.ASSIGNMENT_SUBMIT, ErrorCategory.CONFLICT_STATE, new IllegalStateException("Assignment already expired")));
        }
        // Sets ACTIVE without a timestamp, unlike the other status changes in this class, and
        // publishes no update record.
        return assignmentExecutionRepository.update(assignment.getId(), AssignmentExecution.Status.ACTIVE);
    }

    @Override
    public void returnToActiveIfSubmitting(AssignmentExecution assignment) {
        // Only the status of the passed-in object is checked, not the stored row. Attachments are
        // kept so the user can resubmit without re-adding them.
        if (assignment.getStatus() == AssignmentExecution.Status.SUBMITTING) {
            updateAssignmentLocalState(assignment, dateTimeProvider.now(), AssignmentExecution.Status.ACTIVE, false);
        }
    }

    @Override
    @NotNull
    public Completable saveForceSubmitAllowed(@NotNull String assignmentId, boolean isForceSubmitAllowed) {
        // Reads the stored flag first so that a write and an update record happen only on an
        // actual change.
        return assignmentExecutionRepository
                .isForceSubmitAllowed(assignmentId)
                .flatMapCompletable(storedAllow -> saveForceSubmitAllowedIfChanged(isForceSubmitAllowed, assignmentId, storedAllow));
    }

    private CompletableSource saveForceSubmitAllowedIfChanged(boolean isForceSubmitAllowed, String assignmentId, Boolean storedAllow) {
        // For example, stored false and requested true saves the new value and then publishes a
        // force-submit record. Stored true and requested true completes immediately with no event.
        if (storedAllow.booleanValue() != isForceSubmitAllowed) {
            return assignmentExecutionRepository.saveForceSubmitAllowed(assignmentId, isForceSubmitAllowed)
                    .doOnComplete(() -> persistForceSubmitAllowed(assignmentId));
        }
        return Completable.complete();
    }

    @Override
    @NonNull
    public Completable saveSolutionsLocally(@NonNull String assignmentId, @NonNull List<SolutionRepresentation> solutions) {
        return assignmentExecutionRepository.updateSolutions(assignmentId, solutions);
    }

    @Override
    @NonNull
    public Completable scheduleSubmit(AssignmentExecution assignment, @NonNull List<SolutionRepresentation> solutions) {
        // Solutions are saved first. Only after the save succeeds is the assignment marked
        // SUBMITTING with the call-time timestamp and sync scheduled, so a failed save leaves the
        // status untouched.
        long timestamp = dateTimeProvider.now();
        return saveSolutionsLocally(assignment.getId(), solutions)
                .doOnComplete(() -> markSubmitting(assignment, timestamp))
                .onErrorResumeNext(BusinessLayerError.SCHEDULE_ASSIGNMENT_SUBMIT_ERROR.wrapCompletable());
    }

    @SuppressLint("CheckResult")
    @Override
    public void scheduleSync(boolean normalPriority) {
        // The true branch enqueues delayed work with no connectivity resolution: OFFLINE matches
        // neither case in enqueueSyncWork's switch, so no network constraint is added. The false
        // branch first checks pending assignments; an empty map ends the chain without enqueuing
        // anything.
        if (normalPriority) {
            enqueueSyncWork(ConnectionStatus.OFFLINE, 10, TimeUnit.MINUTES);
        } else {
            // The disposable is not kept, so this lookup runs to completion unless it errors.
            // Errors go to ErrorReporter, and the enqueue happens on the main thread.
            assignmentExecutionRepository
                    .getPendingAssignments()
                    .filter(AssignmentManagerImpl::hasPendingAssignments)
                    .flatMapSingleElement(this::resolveSyncConnection)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::reportAndEnqueueSync,
                            ErrorReporter::report
                    );
        }
    }

    @Override
    @NonNull
    public Single skipRx(AssignmentExecution assignment) {
        // Timestamp captured before the request so that a network failure records SKIPPING at the
        // moment of the user's action. Unlike finishRx, no scheduler is applied here, so the
        // caller's subscribeOn decides where the zip and its local writes run.
        long timestamp = dateTimeProvider.now();
        return Single
                .zip(
                        taskSuitePoolProvider.provideLocalOrRemoteRx(assignment.getPoolId()),
                        projectComplaintsInteractor.complaintsUpdates(assignment.getProjectId(), true).firstOrError(),
                        (Single<AssignmentExecutionAction>) assignmentAPIRequests.skip(assignment.getId()), (pool, complaints, action) ->
                                removeAssignmentAndReturnAction(assignment, pool, complaints, action))
                .doOnError(error -> handleSkipError(assignment, timestamp, error));
    }

    @Override
    @NonNull
    public Single submit(@NonNull AssignmentExecution assignment, boolean forceSubmit) {
        // forceSubmit is passed as the cellular-upload flag. The compose step drops the attachment
        // progress items, and firstOrError takes the first item carrying submit info; if the
        // stream completes without one, the Single fails with NoSuchElementException.
        return submit(assignment, assignment.getSolutions(), forceSubmit)
                .compose(getSubmitEvent())
                .firstOrError();
    }

    @Override
    @NonNull
    public Observable submitWithProgress(@NonNull AssignmentExecution assignment, boolean forceSubmit) {
        // Emits one progress item per attachment upload step, then a final item carrying the
        // submit result.
        return submit(assignment, assignment.getSolutions(), forceSubmit);
    }

    @Override
    @NonNull
    public Single submit(@NonNull AssignmentExecution assignment, @NonNull List<SolutionRepresentation> solutions) {
        // Same as the forced variant but with caller-supplied solutions, and attachments are never
        // forced over cellular.
        return submit(assignment, solutions, false)
                .compose(getSubmitEvent())
                .firstOrError();
    }

    @SuppressLint("CheckResult")
    @Override
    public void update(@NonNull AssignmentExecution assignment) {
        // Fire-and-forget refetch: the disposable is dropped, the result is ignored, and failures
        // are rewrapped as UPDATE_ASSIGNMENT_STATE before being reported.
        updateRx(assignment)
                .onErrorResumeNext(BusinessLayerError.UPDATE_ASSIGNMENT_STATE.wrapSingle())
                .subscribe(Functions.emptyConsumer(), ErrorReporter::report);
    }

    @Override
    @NonNull
    public Single updateExpiredAssignments() {
        // An empty list short-circuits to 0 without any write. Otherwise all found assignments are
        // marked EXPIRED in one batch, and the batch update's count is emitted.
        return assignmentExecutionRepository
                .loadAssignmentsNeedToBeExpired()
                .filter(AssignmentManagerImpl::hasExpiredAssignments)
                .flatMapSingleElement(this::expireAssignments)
                .switchIfEmpty(Single.just(0L))
                .onErrorResumeNext(BusinessLayerError.UPDATE_EXPIRED_ASSIGNMENTS.wrapSingle());
    }

    @NotNull
    private Observable loadAssingmentIdsToRemove() {
        // Flattens the stored id list into one emission per id so clearOldAssignments can process
        // them concurrently.
        return assignmentExecutionRepository
                .loadAssignmentIdsOlderThen(LOCAL_ASSIGNMENT_LIFETIME_IN_MILLIS)
                .flatMapObservable(Observable::fromIterable);
    }

    @NonNull
    private Single fetchPostAcceptAssignments(Map<String, AssignmentExecution> assignments) {
        // Only the ids of the local map are requested, so every returned entry should have a local
        // counterpart.
        return assignmentLightweightAPIRequests.fetchByIdsRx(assignments.keySet())
                .doOnSuccess(actual -> updateFromRemoteAssignments(assignments, actual));
    }

    private void updateFromRemoteAssignments(
            Map<String, AssignmentExecution> assignments,
            List<AssignmentLightweight> actual
    ) {
        // Remote entries with no local match are ignored. A remote SKIPPED status deletes the
        // local row. Any other status that differs is merged, and an unchanged status leaves the
        // row as is.
        for (AssignmentLightweight assignmentLightweight : actual) {
            AssignmentExecution oldAssignment = assignments.get(assignmentLightweight.getId());

            if (oldAssignment != null) {
                if (assignmentLightweight.getStatus() == AssignmentExecution.Status.SKIPPED) {
                    removeFromStorage(oldAssignment);
                } else if (assignmentLightweight.getStatus() != oldAssignment.getStatus()) {
                    updateAssignmentFromRemote(assignmentLightweight, oldAssignment);
                }
            }
        }
    }

    private void updateAssignmentFromRemote(AssignmentLightweight assignmentLightweight, AssignmentExecution old) {
        // Builds the merged row from the local copy and the remote lightweight data and writes it.
        // No update record is published on this path.
        assignmentExecutionRepository.update(AssignmentLightInfo.fromLocalAndRemote(old, assignmentLightweight));
    }

    private Throwable newNoConnectionError() {
        // Tagged NO_CONNECTION under ASSIGNMENT_SUBMIT; it is raised when the connection check
        // before submitting reports no connection.
        return new DalvetoAppException(
                BusinessLayerError.ASSIGNMENT_SUBMIT,
                ErrorCategory.NO_CONNECTION, null, null, null
        );
    }

    /**
     * Defers the local update into a Completable and emits the server action only after it
     * completes, so callers never see the action before the local state is written.
     */
    private Single finishAssignment(AssignmentExecution assignment,
                                  boolean expired,
                                  long timestamp,
                                  TaskSuitePool pool,
                                  List<ProjectComplaint> complaints,
                                  AssignmentExecutionAction action) {
        return updateAssignmentAndReportFinished(pool, assignment, complaints, expired, timestamp)
                .toSingleDefault(action);
    }

    private Completable updateAssignmentAndReportFinished(TaskSuitePool pool, AssignmentExecution assignment,
                                                  List<ProjectComplaint> projectComplaints,
                                                  boolean expired,
                                                  long timestamp) {
        // Prefers the online flag stored by finishRx; if none is stored, the current connection
        // status is checked instead.
        return finishingAssignmentsDataRepository.isOnline(assignment.getId())
                .switchIfEmpty(networkManager.checkConnectionStatus())
                .flatMapCompletable(
                        isOnline -> finishAndReport(assignment, timestamp, expired, pool, projectComplaints, isOnline)
                );
    }

    private CompletableSource finishAndReport(AssignmentExecution assignment,
                                long timestamp,
                                boolean expired,
                                TaskSuitePool pool,
                                List<ProjectComplaint> projectComplaints,
                                Boolean isOnline) {
        // Local state is written first with attachments cleared, then tracking runs with the
        // chosen online flag, and finally the stored flag is removed.
        updateAssignmentLocalState(assignment, timestamp,
                expired ? AssignmentExecution.Status.EXPIRED : AssignmentExecution.Status.FINISHED,
                true);
        TaskTracker.getInstance().trackTaskFinish(pool, assignment, projectComplaints, isOnline);
        return finishingAssignmentsDataRepository.remove(assignment.getId());
    }

    /**
     * Network errors park the assignment as FINISHING or EXPIRING, clear its attachments, and
     * schedule sync so background work can retry. A conflict triggers a server refetch. Any other
     * category leaves local state untouched.
     */
    private void handleFinishError(AssignmentExecution assignment, long finishTimestamp, boolean expired, Throwable error) {
        ErrorCategory errorCategory = DalvetoAppException.extractCode(error);
        if (ErrorCategory.NETWORK_ERRORS.contains(errorCategory)) {
            updateAssignmentLocalState(
                    assignment, finishTimestamp,
                    expired ? AssignmentExecution.Status.EXPIRING : AssignmentExecution.Status.FINISHING,
                    true
            );
            scheduleSync(false);
        } else if (errorCategory == ErrorCategory.CONFLICT_STATE) {
            update(assignment);
        }
    }

    /**
     * Mirrors handleFinishError with SKIPPING as the pending status; attachments are cleared here
     * too, since a skipped assignment will not be submitted.
     */
    private void handleSkipError(AssignmentExecution assignment, long finishTimestamp, Throwable error) {
        ErrorCategory errorCategory = DalvetoAppException.extractCode(error);
        if (ErrorCategory.NETWORK_ERRORS.contains(errorCategory)) {
            updateAssignmentLocalState(assignment, finishTimestamp, AssignmentExecution.Status.SKIPPING, true);
            scheduleSync(false);
        } else if (errorCategory == ErrorCategory.CONFLICT_STATE) {
            update(assignment);
        }
    }

    /**
     * Adapter so the zip in skipRx can perform its side effects and still emit the server action.
     */
    private AssignmentExecutionAction removeAssignmentAndReturnAction(AssignmentExecution assignment, TaskSuitePool pool, List<ProjectComplaint> complaints, AssignmentExecutionAction action) {
        removeAssignmentAndReportSkipped(pool, assignment, complaints);
        return action;
    }

    /**
     * Removal happens before the SKIPPED record is published, so listeners reacting to it already
     * see the row gone.
     */
    private void removeAssignmentAndReportSkipped(TaskSuitePool pool, AssignmentExecution assignment, List<ProjectComplaint> projectComplaints) {
        removeFromStorage(assignment);
        sendBroadcastAssignmentUpdated(assignment, AssignmentExecution.Status.SKIPPED);
        TaskTracker.getInstance().trackTaskSkip(pool, assignment, projectComplaints);
    }

    /**
     * Runs the cascade in one transaction so the attachment, execution, mock-location and pool
     * deletions commit together.
     */
    private void removeFromStorage(AssignmentExecution assignment) {
        transactionManager.runInTransaction(() -> removeFromStorageInTransaction(assignment));
    }

    private void removeFromStorageInTransaction(AssignmentExecution assignment) {
        // Passes false as the allAttachments flag, unlike status updates, which pass true.
        clearAttachments(assignment.getId(), false);
        assignmentExecutionRepository.deleteById(assignment.getId());
        mockLocationProviderStateRepository.remove(assignment.getId());

        // Counted after this assignment's row is deleted. For example, deleting the only
        // assignment of a pool gives 0, and the pool row is deleted too.
        if (assignmentExecutionRepository.loadByPoolIdCount(assignment.getPoolId()) == 0) {
            taskSuitePoolRepository.delete(assignment.getPoolId());
        }
    }

    /**
     * Any nonzero count, e.g. 3, gives true; only 0 gives false.
     */
    private static Boolean hasActiveCount(Integer count) {
        return count != 0;
    }

    /**
     * Used to limit connection resolution to assignments waiting for submit.
     */
    private static boolean isSubmitting(AssignmentExecution assignment) {
        return assignment.getStatus() == AssignmentExecution.Status.SUBMITTING;
    }

    private static boolean hasExpiredAssignments(List<AssignmentExecution> it) {
        return !it.isEmpty();
    }

    private static boolean hasPendingAssignments(Map<String, AssignmentExecution> it) {
        return !it.isEmpty();
    }

    /**
     * Emits true when this assignment may upload over any network: either force submit is allowed,
     * or no unsubmitted attachments remain.
     */
    private SingleSource<Boolean> resolveSubmitConnection(AssignmentExecution assignment) {
        return Single.zip(
                assignmentExecutionRepository.isForceSubmitAllowed(assignment.getId()),
                attachmentsInteractor.loadNotSubmittedByAssignmentId(assignment.getId()),
                AssignmentManagerImpl::combineForceAndAttachments
        );
    }

    private static Boolean combineForceAndAttachments(Boolean isForceAllowed, List<PendingAttachment> attachments) {
        // For example, force false with two pending attachments gives false, while force false
        // with none gives true.
        return isForceAllowed || attachments.isEmpty();
    }

    private SingleSource<ConnectionStatus> resolveConnectionWithSettings(Boolean isForceAllowed) {
        // When every submitting assignment can use any network, the user's Wi-Fi-only setting is
        // not consulted.
        if (isForceAllowed) {
            return Single.just(ConnectionStatus.MOBILE);
        }

        // Takes only the first settings emission, so the choice reflects the settings at the time
        // sync is scheduled.
        return getAppSettingsUseCase
                .get()
                .map(appSettingsOutput -> appSettingsOutput.isWifiOnly())
                .firstOrError()
                .map(AssignmentManagerImpl::toConnectionType);
    }

    private SingleSource<ConnectionStatus> observeConnectionStatus(ConnectionStatus connectionType) {
        // Compares the required type against a single snapshot of the current connection.
        return networkManager.getConnectionStatus()
                .firstOrError()
                .map(connection -> combineConnectionStatus(connectionType, connection));
    }

    // the current connection is reported as offline when it does not satisfy the required one
    private static ConnectionStatus combineConnectionStatus(ConnectionStatus connectionType, ConnectionStatus connection) {
        // When the connection is good enough, the required type is returned rather than the actual
        // one, so the enqueued work is constrained by what the upload needs.
        if (connection.isWorseThan(connectionType)) {
            return ConnectionStatus.OFFLINE;
        }
        return connectionType;
    }

    private static ConnectionStatus toConnectionType(Boolean isWifiOnly) {
        // Wi-Fi-only maps to WIFI, which enqueueSyncWork turns into an unmetered-network
        // constraint; otherwise MOBILE, meaning any network.
        if (isWifiOnly) {
            return ConnectionStatus.WIFI;
        }
        return ConnectionStatus.MOBILE;
    }

    private static boolean hasSubmitInfo(AssignmentSubmitProgress info) {
        // Attachment progress items are built with null submit info, so this keeps only the final
        // submit result.
        return info.getSubmitInfo() != null;
    }

    private static AssignmentSubmitProgress toSubmitProgress(AttachmentSubmitProgress attachmentSubmitProgress) {
        // Wraps attachment progress with no submit info so it can share one stream type with the
        // final result.
        return new AssignmentSubmitProgress(null, attachmentSubmitProgress);
    }

    private ObservableTransformer getSubmitEvent() {
        // Reused by both Single submit variants so they ignore intermediate progress.
        return observable -> buildSubmitEvent(observable);
    }

    private static ObservableSource buildSubmitEvent(Observable<AssignmentSubmitProgress> observable) {
        // Filter and then unwrap, leaving only submit results.
        return observable
                .filter(AssignmentManagerImpl::hasSubmitInfo)
                .map(assignmentSubmitProgress -> assignmentSubmitProgress.getSubmitInfo());
    }

    private Single<ConnectionStatus> resolveRequiredConnectionStatus(Collection<AssignmentExecution> assignmentExecutions) {
        // concatMapSingle checks assignments one at a time. all() emits true for an empty stream,
        // so a pending map with no SUBMITTING entry (e.g. only FINISHING) resolves to MOBILE
        // without reading settings. A single assignment with pending attachments and no force
        // makes the settings decide.
        return Observable.fromIterable(assignmentExecutions)
                .filter(AssignmentManagerImpl::isSubmitting)
                .concatMapSingle(this::resolveSubmitConnection)
                .all(Boolean::booleanValue)
                .flatMap(this::resolveConnectionWithSettings)
                .flatMap(this::observeConnectionStatus);
    }

    private SingleSource<ConnectionStatus> resolveSyncConnection(Map<String, AssignmentExecution> pendingAssignments) {
        // Only the map's values matter here; the ids are already inside each execution.
        return resolveRequiredConnectionStatus(pendingAssignments.values());
    }

    private void reportAndEnqueueSync(ConnectionStatus connType) {
        // Reporting happens only on this resolved path, not on the delayed normal-priority
        // enqueue.
        WorkTracker.reportWorkEnqueued("AssignmentManagerWork");
        enqueueSyncWork(connType);
    }

    private void enqueueSyncWork(ConnectionStatus connType) {
        // Zero delay makes the request expedited in the overload below.
        enqueueSyncWork(connType, 0, TimeUnit.MILLISECONDS);
    }

    /**
     * Every call uses the same unique work name, so only one assignment sync job is addressed
     * regardless of how many assignments are pending.
     */
    private void enqueueSyncWork(ConnectionStatus connType, long delay, TimeUnit timeUnit) {
        BackgroundWorkRequest.Builder workRequest = BackgroundWorkRequest
                .workRequest(AssignmentManagerWork.class)
                .withDelay(delay, timeUnit);
        // work without delay is requested as expedited
        if (timeUnit.toMillis(delay) == 0) {
            // Only immediate work is expedited. With WorkManager's OutOfQuotaPolicy, if the
            // expedited quota is exhausted it runs as ordinary work. A 10-minute delay (600,000
            // ms) is never expedited.
            workRequest = workRequest.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
        }
        // WIFI requires an unmetered network and MOBILE requires any network. Any other status,
        // including OFFLINE, adds no network constraint through this switch.
        switch (connType) {
            case WIFI:
                workRequest = workRequest.withUnmeteredNetwork();
                break;
            case MOBILE:
                workRequest = workRequest.withNetwork();
                break;
        }
        workRequest.forceEnqueueUnique("AssignmentManagerWork");
    }

    /**
     * Network errors keep the assignment SUBMITTING with its attachments and report it, but do not
     * schedule sync here. Conflicts refetch from the server. Validation and invalid-attachment
     * errors return it to ACTIVE only if the passed object was SUBMITTING. Other errors change
     * nothing.
     */
    private void handleSubmitError(AssignmentExecution assignment, long submitTimestamp, Throwable error) {
        ErrorCategory errorCategory = DalvetoAppException.extractCode(error);
        if (ErrorCategory.NETWORK_ERRORS.contains(errorCategory)) {
            AssignmentExecution.Status status = AssignmentExecution.Status.SUBMITTING;
            updateAssignmentLocalState(assignment, submitTimestamp, status, false);
            reportTaskStatus(status, "The user is in offline mode or send only via WiFi");
        } else if (errorCategory == ErrorCategory.CONFLICT_STATE) {
            update(assignment);
        } else if (errorCategory == ErrorCategory.TASK_VALIDATION_ERROR ||
                errorCategory == ErrorCategory.ATTACHMENT_INVALID) {
            returnToActiveIfSubmitting(assignment);
        }
    }

    /**
     * useCellular is passed through to the attachment uploads only; the solution request itself
     * goes through its own connection check.
     */
    private Observable submit(
            AssignmentExecution assignment,
            List<SolutionRepresentation> solutions,
            boolean useCellular
    ) {
        // One timestamp is shared by the success and error paths so both record when the submit
        // began.
        long submitTimestamp = dateTimeProvider.now();
        String id = assignment.getId();
        // concat subscribes to the solution submit only after every attachment upload has
        // completed, so a failed upload prevents the submit and surfaces through
        // handleSubmitError.
        return Observable
                .concat(
                        submitAttachments(solutions, useCellular, id),
                        submitAssignment(assignment, solutions, submitTimestamp)
                )
                .doOnError(error -> handleSubmitError(assignment, submitTimestamp, error))
                .doOnSubscribe(disposable -> markSubmitStarted(id, disposable))
                .doFinally(() -> markSubmitFinished(id))
                // subscribed on io, so that handleSubmitError's write never runs on a main-thread subscriber's thread
                .subscribeOn(Schedulers.io());
    }

    /**
     * Solutions are saved before any upload starts, so the local copy survives even if uploads
     * fail.
     */
    private Observable<?> submitAttachments(List<SolutionRepresentation> solutions,
                                  boolean forceOverCellular,
                                  String assignmentId) {
        return saveSolutionsLocally(assignmentId, solutions)
                .andThen(submitAttachments(assignmentId, forceOverCellular))
                .map(progress -> toSubmitProgress(progress));
    }

    private Observable<?> submitAssignment(AssignmentExecution assignment,
                                 List<SolutionRepresentation> solutions,
                                 long submitStartTimestamp) {
        // Pool and complaints are fetched alongside the request purely for local reporting on
        // success.
        Single<TaskSuitePool> taskSuitePoolSingle = taskSuitePoolProvider.provideLocalOrRemoteRx(assignment.getPoolId());
        Single<List<ProjectComplaint>> projectComplaintsSingle = projectComplaintsInteractor
                .complaintsUpdates(assignment.getProjectId(), true).firstOrError();
        // The connection check runs before solutions are prepared. False becomes a NO_CONNECTION
        // error, and no request is sent.
        Single<AssignmentExecutionAction> actionSingle = networkManager.checkConnectionStatus()
                .flatMap(canSubmit -> prepareSolutionsIfOnline(assignment, solutions, canSubmit))
                .flatMap(solutionsArray -> submitSolutions(assignment, solutionsArray));

        // The zip applies local state and tracking only when all three sources succeed. The keyed
        // wrapper's result is then wrapped as a progress item that carries submit info.
        Single<AssignmentExecutionAction> proceedSubmit =
                Single
                        .zip(
                                taskSuitePoolSingle,
                                projectComplaintsSingle,
                                actionSingle,
                                (TaskSuitePool pool, List<ProjectComplaint> complaints, AssignmentExecutionAction action) ->
                                        reportSubmittedAndReturn(assignment, submitStartTimestamp, pool, complaints, action)
                        );
        // The submit is cached in SHARE mode under a per-assignment key from
        // DalvetoRxKey.SubmitAssignment.
        return RxKeyOperators
                .withKey(
                        proceedSubmit,
                        DalvetoRxKey.SubmitAssignment.withId(assignment.getId()),
                        RxKeyPolicy.DEFAULT,
                        RxKeyMode.SHARE
                )
                .map(AssignmentSubmitProgress::new)
                .toObservable();
    }

    private SingleSource<Optional<JSONArray>> prepareSolutionsIfOnline(AssignmentExecution assignment,
                                                              List<SolutionRepresentation> solutions,
                                                              Boolean hasConnection) {
        // Solutions are serialized only when connected, so local attachment ids are replaced just
        // before sending.
        if (hasConnection) {
            return Single.just(Optional.of(prepareSolutions(assignment.getId(), solutions)));
        } else {
            return Single.error(newNoConnectionError());
        }
    }

    private JSONArray prepareSolutions(@NonNull String assignmentId,
                                       @NonNull List<SolutionRepresentation> solutions) {
        // Empty solutions give an empty array without touching attachments.
        if (solutions.isEmpty()) {
            return new JSONArray();
        }
        // Loads all of the assignment's attachments, not just unsubmitted ones, so ids uploaded in
        // earlier attempts are still replaced.
        List<PendingAttachment> attachments = attachmentsInteractor.loadByAssignmentId(assignmentId);
        if (!attachments.isEmpty()) {
            // Kotlin's associateBy keeps the last entry for a duplicated local id.
            Map<String, String> localToRemoteIds = CollectionsKt.associateBy(
                    attachments, PendingAttachment::getLocalId, PendingAttachment::getRemoteId
            );

            for (SolutionRepresentation representation : solutions) {
                // Mutates each representation's output JSON in place before it is serialized
                // below.
                replaceLocalIds(representation.getOutputValues(), localToRemoteIds);
            }
        }

        return SolutionRepresentation.toJsonArray(solutions);
    }

    /**
     * Walks every key. A string value found in the map is replaced, and objects or arrays are
     * walked recursively. For example, {"photo":"a"} with map a→r7 becomes {"photo":"r7"}.
     */
    private void replaceLocalIds(JSONObject solution, Map<String, String> localIdsMap) {
        Iterator<String> keys = solution.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            Object value = solution.opt(k);
            if (value instanceof String) {
                String localId = localIdsMap.get(value);
                if (localId != null) {
                    JSONUtils.put(solution, k, localId);
                }
            } else {
                replaceLocalIds(value, localIdsMap);
            }
        }
    }

    private void replaceLocalIds(Object file, Map<String, String> local2remote) {
        // Anything that is neither an object nor an array, such as a number, boolean or null, is
        // left unchanged.
        if (file instanceof JSONObject) {
            replaceLocalIds((JSONObject) file, local2remote);
        } else if (file instanceof JSONArray) {
            replaceLocalIds((JSONArray) file, local2remote);
        }
    }

    private void replaceLocalIds(JSONArray file, Map<String, String> local2remote) {
        // Same replacement by index for array elements, e.g. ["a","b"] with map a→r7 becomes
        // ["r7","b"].
        for (int i = 0; i < file.length(); i++) {
            Object value = file.opt(i);
            if (value instanceof String) {
                String id = (String) value;
                String remoteId = local2remote.get(id);
                if (remoteId != null) {
                    JSONUtils.put(file, i, remoteId);
                }
            } else {
                replaceLocalIds(value, local2remote);
            }
        }
    }

    /**
     * The started state lists the attachments being uploaded. The finished state is saved on any
     * termination (success, error or disposal), so observers are never left in an uploading state.
     */
    private Observable<AttachmentSubmitProgress> submitAttachments(String assignmentId, boolean useCellular) {
        return attachmentsInteractor
                .loadNotSubmittedByAssignmentId(assignmentId)
                .doOnSuccess(attachments -> markAttachmentsUploadStarted(assignmentId, attachments))
                .flatMapObservable(uploadAttachments -> uploadAttachmentsBatch(useCellular, assignmentId, uploadAttachments))
                .doFinally(() -> markAttachmentsUploadFinished(assignmentId));
    }

    private ObservableSource<AttachmentSubmitProgress> uploadAttachmentsBatch(boolean forceOverCellular,
                                                                 String assignmentId,
                                                                 List<PendingAttachment> attachments) {
        // concatMapSingle uploads strictly one at a time in list order; the first failure stops
        // the rest.
        Observable<Object> uploadObservable = Observable.fromIterable(attachments)
                .concatMapSingle(attachment -> submitAttachment(forceOverCellular, assignmentId, attachment));
        // Each count from the counted stream becomes progress against the list size, e.g. 2 of 5.
        return RxUtils.counted(uploadObservable)
                .map(count -> toAttachmentSubmitProgress(attachments, count));
    }

    private SingleSource submitAttachment(boolean useCellular, String assignmentId, PendingAttachment attachment) {
        // Each attachment's uploaded state is recorded only after its own upload succeeds.
        return attachmentsInteractor
                .submit(attachment, useCellular)
                .doOnSuccess(result -> saveAttachmentUploaded(assignmentId, attachment, result));
    }

    private void saveAttachmentUploaded(String assignmentId,
                                        PendingAttachment attachment,
                                        AttachmentUploadResult result) {
        // Keyed by the attachment's local id, matching the ids listed in the started state.
        attachmentsUploadStateRepository.save(
                new AttachmentUploaded(ProgressType.UPLOAD, assignmentId, attachment.getLocalId())
        );
    }

    private static AttachmentSubmitProgress toAttachmentSubmitProgress(List<PendingAttachment> attachments,
                                                                       Integer count) {
        // Total is the size of the batch loaded at the start, not of all the assignment's
        // attachments.
        return new AttachmentSubmitProgress(count, attachments.size());
    }


    private void markAttachmentsUploadFinished(String assignmentId) {
        // Saved from doFinally, so it is written on success, error and disposal alike.
        attachmentsUploadStateRepository.save(
                new AttachmentsUploadFinished(ProgressType.UPLOAD, assignmentId)
        );
    }

    private SingleSource<AssignmentExecutionAction> submitSolutions(AssignmentExecution assignment, Optional<JSONArray> solutionsArray) {
        // An absent Optional is sent as an empty array.
        return (Single<AssignmentExecutionAction>) assignmentAPIRequests.submit(assignment.getId(), solutionsArray.orElse(new JSONArray()));
    }

    private AssignmentExecutionAction reportSubmittedAndReturn(AssignmentExecution assignment,
                                                               long submitStartTimestamp,
                                                               TaskSuitePool pool,
                                                               List<ProjectComplaint> projectComplaints,
                                                               AssignmentExecutionAction action) {
        // Performs the local update and tracking as a side effect inside the zip, then passes the
        // server action through.
        updateAssignmentAndReportSubmitted(pool, assignment, projectComplaints, submitStartTimestamp);
        return action;
    }

    private void updateAssignmentAndReportSubmitted(TaskSuitePool pool, AssignmentExecution assignment,
                                                    List<ProjectComplaint> projectComplaints,
                                                    long submitStartTimestamp) {

        // Post-accept pools leave the assignment SUBMITTED for later review, while other pools
        // mark it APPROVED at once. Either way its attachments are cleared.
        updateAssignmentLocalState(assignment, submitStartTimestamp, pool.getAcceptanceDetails().isPostAccept() ?
                AssignmentExecution.Status.SUBMITTED : AssignmentExecution.Status.APPROVED, true);
        // Must be read here, before removal would delete it, because
        // removeFromStorageInTransaction clears this state.
        boolean hasMockLocation = mockLocationProviderStateRepository.state(assignment.getId());
        TaskTracker.getInstance().trackTaskDone(pool, assignment, projectComplaints, hasMockLocation);

        // Two retention events are sent on every successful submit: one chosen by map versus
        // non-map, and one by training versus real task.
        retentionTracker.track(pool.isMapTask(commonTaskDerivedDataResolver)
                ? RetentionEvent.FIRST_MAP_TASK_DONE : RetentionEvent.FIRST_NONMAP_TASK_DONE);
        retentionTracker.track(pool.trainingDetails(commonTaskDerivedDataResolver).isTraining()
                ? RetentionEvent.FIRST_TRAINING_TASK_DONE : RetentionEvent.FIRST_REAL_TASK_DONE);

        userHappinessInteractor.registerTaskDone();
    }

    private void updateAssignmentLocalState(AssignmentExecution assignment, long timestamp,
                                            AssignmentExecution.Status status,
                                            boolean clearAttachments) {
        // The broadcast is sent only after the transaction returns, so listeners never see a
        // status that has not been written.
        transactionManager.runInTransaction(() ->
                updateLocalStateInTransaction(clearAttachments, assignment, status, timestamp));
        sendBroadcastAssignmentUpdated(assignment, status);
    }

    private void updateLocalStateInTransaction(boolean clearAttachments, AssignmentExecution assignment,
                                               AssignmentExecution.Status status,
                                               long timestamp) {
        // Attachments are removed before the status write so both happen in the same transaction.
        if (clearAttachments) {
            clearAttachments(assignment.getId(), true);
        }
        assignmentExecutionRepository.update(assignment.getId(), status, timestamp);
    }

    private void clearAttachments(String assignmentId, boolean allAttachments) {
        // Removes every attachment loaded for the assignment, forwarding the allAttachments flag
        // to each removal.
        List<PendingAttachment> attachments = attachmentsInteractor.loadByAssignmentId(assignmentId);
        for (PendingAttachment attachment : attachments) {
            attachmentsInteractor.removeAttachment(attachment, allAttachments);
        }
    }

    private SingleSource expireAssignments(List<AssignmentExecution> assignments) {
        // A single timestamp is applied to the whole batch.
        long expireTs = dateTimeProvider.now();
        return assignmentExecutionRepository
                .updateBatch(AssignmentExecution.toIds(assignments), AssignmentExecution.Status.EXPIRED, expireTs)
                .doOnSuccess(count -> saveExpiredAssignmentsUpdate(assignments, count));
    }

    /**
     * A null task suite id throws inside doOnSuccess, which turns the Single into an error, later
     * wrapped as UPDATE_EXPIRED_ASSIGNMENTS after the batch has already been written.
     */
    private void saveExpiredAssignmentsUpdate(List<AssignmentExecution> assignments, Long count) {
        ArrayList<AssignmentUpdateInfo> updates = new ArrayList<>();
        for (AssignmentExecution assignment : assignments) {
            updates.add(new AssignmentUpdateInfo(
                    assignment.getId(),
                    Objects.requireNonNull(assignment.getTaskSuiteId()),
                    AssignmentExecution.Status.EXPIRED,
                    assignment.getLocalExpirationTime(),
                    assignment.getProjectId(), false, null, assignment.getCreatedTs()
            ));
        }
        assignmentUpdatesRepository.saveAssignmentsExpired(updates);
    }

    private void markSubmitting(AssignmentExecution assignment, long submitTimestamp) {
        // Attachments are kept because they are still needed for the upload that sync will retry.
        updateAssignmentLocalState(assignment, submitTimestamp, AssignmentExecution.Status.SUBMITTING, false);
        scheduleSync(false);
    }

    private void markSubmitStarted(String assignmentId, Disposable d) {
        // Called from doOnSubscribe, so each resubscription to the submit stream records a new
        // start.
        assignmentPendingStatesRepository.saveSubmitStarted(assignmentId);
    }

    private void markSubmitFinished(String assignmentId) {
        assignmentPendingStatesRepository.saveSubmitFinished(assignmentId);
    }

    private void markAttachmentsUploadStarted(String assignmentId,
                                              List<PendingAttachment> attachments) {
        List<String> localIds = CollectionUtils.map(attachments, PendingAttachment::getLocalId);
        attachmentsUploadStateRepository.save(
                new AttachmentsUploadStarted(ProgressType.UPLOAD, assignmentId, localIds)
        );
    }

    private static void reportTaskStatus(AssignmentExecution.Status status, String method) {
        // Sends an event whose single entry maps the status name to the given message.
        ErrorReporter.report("updated_task_status", Collections.singletonMap(status.name(), method));
    }

    private void sendBroadcastAssignmentUpdated(AssignmentExecution assignment,
                                                AssignmentExecution.Status status) {
        // Local changes publish with isAssignmentUpdated false and no quota, unlike remote merges.
        sendBroadcastAssignmentUpdated(assignment.getId(), assignment.getTaskSuiteId(), status,
                assignment.getLocalExpirationTime(),
                assignment.getProjectId(), false, null, assignment.getCreatedTs());
    }

    private void sendBroadcastAssignmentUpdated(String assignmentId,
                                                String taskSuiteId,
                                                AssignmentExecution.Status status,
                                                long localExpirationTime,
                                                long projectId,
                                                boolean isAssignmentUpdated,
                                                Integer projectAssignmentsQuotaLeft,
                                                long assignmentCreationTimestamp) {
        // Wraps the single update in a list because the repository accepts batches.
        ArrayList<AssignmentUpdateInfo> assignmentUpdates = new ArrayList<>();
        assignmentUpdates.add(
                new AssignmentUpdateInfo(
                        assignmentId,
                        taskSuiteId,
                        status,
                        localExpirationTime,
                        projectId,
                        isAssignmentUpdated,
                        projectAssignmentsQuotaLeft,
                        assignmentCreationTimestamp
                ));

        assignmentUpdatesRepository.saveAssignmentsUpdated(assignmentUpdates);
    }

    private void persistForceSubmitAllowed(String id) {
        // Publishes that the permission changed; the stored value itself was already written by
        // saveForceSubmitAllowedIfChanged.
        assignmentUpdatesRepository.saveAssignmentForceSubmitAllowed(id);
    }

    private void applyRemoteUpdate(AssignmentExecution oldAssignment, AssignmentExecution updatedAssignment) {
        // The mismatch is reported on every refetch, including when the statuses already match.
        reportTaskStatus(updatedAssignment.getStatus(),
                String.format("Task is %s on server, but %s on mobile", updatedAssignment.getStatus().name(),
                        oldAssignment.getStatus()));
        // Merges the server copy into the local one, and the merged result is what gets stored.
        AssignmentExecution mergedAssignment = oldAssignment.patch(updatedAssignment);
        transactionManager.runInTransaction(() -> saveOrRemoveUpdated(mergedAssignment));
        // Remote merges publish with isAssignmentUpdated true and the server quota, but keep the
        // local creation timestamp.
        sendBroadcastAssignmentUpdated(mergedAssignment.getId(), mergedAssignment.getTaskSuiteId(),
                mergedAssignment.getStatus(),
                mergedAssignment.getLocalExpirationTime(),
                mergedAssignment.getProjectId(), true, mergedAssignment.getProjectAssignmentsQuotaLeft(),
                oldAssignment.getCreatedTs());
    }

    private void saveOrRemoveUpdated(AssignmentExecution mergedAssignment) {
        // A SKIPPED server status deletes the row and its dependents instead of saving it.
        if (mergedAssignment.getStatus() == AssignmentExecution.Status.SKIPPED) {
            removeFromStorage(mergedAssignment);
        } else {
            assignmentExecutionRepository.save(mergedAssignment);
        }
        // The project quota is updated whether the row was saved or removed.
        taskSuitePoolRepository.updateProjectQuotaLeft(mergedAssignment.getProjectId(), mergedAssignment.getProjectAssignmentsQuotaLeft());
    }


    @Override
    @NonNull
    public Single<AssignmentExecution> updateRx(AssignmentExecution assignmentExecution) {
        // Emits the server copy as fetched, not the merged one, while storage and the broadcast
        // use the merged copy.
        return ((Single<AssignmentExecution>) assignmentAPIRequests.fetchOne(assignmentExecution.getId()))
                .doOnSuccess(updated -> applyRemoteUpdate(assignmentExecution, updated));
    }
}
