/*
 * Coordinates task pools and assignments between server APIs and local repositories. Creating an
 * assignment resolves the pool and refreshes its bookmark state and selection context. It then
 * asks the server for an assignment and stores the execution, pool, quota and tracking data,
 * retrying with the next pool the server names when the pool is exhausted. The three pool-fetch
 * methods share one transformer: it writes the pools, refreshes expired assignments and reconciles
 * locally reserved assignments with the pools' active ones. It can also replace requesters and tag
 * classes before updating geo notifications. Smaller methods fetch quotas, update the data policy
 * and count assignments by status.
 */
package com.yandex.dalveto.androidapp.resources.v2.pool;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import collections.CollectionSizes;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor;
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentAPIRequests;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentPendingStatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.DataPolicyApiRequests;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup;
import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectClassTag;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.ActiveAssignment;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSelectionContext;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ExtTecData;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo;
import com.yandex.dalveto.androidapp.resources.v2.project.ProjectQuotaLeftAPIRequests;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.storage.repository.TaskSuitePoolRepository;
import com.yandex.dalveto.androidapp.task.AssignmentsCount;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.TaskSelectionContextRepository;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.ProjectClassesInteractor;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.RequestersInteractor;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor;
import com.yandex.dalveto.androidapp.utils.task.TaskTracker;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.yandex.dalveto.androidapp.utils.Optional;

import org.json.JSONObject;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;

import io.reactivex.schedulers.Schedulers;

/**
 * Apart from the final collaborators set once in the constructor, the class keeps no state of its
 * own; everything shared lives in the injected repositories.
 */
@WorkerScope
public class TaskSuitePoolsManager {

    @NonNull
    private final AssignmentExecutionRepository assignmentExecutionRepository;

    @NonNull
    private final AssignmentAPIRequests assignmentAPIRequests;

    @NonNull
    private final AssignmentManager assignmentManager;

    @NonNull
    private final AssignmentUpdatesRepository assignmentUpdatesRepository;
    @NonNull
    private final TaskSuitePoolRepository taskSuitePoolRepository;
    /**
     * Supplies pools and their ext TEC data from local storage or the server, and fetches the
     * remote pool groups used by the sync methods.
     */
    @NonNull
    private final TaskSuitePoolProvider taskSuitePoolProvider;
    @NonNull
    private final ProjectQuotaLeftAPIRequests projectQuotaLeftAPIRequests;
    /**
     * Records create requests that are in flight, keyed by pool ID and request ID, from
     * subscription until the request terminates.
     */
    @NonNull
    private final AssignmentPendingStatesRepository assignmentPendingStatesRepository;
    /**
     * Holds the selection context sent with create requests; after each successful creation it is
     * either cleared or its ref UUID is kept.
     */
    @NonNull
    private final TaskSelectionContextRepository taskSelectionContextRepository;
    @NonNull
    private final SourceTrackingPrefs sourceTrackingPrefs;
    @NonNull
    private final GeoNotificationsInteractor geoNotificationsInteractor;
    @NonNull
    private final RequestersInteractor requestersInteractor;
    @NonNull
    private final ProjectClassesInteractor projectClassesInteractor;
    @NonNull
    private final BookmarksInteractor bookmarksInteractor;
    @NonNull
    private final ProjectComplaintsInteractor projectComplaintsInteractor;
    @NonNull
    private final CommonTaskDerivedDataResolver commonTaskDerivedDataResolver;
    @NonNull
    private final DeepLinkEventsTrackerInteractor deepLinkEventsTracker;
    @NonNull
    private final DataPolicyApiRequests dataPolicyApiRequests;

