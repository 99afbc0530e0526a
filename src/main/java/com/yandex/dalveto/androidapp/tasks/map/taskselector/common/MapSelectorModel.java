/*
 * Base model for map task selectors, generic over the fetcher type P. The constructor creates the
 * pins, action-bar and list models, plus a tail preloader that shares the list model and the
 * fetcher, and takes the remaining services from the worker component. Most public methods
 * delegate to one of these collaborators. Two pipelines turn task suites into list items: they
 * collect the suites' pool ids, fetch item data for those pools, combine it with the fetcher's
 * latest update data and convert both through a shared helper. Tail items go through the
 * preloader. Balloon items first replace the list and after that only update it.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.common;

import kotlin.Unit;

import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.map.balloon.BalloonTaskSuite;
import com.yandex.dalveto.androidapp.resources.map.balloon.TaskSuiteMetaInfo;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdateEvent;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModelConverter;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.TaskSelectionContextRepository;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor;
import com.yandex.dalveto.androidapp.tasks.map.RegionVisibilityInfo;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.MapListModel;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.ListUpdateInfo;
import com.yandex.dalveto.androidapp.tasks.map.pin.PinsUpdateResult;
import com.yandex.dalveto.androidapp.tasks.map.pin.TaskSuitePinData;
import com.yandex.dalveto.androidapp.tasks.map.pin.TaskSuitePinsModel;
import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuiteItemData;
import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuitesTailItem;
import com.yandex.dalveto.androidapp.tasks.map.recyclerview.PinTaskSuitesItem;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.MapSelectorActionBarModel;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapFetchResult;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapTasksFetcher;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.TailSuitesPreloader;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.TaskFetcherData;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask.CreateTaskModel;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections.GetDirectionsModel;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections.GetDirectionsModelImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskModel;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskModelImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive.ReturnToActiveModel;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskModel;
import com.yandex.dalveto.androidapp.utils.Optional;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

public abstract class MapSelectorModel<P extends MapTasksFetcher> {
    /**
     * Protected so that subclasses can call methods of their concrete fetcher type.
     */
    protected final P tasksFetcher;

    private final TaskSuitePinsModel taskSuitePinsModel;
    private final MapSelectorActionBarModel mapSelectorActionBarModel;
    private final MapListModel mapListModel;
    private final TailSuitesPreloader tailSuitesPreloader;

    private final TaskSelectionContextRepository taskSelectionContextRepository;
    private final NetworkManager networkManager;
    private final ProjectComplaintsInteractor projectComplaintsInteractor;
    private final GroupCommonDataViewModelConverter groupCommonDataViewModelConverter;
    /**
     * Package-private, so other classes in this package can read it directly.
     */
    final CommonTaskDerivedDataResolver commonTaskDerivedDataResolver;
    private final UserManager userManager;
    private final WorkerManager workerManager;

    protected MapSelectorModel(P tasksFetcher, WorkerComponent workerComponent) {
        this.tasksFetcher = tasksFetcher;
        taskSuitePinsModel = new TaskSuitePinsModel();
        mapSelectorActionBarModel = new MapSelectorActionBarModel();

        mapListModel = new MapListModel(workerComponent);
        // The preloader receives the same list model and fetcher instances this model uses, so its
        // updates reach the list that is shown.
        tailSuitesPreloader = new TailSuitesPreloader(mapListModel, tasksFetcher);

        taskSelectionContextRepository = workerComponent.getTaskSelectionContextRepository();
        networkManager = workerComponent.getNetworkManager();
        projectComplaintsInteractor = workerComponent.getProjectComplaintsInteractor();
        groupCommonDataViewModelConverter = workerComponent.getGroupCommonDataViewModelConverter();
        commonTaskDerivedDataResolver = workerComponent.getCommonTaskDerivedDataResolver();
        userManager = workerComponent.getUserManager();
        workerManager = workerComponent.getWorkerManager();
    }

    public Completable applySearchQuery(String query) {
        return mapListModel.applySearchQuery(query);
    }

    public Observable<AssignmentUpdateEvent> assignmentUpdates() {
        return mapListModel.assignmentUpdates();
    }

    /**
     * Each subclass decides where zoom-hint visibility comes from.
     */
    public abstract Observable<Boolean> zoomHintUpdates();

    public Observable<Boolean> geoPushHintUpdates() {
        // By default no geo-push hint is ever emitted; the stream completes at once unless a
        // subclass overrides it.
        return Observable.empty();
    }

    public boolean isWorkerBlocked() {
        // Reads the worker's blocked flag at call time, not from a cached value.
        return workerManager.getWorker().isBlocked();
    }

    public void clearSavedPins() {
        taskSuitePinsModel.clearPins();
    }

    public CreateTaskModel createCreateTaskModel() {
        return mapListModel.createCreateTaskModel();
    }

    public GetDirectionsModel createGetDirectionsModel() {
        // Each call returns a new instance with no shared state.
        return new GetDirectionsModelImpl();
    }

    public ResumeTaskModel createResumeTaskModel() {
        // Each call builds a new resume model from the stored repository, network manager and
        // complaints interactor.
        return new ResumeTaskModelImpl(taskSelectionContextRepository, networkManager, projectComplaintsInteractor);
    }

    public ReturnToActiveModel createReturnToActiveModel() {
        return mapListModel.createReturnToActiveModel();
    }

    public SubmitTaskModel createSubmitTaskModel() {
        return mapListModel.createSubmitTaskModel();
    }

    public boolean currentUserIsWorker() {
        return userManager.isWorker();
    }

    public Single<PinsUpdateResult> deactivatePin() {
        return taskSuitePinsModel.deactivateActivePin();
    }

    public Single<Optional<Integer>> fetchProjectQuotaRx(long projectId) {
        return mapListModel.fetchProjectQuotaRx(projectId);
    }

    public Observable<MapFetchResult> fetchTasks(RegionVisibilityInfo regionVisibilityInfo) {
        return tasksFetcher.fetchTasks(regionVisibilityInfo).toObservable();
    }

    public Maybe<AssignmentExecution> findLastByTaskSuiteId(@NonNull String taskSuiteId) {
        return mapListModel.findLastByTaskSuiteId(taskSuiteId);
    }

    public Observable<MapListModel.Mode> listModeUpdates() {
        return mapListModel.listModeUpdates();
    }

    public Observable<ListUpdateInfo> listUpdates() {
        return mapListModel.listUpdates();
    }

    public Observable processTailItemsUpdates(List<TaskSuiteMetaInfo> taskSuiteMetaInfoList) {
        // combineLatest emits only after both the one-shot item-data fetch and the fetcher's
        // update stream have emitted; each later update reconverts with the same item data, and
        // switchMapSingle drops a pending conversion when a newer pair arrives.
        Observable<List> rawItems = Observable.combineLatest(
                Single.fromCallable(() -> collectMetaInfoPoolIds(taskSuiteMetaInfoList))
                        .flatMap(tasksFetcher::fetchTaskSuiteItemData)
                        .toObservable(),
                tasksFetcher.updates(),
                (v1, v2) -> MapSelectorModel.this.convertMetaInfoToUiData(taskSuiteMetaInfoList, v1, v2)
        ).switchMapSingle(it -> it);

        // The preloader consumes these converted items; whatever it returns is passed back to the
        // caller.
        return tailSuitesPreloader.processTailSuitesUpdates(rawItems);
    }

    public Observable refillAdapterWithItemsOnUpdates(List<BalloonTaskSuite> taskSuites) {
        // Same combine-and-convert pattern as the tail path; the pool ids are collected when the
        // stream is subscribed, not when this method is called.
        Observable<List> rawItems = Observable.combineLatest(
                Single.fromCallable(() -> collectBalloonPoolIds(taskSuites))
                        .flatMap(tasksFetcher::fetchTaskSuiteItemData)
                        .toObservable(),
                tasksFetcher.updates(),
                (v1, v2) -> convertBalloonSuitesToUiData(taskSuites, v1, v2)
        ).switchMapSingle(it -> it);

        // publish gives both merge branches one shared subscription to rawItems, so the item-data
        // fetch and the conversions are not repeated for each branch.
        return rawItems.publish(this::mergeItemUpdates);
    }

    public Single<PinsUpdateResult> replaceActivePin(TaskSuitePinData data) {
        return taskSuitePinsModel.replaceActivePin(data);
    }

    public Completable requestActiveAdapterUpdate() {
        // invalidate runs on the io scheduler, not on the subscriber's thread.
        return Completable.fromAction(mapListModel::invalidate).subscribeOn(Schedulers.io());
    }

    public Completable resetListData() {
        return mapListModel.resetListData();
    }

    public Single setActionBarMode(MapSelectorActionBarModel.Mode mode) {
        return mapSelectorActionBarModel.setActionBarMode(mode);
    }

    public Maybe setActionBarModeIfNeeded(MapSelectorActionBarModel.Mode mode) {
        return mapSelectorActionBarModel.setActionBarModeIfNotCurrent(mode);
    }

    public Completable setNormalStateToRecyclerView() {
        return mapListModel.setNormalAdapter();
    }

    public Completable updateArrowStateIfNeeded(int direction) {
        return mapListModel.updateArrowState(direction);
    }

    public Single<PinsUpdateResult> updatePins(List<TaskSuitePinData> pins, RegionVisibilityInfo regionVisibilityInfo) {
        return taskSuitePinsModel.updatePins(pins, regionVisibilityInfo);
    }

    public Single<Boolean> updateProjectQuota(long projectId, Integer quota) {
        // fromCallable defers the quota change until subscription; the Single emits true unless
        // updateTaskFetcher throws, in which case it fails.
        return Single.fromCallable(() -> updateProjectQuotaInFetcher(projectId, quota));
    }

    public Single<Boolean> updateTaskSuiteAssignment(String taskSuiteId, AssignmentExecution assignment) {
        return tasksFetcher.updateTaskSuiteAssignment(taskSuiteId, assignment);
    }

    private Boolean updateProjectQuotaInFetcher(long projectId, Integer quota) throws Exception {
        // The callback has to return Unit.INSTANCE because the fetcher expects a function that returns
        // Unit.
        tasksFetcher.updateTaskFetcher((fetcher) -> {
            fetcher.updateProjectQuotaMapping(projectId, quota);
            return Unit.INSTANCE;
        });

        return true;
    }

    private static Set<Long> collectMetaInfoPoolIds(List<TaskSuiteMetaInfo> taskSuiteMetaInfoList) throws Exception {
        // The set removes duplicate pools: suites in pools 5, 5 and 7 give {5, 7}, so each pool is
        // requested only once.
        Set<Long> poolIds = new HashSet<>();
        for (TaskSuiteMetaInfo taskSuite : taskSuiteMetaInfoList) {
            poolIds.add(taskSuite.getPoolId());
        }

        return poolIds;
    }

    private Single convertMetaInfoToUiData(List<TaskSuiteMetaInfo> taskSuiteMetaInfoList,
                                           LongSparseArray<PinTaskSuiteItemData> reservedTaskPreviewPoolIds,
                                           TaskFetcherData taskFetcherData) throws Exception {
        // The three method references tell the shared helper how to read pool, suite and project
        // ids from meta info; the last lambda builds a tail item keyed by the reserved suite's id.
        return MapSelectorModelKotlinUtilsKt.convertToUiData(
                taskSuiteMetaInfoList,
                reservedTaskPreviewPoolIds,
                taskFetcherData,
                groupCommonDataViewModelConverter,
                TaskSuiteMetaInfo::getPoolId,
                TaskSuiteMetaInfo::getTaskSuiteId,
                TaskSuiteMetaInfo::getProjectId,
                (previewData, reservedByWorkerTaskSuite) -> new PinTaskSuitesTailItem(reservedByWorkerTaskSuite.getTaskSuiteId(), previewData)
        );
    }

    private static Set<Long> collectBalloonPoolIds(List<BalloonTaskSuite> balloonTaskSuites) throws Exception {
        Set<Long> poolIds = new HashSet<>();
        for (BalloonTaskSuite taskSuite : balloonTaskSuites) {
            poolIds.add(taskSuite.getPoolId());
        }

        return poolIds;
    }

    private Single convertBalloonSuitesToUiData(List<BalloonTaskSuite> taskSuites,
                                                final LongSparseArray<PinTaskSuiteItemData> reservedAssignmentPreviewPoolIds,
                                                TaskFetcherData fetchData) throws Exception {
        // Same conversion as the tail path, but each item wraps the whole balloon suite together
        // with its preview data.
        return MapSelectorModelKotlinUtilsKt.convertToUiData(
                taskSuites,
                reservedAssignmentPreviewPoolIds,
                fetchData,
                groupCommonDataViewModelConverter,
                BalloonTaskSuite::getPoolId,
                BalloonTaskSuite::getTaskSuiteId,
                BalloonTaskSuite::getProjectId,
                (previewData, balloonTaskSuite) -> new PinTaskSuitesItem(balloonTaskSuite, previewData)
        );
    }

    // The first emission replaces the whole list, later ones only update the loaded items
    private ObservableSource mergeItemUpdates(Observable<List> rawItems) throws Exception {
        // toSingleDefault turns each Completable list update into a Single so that switchMapSingle
        // can be used; within each branch, a newer emission cancels an update still in flight.
        return Observable.merge(
                rawItems.take(1L)
                        .switchMapSingle(it -> mapListModel.updateFirstlyLoadedItemsAndClearEverytingElseAsync(it).toSingleDefault(Unit.INSTANCE)),
                rawItems.skip(1L)
                        .switchMapSingle(it -> mapListModel.updateFirstLoadedItemsAsync(it).toSingleDefault(Unit.INSTANCE))
        );
    }
}