    /**
     * The constructor is package-private, so only code in this package can create instances.
     */
    TaskSuitePoolsManager(@NonNull AssignmentExecutionRepository assignmentExecutionRepository,
                          @NonNull AssignmentAPIRequests assignmentAPIRequests,
                          @NonNull AssignmentManager assignmentManager,
                          @NonNull AssignmentUpdatesRepository assignmentUpdatesRepository,
                          @NonNull TaskSuitePoolRepository taskSuitePoolRepository,
                          @NonNull TaskSuitePoolProvider taskSuitePoolProvider,
                          @NonNull ProjectQuotaLeftAPIRequests projectQuotaLeftAPIRequests,
                          @NonNull AssignmentPendingStatesRepository assignmentPendingStatesRepository,
                          @NonNull TaskSelectionContextRepository taskSelectionContextRepository,
                          @NonNull SourceTrackingPrefs sourceTrackingPrefs,
                          @NonNull GeoNotificationsInteractor geoNotificationsInteractor,
                          @NonNull RequestersInteractor requestersInteractor,
                          @NonNull ProjectClassesInteractor projectClassesInteractor,
                          @NonNull BookmarksInteractor bookmarksInteractor,
                          @NonNull ProjectComplaintsInteractor projectComplaintsInteractor,
                          @NonNull CommonTaskDerivedDataResolver commonTaskDerivedDataResolver,
                          @NonNull DeepLinkEventsTrackerInteractor deepLinkEventsTracker,
                          @NonNull DataPolicyApiRequests dataPolicyApiRequests) {
        this.assignmentExecutionRepository = assignmentExecutionRepository;
        this.assignmentAPIRequests = assignmentAPIRequests;
        this.assignmentManager = assignmentManager;
        this.assignmentUpdatesRepository = assignmentUpdatesRepository;
        this.taskSuitePoolRepository = taskSuitePoolRepository;
        this.taskSuitePoolProvider = taskSuitePoolProvider;
        this.projectQuotaLeftAPIRequests = projectQuotaLeftAPIRequests;
        this.assignmentPendingStatesRepository = assignmentPendingStatesRepository;
        this.taskSelectionContextRepository = taskSelectionContextRepository;
        this.sourceTrackingPrefs = sourceTrackingPrefs;
        this.geoNotificationsInteractor = geoNotificationsInteractor;
        this.requestersInteractor = requestersInteractor;
        this.projectClassesInteractor = projectClassesInteractor;
        this.bookmarksInteractor = bookmarksInteractor;
        this.projectComplaintsInteractor = projectComplaintsInteractor;
        this.commonTaskDerivedDataResolver = commonTaskDerivedDataResolver;
        this.deepLinkEventsTracker = deepLinkEventsTracker;
        this.dataPolicyApiRequests = dataPolicyApiRequests;
    }

    /**
     * Resolves the pool by project ID, from local storage or the server, then runs the pool-based
     * overload, so both overloads share the same selection and cleanup steps.
     */
    public Single<AssignmentData> createAssignment(long projectId, String idempotencyKey, boolean savePreviousRefUuid) {
        return taskSuitePoolProvider.provideLocalOrRemoteRx(projectId)
                .flatMap(pool -> createAssignment(pool, idempotencyKey, savePreviousRefUuid));
    }

    public Single<AssignmentData> createAssignment(@NonNull TaskSuitePool poolBeforeSelection, String idempotencyKey, boolean savePreviousRefUuid) {
        // Bookmark state is refreshed on the IO scheduler first because the bookmark flag of the
        // updated pool decides which selection context is loaded next.
        return Single.fromCallable(() -> bookmarksInteractor.updatePoolBookmarksState(poolBeforeSelection, false))
                .subscribeOn(Schedulers.io())
                .flatMap((TaskSuitePool pool) -> taskSelectionContextRepository
                        .loadActualSelectionContext(pool.projectMetaInfo(commonTaskDerivedDataResolver).isBookmarked())
                        .map(context -> Pair.create(context, pool))
                )
                .flatMap(given -> {
                    // The context travels with the pool in a Pair so the later cleanup step can
                    // still read its ref UUID after the assignment is created.
                    Pair pair = (Pair) given;
                    TaskSelectionContext context = (TaskSelectionContext) pair.first;
                    return createAssignmentInner((TaskSuitePool) pair.second, idempotencyKey, context, savePreviousRefUuid)
                            .flatMap(assignmentData -> {
                                // Cleanup runs only after a successful creation. With
                                // savePreviousRefUuid the ref UUID is kept, otherwise the whole
                                // context is cleared, and the assignment data passes through
                                // unchanged. If creation fails, neither step runs and the context
                                // stays as it was.
                                if (savePreviousRefUuid) {
                                    return taskSelectionContextRepository.savePreviouslyUsedRefUuid(context.getRefUuid())
                                            .toSingleDefault(assignmentData);
                                }
                                return taskSelectionContextRepository.clearSelectionContext()
                                        .toSingleDefault(assignmentData);
                            });
                });
    }

    private Single createAssignmentInner(@NonNull final TaskSuitePool poolBeforeSelection,
                                         @NonNull final String requestId,
                                         @NonNull final TaskSelectionContext context,
                                         final boolean savePreviousRefUuid) {
        // Pending state is marked started on subscription and finished in doFinally, which covers
        // success, error and disposal; both markers use this call's pool ID and request ID.
        long projectId = poolBeforeSelection.getProjectId();
        // Built once but subscribed anew by each zip, this takes only the first complaints
        // emission for the project, which is then handed to the task tracker.
        final Single updateComplaints = projectComplaintsInteractor.complaintsUpdates(projectId, true).firstOrError();
        // The server call comes first. Local writes happen only after it succeeds and after both
        // the pool save and the complaints lookup have produced a value.
        return assignmentAPIRequests.create(poolBeforeSelection.getPoolId(), requestId, context)
                .flatMap(created -> {
                    AssignmentExecution given = (AssignmentExecution) created;
                    return savePoolAndUpdateExtTec(poolBeforeSelection)
                            .zipWith(updateComplaints, (extTec, tasks) -> {
                                // The quota left reported by the new execution patches the
                                // in-memory pool and the stored project quota, so both hold the
                                // same number.
                                Integer newQuotaLeft = given.getProjectAssignmentsQuotaLeft();
                                TaskSuitePool updatePool = poolBeforeSelection.patch(newQuotaLeft);
                                assignmentExecutionRepository.save(given);
                                taskSuitePoolRepository.updateProjectQuotaLeft(given.getProjectId(), newQuotaLeft);
                                TaskTracker.getInstance().trackTask(poolBeforeSelection, given, (List) tasks, sourceTrackingPrefs.getSource(), savePreviousRefUuid);
                                deepLinkEventsTracker.tryTaskAssignmentReport(poolBeforeSelection.getProjectId());
                                // The created marker is written last, after the execution and
                                // quota are saved and tracking is done.
                                assignmentUpdatesRepository.saveAssignmentCreated(given.getId());
                                return new AssignmentData(updatePool, given);
                            });
                }).onErrorResumeNext(thrown -> {
                    Throwable error = (Throwable) thrown;
                    DalvetoAppException errorEvent = DalvetoAppException.cast(error);
                    JSONObject payload = (JSONObject) errorEvent.payload();
                    // The pool ran out of assignments: retry with the pool the server points to
                    if (errorEvent.getCode() == ErrorCategory.POOL_ASSIGNMENTS_EXHAUSTED
                            && payload != null) {
                        // The retry calls this method again with the patched pool and the same
                        // request ID and context, so it gets its own pending-state markers for the
                        // new pool ID.
                        TaskSuitePool newPool = poolBeforeSelection.patchPoolId(payload.optLong("nextPoolId"));
                        return createAssignmentInner(
                                newPool,
                                requestId,
                                context,
                                savePreviousRefUuid
                        );
                    }
                    // Errors of any other category, and an exhausted pool whose error carries no
                    // payload, are passed on unchanged.
                    return Single.error(error);
                }).doOnSubscribe(__ ->
                        assignmentPendingStatesRepository.saveCreateStarted(poolBeforeSelection.getPoolId(), requestId)
                ).doFinally(() ->
                        assignmentPendingStatesRepository.saveCreateFinished(poolBeforeSelection.getPoolId(), requestId)
                );
    }

    /**
     * Refreshes bookmarked pools without replacing requesters or tag classes or updating leftover
     * assignments. A failure in any step, local writes included, surfaces wrapped as the bookmark
     * sync error.
     */
    public Single<List<TaskSuitePoolsGroup>> getBookmarkedPools() {
        return taskSuitePoolProvider.fetchBookmarkedRemote()
                .compose(updateTasksByGivenGroups(false))
                .onErrorResumeNext(BusinessLayerError.SYNC_BOOKMARKED_POOLS.wrapSingle());
    }

    /**
     * Same local processing as the bookmarked variant, limited to the given projects, with
     * failures wrapped as the project-ID lookup error.
     */
    public Single<List<TaskSuitePoolsGroup>> getPoolsByProjectIds(@NonNull List<Long> projectIds) {
        return taskSuitePoolProvider.fetchRemoteByProjectId(projectIds)
                .compose(updateTasksByGivenGroups(false))
                .onErrorResumeNext(BusinessLayerError.GET_POOLS_BY_PROJECT_IDS.wrapSingle());
    }

    /**
     * The only caller that passes true, so only a full sync replaces requesters and project tag
     * classes and updates reserved assignments no longer listed as active.
     */
    public Single<List<TaskSuitePoolsGroup>> syncPools(boolean includingBookmarked, boolean hideExcluded) {
        return taskSuitePoolProvider.fetchRemote(includingBookmarked, hideExcluded)
                .compose(updateTasksByGivenGroups(true))
                .onErrorResumeNext(BusinessLayerError.SYNC_POOLS.wrapSingle());
    }

    /**
     * Turns a stream of pool groups into the same groups, emitted only after every local update
     * step has finished; the flag chooses between full and partial processing.
     */
    private SingleTransformer updateTasksByGivenGroups(final boolean needUpdateTaggingAndRequesters) {
        return source ->
                source.flatMap(given -> {
                    List<TaskSuitePoolsGroup> groups = (List<TaskSuitePoolsGroup>) given;
                    List<TaskSuitePool> pools = TaskSuitePoolsGroup.flattenPools(groups);

                    // Completable.complete() is only a starting point. Each step starts after the
                    // previous one completes, and any failure stops the rest. The argument
                    // Completables are built when the groups arrive but subscribed in order.
                    Completable ccompletable = Completable.complete()
                            .andThen(taskSuitePoolRepository.updatePools(pools, needUpdateTaggingAndRequesters))
                            .andThen(assignmentManager.updateExpiredAssignments().ignoreElement())
                            .andThen(syncAllReservedAssignments(pools, needUpdateTaggingAndRequesters));

                    // Requesters and tags are replaced after reserved assignments are synced and
                    // before geo notifications are updated.
                    if (needUpdateTaggingAndRequesters) {
                        ccompletable = ccompletable.andThen(updateRequesters(groups))
                                .andThen(updateProjectTags(groups));
                    }

                    ccompletable = ccompletable.andThen(geoNotificationsInteractor.updateProjects(groups));

                    // The groups emitted are the same list received; the local writes do not alter
                    // what the caller gets.
                    return ccompletable.toSingleDefault(groups);
                });
    }

    private Completable updateRequesters(List<TaskSuitePoolsGroup> groups) {
        // Deferred so the list is built when the chain reaches this step, not when the chain is
        // assembled.
        return Completable.defer(() -> {
            Set<String> requesterIds = new HashSet<>();
            List<LightweightRequesterInfo> requesterInfos = new ArrayList<>();

            for (TaskSuitePoolsGroup tgroup : groups) {
                LightweightRequesterInfo requesterInfo = tgroup.getRequesterInfo();
                // Set.add returns false for a repeated ID, so only the first requester info per ID
                // is kept, in group order; groups from requesters A, B, A give [A, B].
                if (requesterIds.add(requesterInfo.getId())) {
                    requesterInfos.add(requesterInfo);
                }
            }
            return requestersInteractor.replace(requesterInfos);
        });
    }

    private Completable updateProjectTags(List<TaskSuitePoolsGroup> groups) {
        return Completable.defer(() -> {
            // EnumSet keeps one entry per class and iterates in enum declaration order, whatever
            // order the groups arrive in.
            EnumSet<ProjectClassTag.TagClass> tagClasses = EnumSet.noneOf(ProjectClassTag.TagClass.class);
            for (TaskSuitePoolsGroup tgroup : groups) {
                ProjectClassTag primaryClassTag = tgroup.projectMetaInfo(commonTaskDerivedDataResolver).getProjectTags().getPrimaryClassTag();
                // Groups without a primary class tag add nothing.
                if (primaryClassTag != null) {
                    tagClasses.add(primaryClassTag.getPrioratizable());
                }
            }
            // An empty set never contains OTHER, so this adds OTHER whenever it is missing and the
            // replaced set always includes it; groups tagged only with class X yield {X, OTHER}.
            if(tagClasses.isEmpty() || !tagClasses.contains(ProjectClassTag.TagClass.OTHER)) {
                tagClasses.add(ProjectClassTag.TagClass.OTHER);
            }
            return projectClassesInteractor.replace(CollectionSizes.copyOf(tagClasses));
        });
    }

    @NonNull
    private Completable syncAllReservedAssignments(final List<TaskSuitePool> pools, final boolean hasPools) {
        return Single.zip(getReservedAssignmentsRx(), getPendingAssignmentsRx().map(pending -> ((Map) pending).keySet()),
                        (reserved, pending) -> new ReservedPendingMapsPair((Map) reserved, (Set) pending))
                .flatMapCompletable(given -> {
                    ReservedPendingMapsPair reservedPendingMapsPair = (ReservedPendingMapsPair) given;
                    // collectAssignmentsToFetch mutates this map, removing entries the pools still
                    // list as active. By the time synced emits, only executions that no processed
                    // pool lists remain.
                    Map<String, AssignmentExecution> reservedById = reservedPendingMapsPair.reservedById;
                    final Set<String> pendingAssignmentsIds = reservedPendingMapsPair.pendingAssignmentsIds;

                    return syncPoolsWithActiveAssignments(pools, reservedById, pendingAssignmentsIds)
                            .flatMapCompletable(synced -> {
                                // When the flag is false (bookmarked or project-ID fetches),
                                // leftover executions are left as they are. The sync-finished
                                // marker is written in both cases once everything completes.
                                if (hasPools) {
                                    return updateObsoleteAssignments(reservedById.values()).ignoreElement();
                                }
                                return Completable.complete();
                            })
                            .doOnComplete(this::broadcastSyncFinished);
                });
    }

    @NonNull
    private Single syncPoolsWithActiveAssignments(List<TaskSuitePool> pools, Map<String, AssignmentExecution> activeAssignmentsExecutionMap, Set<String> pendingAssignmentIds) {
        List<Single<List<String>>> syncTasks = new ArrayList<>();

        for (TaskSuitePool pool : pools) {
            final List<ActiveAssignment> activeAssignments = pool.getActiveAssignments();
            if (!activeAssignments.isEmpty()) {
                if (pool.getAvailability().isAvailable()) {
                    syncTasks.add(syncPoolAndExtTecAndActiveAssignments(activeAssignmentsExecutionMap, pendingAssignmentIds, pool, mapToIds(activeAssignments)));
                }
            }
        }

        // Merge subscribes to all per-pool tasks at once, so pools sync concurrently and the order
        // of results is not fixed.
        return Single.merge(syncTasks).toList();
    }

    @NonNull
    private static List<String> mapToIds(List<ActiveAssignment> activeAssignments) {
        List<String> activeAssignmentsIds = new ArrayList<>(activeAssignments.size());
        for (ActiveAssignment activeAssignment : activeAssignments) {
            activeAssignmentsIds.add(activeAssignment.getId());
        }
        return activeAssignmentsIds;
    }

    private Single syncPoolAndExtTecAndActiveAssignments(Map<String, AssignmentExecution> activeAssignmentsExecutionMap,
                                                         Set<String> pendingAssignmentIds,
                                                         TaskSuitePool pool,
                                                         List<String> activeAssignmentsIds) {
        // The IDs to fetch are computed, and the shared map trimmed, while this chain is built,
        // before the pool and ext TEC are saved; the fetch itself starts only after the save
        // completes.
        return savePoolAndUpdateExtTec(pool)
                .ignoreElement()
                .andThen(fetchAndSaveAssignments(activeAssignmentsExecutionMap, pendingAssignmentIds, activeAssignmentsIds));
    }

    private Single fetchAndSaveAssignments(Map<String, AssignmentExecution> activeAssignmentsExecutionMap, Set<String> pendingAssignmentIds, List<String> assignmentsLeftToTryFind) {
        List<String> assignmentsToFetch = collectAssignmentsToFetch(activeAssignmentsExecutionMap, pendingAssignmentIds, assignmentsLeftToTryFind);
        // The fetched executions are stored through the repository, whose result becomes this
        // Single's value.
        return assignmentAPIRequests.fetchByIds(assignmentsToFetch)
                .flatMap(fetched -> assignmentExecutionRepository.save((List) fetched));
    }

    @NonNull
    private List<String> collectAssignmentsToFetch(Map<String, AssignmentExecution> activeAssignmentsExecutionMap, Set<String> pendingAssignmentIds, List<String> assignmentsLeftToTryFind) {
        List<String> assignmentsToFetch = new ArrayList<>();

        // Example: for active IDs [a1, a2, a3], pending {a2} and map keys {a1, x9}, a1 is removed
        // from the map and not fetched, a2 is skipped and a3 is fetched. x9 remains as a leftover.
        // A pending ID is never removed from the map.
        for (String assignmentId : assignmentsLeftToTryFind) {
            if (!pendingAssignmentIds.contains(assignmentId)) {
                if (activeAssignmentsExecutionMap.remove(assignmentId) == null) { // An active assignment not found, so re-fetch it
                    assignmentsToFetch.add(assignmentId);
                }
            }
        }
        return assignmentsToFetch;
    }

    /**
     * Written once per reconciliation, after the per-pool syncs and any leftover updates finish.
     */
    private void broadcastSyncFinished() {
        assignmentUpdatesRepository.saveAssignmentsSynced();
    }

    /**
     * Only the keys of this map are used, as the set of pending assignment IDs.
     */
    private Single getPendingAssignmentsRx() {
        return assignmentExecutionRepository.getPendingAssignments();
    }

    @NonNull
    private Single updateObsoleteAssignments(Collection<AssignmentExecution> assignments) {
        List<Single<AssignmentExecution>> updateTasks = new ArrayList<>();
        for (AssignmentExecution assignment : assignments) {
            updateTasks.add(assignmentManager.updateRx(assignment));
        }
        return Single.merge(updateTasks).toList();
    }

    public Single<Optional<Integer>> fetchProjectQuotaRx(long projectId) {
        // The stored quota is updated as a side effect only when the fetch succeeds, using the
        // value held in the returned Optional.
        return projectQuotaLeftAPIRequests.fetchRx(projectId).doOnSuccess(projectQuotaLeft ->
            taskSuitePoolRepository.updateProjectQuotaLeft(projectId, (Integer) ((Optional) projectQuotaLeft).get())
        );
    }

    private Single getReservedAssignmentsRx() {
        return assignmentExecutionRepository.loadActiveAssignmentsById();
    }

    private Single savePoolAndUpdateExtTec(TaskSuitePool pool) {
        // Ext TEC data comes from local storage or the server with the argument 30. The pool is
        // saved together with it, and the fetched result is emitted again so callers can zip on
        // it.
        return taskSuitePoolProvider.provideLocalOrRemoteExtTecRx(pool.getPoolId(), 30)
                    .flatMap(given ->
                        taskSuitePoolRepository.save(pool, given.getExtTec())
                                .andThen(Single.just(given))
                    );
    }

    public Completable updateDataPolicy(long projectId, int type, boolean emailRequired) {
        // The local data policy status is written only after the server call completes and records
        // only emailRequired; the type goes to the server alone.
        return dataPolicyApiRequests.updateDataPolicy(projectId, type, emailRequired)
                .andThen(taskSuitePoolRepository.updateDataPolicyStatus(projectId, emailRequired));
    }

    public Single<AssignmentsCount> loadAssignmentsCount(long projectId) {
        // Both counts are loaded for the same project and combined; if either load fails, the
        // whole Single fails.
        return Single.zip(
                loadAssignmentsCount(projectId, AssignmentExecution.Status.ACTIVE),
                loadAssignmentsCount(projectId, AssignmentExecution.Status.SUBMITTING),
                (active, submitting) -> new AssignmentsCount(((Integer) active).intValue(), ((Integer) submitting).intValue())
        );
    }

    private Single loadAssignmentsCount(long projectId, AssignmentExecution.Status status) {
        return assignmentExecutionRepository.loadAssignmentsCount(projectId, status);
    }

    /**
     * Carries the two zip results so they reach the reconciliation step together.
     */
    private static class ReservedPendingMapsPair {
        private final Map<String, AssignmentExecution> reservedById;
        private final Set<String> pendingAssignmentsIds;

        private ReservedPendingMapsPair(Map<String, AssignmentExecution> reservedById, Set<String> pendingAssignmentsIds) {
            this.reservedById = reservedById;
            this.pendingAssignmentsIds = pendingAssignmentsIds;
        }
    }
}
