/*
 * Abstract presenter for a map screen that shows task pins and a bottom-sheet list of the tasks
 * under a selected pin. onViewCreated wires model and view streams, and tasks are fetched on
 * resume, after the camera settles, or after assignment changes. Each fetch result is turned into
 * pin data on the io scheduler, diffed by the model and painted by the view. Selecting a pin
 * refills the list, and sheet or back actions undo that selection. Every failure goes through
 * processError, and all long-lived subscriptions live in one composite that is cleared in
 * onViewDestroyed.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.common;

import kotlin.Pair;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.DalvetoScreen;
import com.yandex.dalveto.androidapp.resources.AssignmentUpdateInfo;
import com.yandex.dalveto.androidapp.resources.map.balloon.BalloonTaskSuite;
import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloon;
import com.yandex.dalveto.androidapp.resources.map.balloon.TaskSuiteMetaInfo;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdateEvent;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.tasks.emptystate.EmptyStateReason;
import com.yandex.dalveto.androidapp.tasks.emptystate.gateway.EmptyStateInteractor;
import com.yandex.dalveto.androidapp.tasks.map.RegionVisibilityInfo;
import com.yandex.dalveto.androidapp.tasks.map.RegionVisibilityInfoSupplier;
import com.yandex.dalveto.androidapp.tasks.map.TaskSuitePinDisplayMode;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.ListUpdateInfo;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.MapListModel;
import com.yandex.dalveto.androidapp.tasks.map.pin.OnPinSelectListener;
import com.yandex.dalveto.androidapp.tasks.map.pin.PinsUpdateResult;
import com.yandex.dalveto.androidapp.tasks.map.pin.TaskSuitePin;
import com.yandex.dalveto.androidapp.tasks.map.pin.TaskSuitePinData;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.ActionBarItemsInfo;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.MapSelectorActionBarModel;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.ZoomHintState;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.ZoomHintUpdateInfo;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapFetchResult;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapTasksFetcher;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask.CreateTaskSubActionImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections.GetDirectionsAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections.GetDirectionsActionImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask.PreviewTaskAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask.PreviewTaskActionImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.reservetask.ReserveTaskAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.reservetask.ReserveTaskActionImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskActionImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive.ReturnToActiveAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive.ReturnToActiveActionImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionActionImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask.TakeTaskAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask.TakeTaskActionImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskActionImpl;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import callbacks.EmptyCallbacks;

import reporting.ErrorReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import io.reactivex.observables.ConnectableObservable;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import com.yandex.crowd.core.ui.view.LoadingView;

import vd.VisibleRegion;
import com.yandex.mapkit.geometry.Point;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.subjects.CompletableSubject;
import io.reactivex.subjects.SingleSubject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public abstract class MapSelectorPresenterImpl<V extends MapSelectorView, M extends MapSelectorModel<? extends MapTasksFetcher>>
        implements OnPinSelectListener, MapSelectorPresenter {


    /**
     * Analytics event name. handleZoomHintUpdate reports it at most once per presenter instance,
     * the first time a geo-push hint is shown.
     */
    private static final String EVENT_NO_AVAILABLE_TASKS_FROM_GEO_NOTIFICATIONS_IN_FIRST_MAP_REGION =
            "no_available_tasks_from_geo_notifications_in_first_map_region";

    /**
     * Parameter key for the event above; its value is "true" or "false", depending on whether the
     * hint was the filtered geo-push variant.
     */
    private static final String FILTERS_ENABLED = "filters_enabled";

    /**
     * Holds every long-lived subscription, including those added by the action objects that
     * receive this composite. It is cleared rather than disposed, so the same composite accepts
     * new subscriptions after the view is recreated.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Holds only the list-content streams for the current pin selection.
     * replaceListDataSubscriptions swaps them out as a group, so a new selection or a hidden sheet
     * cancels the previous list filling.
     */
    private final CompositeDisposable listDataSubscriptions = new CompositeDisposable();

    /**
     * Keeps only the first region supplier. fetchTasks waits on this subject, so a fetch requested
     * before onRegionSupplierInitialized stays pending until a supplier arrives.
     */
    private final SingleSubject<RegionVisibilityInfoSupplier> regionInfoSubject = SingleSubject.create();

    /**
     * Last base zoom-hint state derived from a fetch result. It starts as NOT_APPLICABLE so that
     * combineLatest in onViewCreated can emit before any fetch has finished.
     */
    private final BehaviorRelay<ZoomHintState> zoomHintApplicableRelay = BehaviorRelay.createDefault(ZoomHintState.NOT_APPLICABLE);
    /**
     * Shared signal object pushed into the camera and configuration relays; only the fact of an
     * emission matters.
     */
    private final Object nothing = new Object();
    /**
     * Starts with a value so the zoom-hint pipeline runs as soon as it is subscribed. Each
     * re-emission makes switchMap rebuild combineLatest, which also resets distinctUntilChanged,
     * so a recreated view receives the current hint again.
     */
    private final BehaviorRelay<Object> configurationUpdates = BehaviorRelay.createDefault(nothing);

    /**
     * Publish relay, so there is no replay: only camera moves after onViewCreated trigger fetches.
     */
    private final PublishRelay<Object> cameraRelay = PublishRelay.create();

    /**
     * Set by prepareForGeoPush. Enables the geo-push variants of the zoom hint in
     * createZoomHintUpdate.
     */
    private boolean fromGeoPush = false;
    /**
     * Guards the one-time geo-push analytics event in handleZoomHintUpdate.
     */
    private boolean fromGeoPushTracked = false;

    /**
     * The current fetch chain. Starting with an empty disposable makes the first dispose in
     * fetchTasks a no-op, and each later fetch cancels the previous one so only the newest result
     * paints pins.
     */
    @NonNull
    private Disposable tasksFetchDisposable = Disposables.empty();

    /**
     * This and the other action fields stay null until initActions assigns them; the action
     * getters return them as they are.
     */
    @NonNull
    private ReserveTaskAction reserveTaskAction;

    @NonNull
    private ResumeTaskAction resumeTaskAction;

    @NonNull
    private TakeTaskAction takeTaskAction;

    @NonNull
    private SubmitTaskAction submitTaskAction;

    @NonNull
    private PreviewTaskAction previewTaskAction;

    @NonNull
    private GetDirectionsAction getDirectionsAction;

    @NonNull
    private ShowInstructionAction showInstructionAction;

    @NonNull
    private ReturnToActiveAction returnToActiveAction;

    /**
     * Supplied once by the subclass constructor; every UI change goes through it.
     */
    @NonNull
    protected final V view;
    @NonNull
    protected final M model;

    private final MoneyFormatter moneyFormatter;

    private final MainSmartRouter router;

    private final EmptyStateInteractor emptyStateInteractor;

    protected MapSelectorPresenterImpl(@NonNull V view,
                                       @NonNull M model,
                                       MoneyFormatter moneyFormatter,
                                       MainSmartRouter router,
                                       EmptyStateInteractor emptyStateInteractor) {
        this.view = view;
        this.model = model;
        this.moneyFormatter = moneyFormatter;
        this.router = router;
        this.emptyStateInteractor = emptyStateInteractor;
    }

    /**
     * Walks the balloons of a tapped pin: fills the list, marks the pin active, reports the
     * opening and centres the camera on the pin.
     */
    @Override
    public void onPinSelect(List<BalloonTaskSuite> balloons, List<TaskSuiteMetaInfo> metaInfos, TaskSuitePin<? extends TaskSuitePinData> pin) {
        // publish makes the refill stream hot and shared, so the firstElement gate below and the
        // main subscription use one upstream run.
        ConnectableObservable<?> topPriorityItem = model.refillAdapterWithItemsOnUpdates(balloons)
                .publish();

        // tail items are processed once the first top-priority item has arrived
        Observable<?> tailItemsObservable = topPriorityItem.firstElement()
                .ignoreElement()
                .andThen(
                        Observable.defer(() -> model.processTailItemsUpdates(metaInfos)
                                        .subscribeOn(Schedulers.io())
                                        .doOnSubscribe(disposable -> view.showList())
                                        .observeOn(AndroidSchedulers.mainThread())
                        )
                );

        // Arguments are evaluated in order, so the tail chain subscribes before connect() starts
        // emission and cannot miss the first item. Replacing the list subscriptions cancels list
        // filling left over from an earlier selection.
        replaceListDataSubscriptions(
                tailItemsObservable.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(EmptyCallbacks.emptyConsumer(), error -> onAdapterUpdateError(error)),
                topPriorityItem.connect()
        );

        // The cast assumes the pin carries plain TaskSuitePinData. The resulting diff is applied
        // by onPinsUpdated.
        add(model.replaceActivePin((TaskSuitePinData) pin.getData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pinUpdateResult -> onPinsUpdated(pinUpdateResult), error -> onPinsUpdateError(error))
        );

        reportPinListOpened();
        centralizePinAndShowContent(pin);
    }

    /**
     * Subclass hook called on every pin selection, after the list and pin updates have been
     * subscribed.
     */
    protected abstract void reportPinListOpened();

    /**
     * Subclass hook applied with compose to the raw fetch stream. It receives the loading view
     * chosen by the fetchTasks caller, which is either the view's indicator or a tapped app-bar
     * notification.
     */
    protected abstract Observable<MapFetchResult> wrapTasksFetchRequest(Observable<MapFetchResult> observable, LoadingView pushedNotification);

    @Override
    public void initActions() {

        // One create-task helper is shared by the reserve and take actions. Its overrides route
        // quota, missing-task and assignment callbacks back into this presenter's update paths,
        // and it shares the presenter's composite so its work is cleared with the view.
        CreateTaskSubActionImpl createTask = new CreateTaskSubActionImpl(
                view.createCreateTaskView(),
                model.createCreateTaskModel(),
                model.commonTaskDerivedDataResolver,
                subscriptions
        ) {
            @Override
            public void onQuotaUpdated(long projectId, Integer quota) {
                // Goes through the model and, if the quota changed, refreshes the list.
                onUpdateProjectQuota(projectId, quota);
            }

            @Override
            public void onTaskNotExistError() {
                // A missing task means the pins are stale, so the tasks are fetched again.
                MapSelectorPresenterImpl.this.onTaskNotExist();
            }

            @Override
            public void onTaskSuiteUpdated(String taskSuiteId, AssignmentExecution assignmentExecution) {
                onUpdateTaskSuiteAssignment(taskSuiteId, assignmentExecution);
            }
        };

        reserveTaskAction = new ReserveTaskActionImpl(
                view.createReserveTaskView(),
                createTask
        );

        takeTaskAction = new TakeTaskActionImpl(
                view.createTakeTaskView(),
                createTask
        );

        resumeTaskAction = new ResumeTaskActionImpl(
                view.createResumeTaskView(),
                model.createResumeTaskModel()
        );

        getDirectionsAction = new GetDirectionsActionImpl(
                view.createGetDirectionsView(),
                model.createGetDirectionsModel()
        );

        previewTaskAction = new PreviewTaskActionImpl(view.createPreviewTaskView());

        showInstructionAction = new ShowInstructionActionImpl(view.createShowInsctructionsView());

        // Receives the shared composite, like the submit action below, so its subscriptions end in
        // onViewDestroyed.
        returnToActiveAction = new ReturnToActiveActionImpl(
                view.createReturnToActiveView(),
                model.createReturnToActiveModel(),
                subscriptions
        );

        submitTaskAction = new SubmitTaskActionImpl(
                view.createSubmitTaskView(),
                model.createSubmitTaskModel(),
                subscriptions
        );
    }

    @Override
    public void prepareForGeoPush() {
        // Only sets the flag. Its effect appears when createZoomHintUpdate sees the geo-push
        // radius change.
        fromGeoPush = true;
    }

    @Override
    public boolean onSearchActionCollapse() {
        // Restores the normal list adapter and lets the action bar mode follow the sheet state.
        // The method always returns true.
        setNormalRecyclerViewAdapter();
        optionalUpdateActionBarMode();

        return true;
    }

    @Override
    public void onSearchClicked() {
        // Sends a named event through the error reporter; no search happens here.
        ErrorReporter.report("search_in_pin");
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Each keystroke adds another subscription to the shared composite. Filter failures
        // surface as an update toast through onAdapterUpdateError.
        add(model.applySearchQuery(query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EmptyCallbacks.EMPTY_ACTION, error -> onAdapterUpdateError(error))
        );
        return false;
    }

    @Override
    public void onAppBarNotificationClicked(LoadingView notification) {
        fetchTasks(notification);
    }

    @Override
    public void onBehaviorStateChanged(int newState) {
        // Any visible sheet state uses the normal adapter. Hiding the sheet deactivates the pin
        // and resets the list, and replacing the list subscriptions there stops any tail-item
        // processing still running from onPinSelect.
        if (newState != BottomSheetBehavior.STATE_HIDDEN) {
            setNormalRecyclerViewAdapter();
        } else {
            add(model.deactivatePin()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> onPinsUpdated(result), error -> onPinsUpdateError(error))
            );
            replaceListDataSubscriptions(
                    model.resetListData()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(EmptyCallbacks.EMPTY_ACTION, error -> onAdapterUpdateError(error))
            );
        }

        // Runs for every state, hidden included, and an arrow failure never shows a toast
        // (NO_MATTER).
        add(model.updateArrowStateIfNeeded(newState)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EmptyCallbacks.EMPTY_ACTION, error -> onArrowUpdateError(error))
        );

        optionalUpdateActionBarMode();
    }

    @Override
    public void onListSizeChanged(int recyclerViewSize, int parentLayoutSize) {
        // Three quarters of the list height, multiplied before dividing to keep integer precision,
        // then capped by the parent. Example: list 800 and parent 500 give min(600, 500) = 500;
        // list 7 gives 21 / 4 = 5.
        int preferredSize = recyclerViewSize * 3 / 4;
        view.updateListLayoutHeight(Math.min(preferredSize, parentLayoutSize));

        // The show animation waits for the height to be known, so it runs here once the size has
        // been applied.
        if (view.isListShowAnimationPending()) {
            view.showList();
        }
    }

    @Override
    public void onMapTap() {
        deactivatePinAndHideList();
    }

    @Override
    public boolean onBackPressed() {
        // Order matters. An expanded search is collapsed first, then an open list is closed, and
        // only otherwise is the press left unhandled.
        if (view.collapseSearchActionView()) {
            // we collapse it and going out
            return true;
        }

        if (view.isListShown()) {
            deactivatePinAndHideList();
            return true;
        }

        return false;
    }

    @Override
    public void onContinuousScreenOpened() {
        deactivatePinAndHideList();
    }

    @Override
    public void onRegionSupplierInitialized(RegionVisibilityInfoSupplier regionVisibilityInfoSupplier) {
        // Only the first supplier is kept; later calls are ignored.
        if (!regionInfoSubject.hasValue()) {
            regionInfoSubject.onSuccess(regionVisibilityInfoSupplier);
        }
    }

    @Override
    public void onResume() {
        fetchTasks();
    }

    @Override
    public void onViewCreated() {
        // Each adapter update signal from the view restarts the model's list stream through
        // switchMap, dropping the subscription bound to the previous adapter.
        add(view.adapterUpdates()
                .switchMap(unit -> model.listUpdates())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAdapterUpdated, this::onAdapterUpdateError)
        );

        // The list mode picks both the adapter and whether the sheet can be dragged; SEARCH mode
        // disables dragging.
        add(model.listModeUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        mode -> {
                            view.setListAdapterAndDecoration(mode);
                            view.setDraggableBehavior(resolveNeededDraggableBehavior(mode));
                        },
                        this::onListModeUpdateError
                )
        );

        // Combines the base state from the last fetch with the model's reward-change and
        // geo-push-radius flags. Duplicate results are dropped until the next configuration signal
        // rebuilds the chain.
        add(configurationUpdates
                .switchMap(ignored -> Observable.combineLatest(
                                zoomHintApplicableRelay,
                                model.zoomHintUpdates(),
                                model.geoPushHintUpdates(),
                                this::createZoomHintUpdate
                        )
                        .distinctUntilChanged()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleZoomHintUpdate, ErrorReporter::report)
        );

        // doOnNext runs on the upstream thread before observeOn. The follow-up model calls switch
        // to the main thread themselves.
        add(model.assignmentUpdates()
                .doOnNext(assignmentUpdateEvent -> onAssignmentUpdateEvent(assignmentUpdateEvent))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EmptyCallbacks.emptyConsumer(), ErrorReporter::report)
        );

        // A burst of camera moves yields one fetch, 300 ms after the last move.
        add(cameraRelay
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(signal -> fetchTasks())
        );
    }

    @Override
    public void onViewDestroyed() {
        // Cancels view-bound work and forgets saved pins; the presenter can be attached to a new
        // view afterwards.
        subscriptions.clear();
        listDataSubscriptions.clear();
        model.clearSavedPins();
    }

    @Override
    public void onActionBarCreated() {
        setNormalRecyclerViewAdapter();
        // Forced, not optional, so that a freshly created menu always gets its item state.
        forceUpdateActionBarMode();
    }

    @Override
    public void onCameraPositionChanged() {
        cameraRelay.accept(nothing);
    }

    @Override
    public void onViewConfigurationChanged() {
        configurationUpdates.accept(nothing);
    }

    private void onAdapterUpdated(ListUpdateInfo listUpdateInfo) {
        // The Kotlin converter returns a pair: the UI items and whether the adapter needs
        // arguments along with them.
        Pair<? extends List, Boolean> result = ListUpdateInfoConvertorKt.toUiItems(listUpdateInfo);

        List items = result.getFirst();
        boolean areArgumentsNeeded = result.getSecond();

        view.populateAdapter(items, areArgumentsNeeded);
    }

    private void onAdapterUpdateError(Throwable error) {
        // Adapter errors are UPDATE errors, so unexpected ones also show an update toast.
        processError(InteractorError.MAP_SELECTOR_ADAPTER_UPDATE, error, ErrorType.UPDATE);
    }

    private void onArrowUpdateError(Throwable error) {
        // Arrow failures are NO_MATTER: unexpected ones are reported without a toast.
        processError(InteractorError.MAP_SELECTOR_ARROW_UPDATE, error, ErrorType.NO_MATTER);
    }

    private void onListModeUpdateError(Throwable error) {
        processError(InteractorError.MAP_SELECTOR_LIST_MODE_UPDATE, error, ErrorType.UPDATE);
    }

    private void onAssignmentUpdateError(Throwable error) {
        processError(InteractorError.MAP_SELECTOR_ASSIGNMENT_UPDATE, error, ErrorType.NO_MATTER);
    }

    /**
     * Missing-task callbacks from the actions lead to a full refetch.
     */
    private void onTaskNotExist() {
        fetchTasks();
    }

    /**
     * The list is always refreshed. The map is refetched only when the model reports that the
     * assignment really changed.
     */
    private void onTaskSuiteAssignmentUpdated(boolean updated) {
        requestListDataUpdate();

        if (updated) {
            fetchTasks();
        }
    }

    /**
     * Updated and expired assignments both refresh quotas and task suites. A force-submit
     * permission only redraws the list, and other event types are ignored.
     */
    private void onAssignmentUpdateEvent(AssignmentUpdateEvent e) {
        if (e instanceof AssignmentUpdateEvent.AssignmentsUpdatedEvent) {
            updateProjectQuota(((AssignmentUpdateEvent.AssignmentsUpdatedEvent) e).getUpdatedAssignments());
        } else if (e instanceof AssignmentUpdateEvent.AssignmentsExpiredEvent) {
            updateProjectQuota(((AssignmentUpdateEvent.AssignmentsExpiredEvent) e).getExpiredAssignments());
        } else if (e instanceof AssignmentUpdateEvent.AssignmentsForceSubmitAllowedEvent) {
            requestListDataUpdate();
        }
    }

    /**
     * Known quotas are applied right away. Unknown ones are collected in a set, so each project is
     * fetched once. Example: three infos for project 7 without a quota produce one
     * fetchProjectQuota(7). Every info also refreshes its task suite.
     */
    private void updateProjectQuota(List<AssignmentUpdateInfo> updatedInfos) {
        final Set<Long> projectsWithoutUpdatedQuota = new HashSet<>();

        for (AssignmentUpdateInfo updateInfo : updatedInfos) {
            long updatedProjectId = updateInfo.getUpdatedProjectId();

            if (updateInfo.hasUpdatedProjectQuota()) {
                onUpdateProjectQuota(updatedProjectId, updateInfo.getUpdatedProjectQuota());
            } else {
                projectsWithoutUpdatedQuota.add(updatedProjectId);
            }

            callTaskSuiteUpdate(updateInfo.getTaskSuiteId());
        }

        for (Long projectId : projectsWithoutUpdatedQuota) {
            fetchProjectQuota(projectId);
        }
    }

    /**
     * An empty result means no execution was found, so the suite is updated with null; a found
     * execution is passed on. Both paths subscribe to their own update on the main thread.
     */
    private void callTaskSuiteUpdate(String taskSuiteId) {
        subscriptions.add(model.findLastByTaskSuiteId(taskSuiteId)
                .doOnComplete(() -> onUpdateTaskSuiteAssignment(taskSuiteId, null))
                .doOnSuccess(execution -> onUpdateTaskSuiteAssignment(taskSuiteId, execution))
                .subscribe(EmptyCallbacks.emptyConsumer(), error -> ErrorReporter.report(error)));
    }

    private void fetchProjectQuota(long projectId) {
        subscriptions.add(model.fetchProjectQuotaRx(projectId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onUpdateProjectQuota(projectId, result.get()), error -> onQuotaUpdateError(error))
        );
    }

    private void onUpdateProjectQuota(long projectId, Integer quota) {
        add(model.updateProjectQuota(projectId, quota)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onQuotaUpdated(result), error -> onQuotaUpdateError(error)));
    }

    private void onUpdateTaskSuiteAssignment(String taskSuiteId, AssignmentExecution assignmentExecution) {
        add(model.updateTaskSuiteAssignment(taskSuiteId, assignmentExecution)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onTaskSuiteAssignmentUpdated(result), error -> onAssignmentUpdateError(error)));
    }

    private void onQuotaUpdateError(Throwable error) {
        processError(InteractorError.MAP_SELECTOR_QUOTA_UPDATE, error, ErrorType.NO_MATTER);
    }

    /**
     * Only a changed quota triggers a list redraw.
     */
    private void onQuotaUpdated(boolean updated) {
        if (updated) {
            requestListDataUpdate();
        }
    }

    private void setNormalRecyclerViewAdapter() {
        add(model.setNormalStateToRecyclerView()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(EmptyCallbacks.EMPTY_ACTION, error -> onAdapterUpdateError(error))
        );
    }

    /**
     * The list is hidden right away, while the pin deactivation arrives asynchronously through
     * onPinsUpdated.
     */
    private void deactivatePinAndHideList() {
        view.hideList();
        add(model.deactivatePin()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onPinsUpdated(result), error -> onPinsUpdateError(error))
        );
    }

    private void replaceListDataSubscriptions(@NonNull Disposable... subscriptions) {
        // clear disposes the previous list streams before the new ones are stored, so at most one
        // selection feeds the list.
        listDataSubscriptions.clear();
        this.listDataSubscriptions.addAll(subscriptions);
    }

    private void requestListDataUpdate() {
        add(model.requestActiveAdapterUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EmptyCallbacks.EMPTY_ACTION, error -> onAdapterUpdateError(error))
        );
    }

    /**
     * The model returns a Maybe and may complete empty when the mode needs no change, in which
     * case the view is left as it is.
     */
    private void optionalUpdateActionBarMode() {
        add(optionalUpdateActionBarSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ui -> actionBarModeUpdated(ui), error -> onActionBarUpdateError(error))
        );
    }

    private Maybe<ActionBarItemsInfo> optionalUpdateActionBarSingle() {
        return model.setActionBarModeIfNeeded(resolveActionBarState());
    }

    /**
     * A Single always yields item info, so the view is updated even when the mode is unchanged.
     */
    private void forceUpdateActionBarMode() {
        add(forceUpdateActionBarSingle()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ui -> actionBarModeUpdated(ui), error -> onActionBarUpdateError(error))
        );
    }

    private Single<ActionBarItemsInfo> forceUpdateActionBarSingle() {
        return model.setActionBarMode(resolveActionBarState());
    }

    private void onActionBarUpdateError(Throwable error) {
        processError(InteractorError.MAP_SELECTOR_ACTION_BAR_UPDATE, error, ErrorType.NO_MATTER);
    }

    private void actionBarModeUpdated(ActionBarItemsInfo actionBarItemsInfo) {
        view.setItemsState(actionBarItemsInfo.isShowSearchButton(), actionBarItemsInfo.isCollapseActionView());
    }

    private MapSelectorActionBarModel.Mode resolveActionBarState() {
        // A fullscreen sheet switches the action bar to task-list mode; any other layout uses the
        // normal bar.
        if (view.isBottomSheetLayoutFullscreen()) {
            return MapSelectorActionBarModel.Mode.TASK_LIST;
        }
        return MapSelectorActionBarModel.Mode.NORMAL;
    }

    private boolean resolveNeededDraggableBehavior(MapListModel.Mode mode) {
        switch (mode) {
            case SEARCH:
                return false;
            default:
                return true;
        }
    }

    /**
     * Connection failures only show a notification. Access denied may open an empty-state screen,
     * while cancellations and agreement errors are dropped. Everything else is wrapped with the
     * caller's code, reported, and shown as a toast according to errorType.
     */
    protected final void processError(ExceptionCode exceptionCode, Throwable e, ErrorType errorType) {
        ErrorCategory errorCategory = DalvetoAppException.extractCode(e);
        switch (errorCategory) {
            case NO_CONNECTION:
                view.showUpdateErrorNoConnectionNotification();
                break;
            case NO_SERVER_CONNECTION:
                view.showUpdateErrorNoServerConnectionNotification();
                break;
            case NO_SECURITY_CONNECTION:
                view.showUpdateErrorNoSecureConnectionNotification();
                break;
            case ACCESS_DENIED:
                processAccessDeniedError();
                break;
            case RX_SUBSCRIPTION_CANCELLED:
            case REQUEST_CANCELLED:
                break;
            case AGREEMENTS_ERROR:
                break;
            default:
                DalvetoAppException errorEvent = exceptionCode.wrap(e);
                ErrorReporter.report(errorEvent);
                notifyViewAboutErrorIfNeeded(errorType, errorEvent);
                break;
        }
    }

    /**
     * SUITE_SELECT uses its own toast, while NO_MATTER and any other value stay silent.
     */
    private void notifyViewAboutErrorIfNeeded(ErrorType errorType, DalvetoAppException errorEvent) {
        switch (errorType) {
            case UPDATE:
                view.showUpdateErrorToast(errorEvent);
                break;
            case SUITE_SELECT:
                view.showTaskSuiteSelectErrorToast(errorEvent);
                break;
            case NO_MATTER:
            default:
                break;
        }
    }

    private void processAccessDeniedError() {
        // An empty-state check happens only for a user who is a worker and not blocked; other
        // users get nothing.
        if (!model.isWorkerBlocked()) {
            if (model.currentUserIsWorker()) {
                tryToProcessEmptyState();
            }
        }
    }

    private void tryToProcessEmptyState() {
        LoadingView loadingIndicator = view.getLoadingIndicator();

        // The indicator is shown on subscription and hidden in doFinally, so it also disappears on
        // error or disposal. The screen is replaced only when the interactor says the reason can
        // be shown as an empty screen.
        add(Completable.fromAction(loadingIndicator::show)
                .andThen(emptyStateInteractor.getEmptyStateReason())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(loadingIndicator::hide)
                .subscribe(emptyStateReason -> {
                    if (emptyStateInteractor.canBeProccessedWithEmptyScreen(emptyStateReason)) {
                        int screenId = view.screenId();
                        router.replaceScreen(new DalvetoScreen.EmptyScreen(screenId, emptyStateReason));
                    }

                }, ErrorReporter::report)
        );
    }

    private void onPinsUpdateError(Throwable error) {
        processError(InteractorError.MAP_SELECTOR_PINS_UPDATE, error, ErrorType.UPDATE);
    }

    /**
     * Repaints first, then, if the active pin was removed, hides the list and deactivates it, and
     * finally removes old pins before adding new ones.
     */
    protected void onPinsUpdated(PinsUpdateResult updates) {
        view.repaintPinsOnMap(updates.pinsToRepaint());

        if (updates.isRemoveActivePin()) {
            deactivatePinAndHideList();
        }

        view.removePinsFromMap(updates.pinsToRemove());
        view.addPinsToMap(updates.pinsToAdd());
    }

    private void handleZoomHintUpdate(ZoomHintUpdateInfo zoomHintUpdate) {
        // A false flag hides any hint, whatever the state.
        if (!zoomHintUpdate.shouldShowHint()) {
            view.hideZoomHint();
            return;
        }
        ZoomHintState zoomHintState = zoomHintUpdate.getRewardChangeReason();
        switch (zoomHintState) {
            case GEO_PUSH_FILTERS:
            case GEO_PUSH:
                // The analytics event fires only the first time a geo-push hint appears, whichever
                // variant it is.
                if (!fromGeoPushTracked) {
                    trackNoAvailableTasksFromGeoNotificationsInFirstMapRegion(
                            zoomHintState == ZoomHintState.GEO_PUSH_FILTERS
                    );
                    fromGeoPushTracked = true;
                }
                view.showGeoPushHint(zoomHintState == ZoomHintState.GEO_PUSH_FILTERS);
                break;
            // FILTERED and NOT_FILTERED show the ordinary zoom hint, with the filtered flag set
            // accordingly.
            case FILTERED:
                view.showZoomHint(true);
                break;
            case NOT_FILTERED:
                view.showZoomHint(false);
                break;
            default:
                view.hideZoomHint();
                break;
        }
    }

    private void trackNoAvailableTasksFromGeoNotificationsInFirstMapRegion(boolean filtersEnabled) {
        ErrorReporter.report(
                EVENT_NO_AVAILABLE_TASKS_FROM_GEO_NOTIFICATIONS_IN_FIRST_MAP_REGION,
                Collections.singletonMap(
                        FILTERS_ENABLED,
                        Boolean.toString(filtersEnabled)
                )
        );
    }

    private void centralizePinAndShowContent(TaskSuitePin<? extends TaskSuitePinData> pin) {
        Point pinPoint = new Point(pin.getLatitude(), pin.getLongitude());
        view.centralizeOnPin(pinPoint);
    }

    /**
     * Builds one pin per balloon in the same order, on the io scheduler, using the current zoom
     * and display mode. Passing this presenter as the listener routes pin taps to onPinSelect.
     */
    private Single<List<TaskSuitePinData>> createPinsData(List<MapBalloon> balloons,
                                                          final RegionVisibilityInfo regionVisibilityInfo,
                                                          TaskSuitePinDisplayMode displayMode) {
        return Single.fromCallable(() -> {
            List<TaskSuitePinData> pinsData = new ArrayList<>(balloons.size());
            for (MapBalloon balloon : balloons) {
                pinsData.add(balloon.createPinData(
                        displayMode,
                        regionVisibilityInfo.getZoom(),
                        moneyFormatter,
                        MapSelectorPresenterImpl.this
                ));
            }
            return pinsData;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Min and max make the corner order irrelevant, and the bounds are inclusive. Example: corners
     * (55.8, 37.7) and (55.7, 37.5) give latitudes 55.7 to 55.8 and longitudes 37.5 to 37.7, so a
     * balloon at (55.75, 37.6) returns false. An empty list returns true.
     */
    private boolean doesVisibleRectContainsNoBalloons(MapFetchResult mapFetchResult) {
        List<MapBalloon> balloons = mapFetchResult.getBalloons();

        if (balloons.isEmpty()) {
            return true;
        } else {
            VisibleRegion visibleBounds = mapFetchResult.getRegionVisibilityInfo().getVisibleBounds();

            Point firstCorner = visibleBounds.getFirstCorner();
            Point secondCorner = visibleBounds.getSecondCorner();

            double minLongitude = Math.min(firstCorner.getLongitude(), secondCorner.getLongitude());
            double maxLongitude = Math.max(firstCorner.getLongitude(), secondCorner.getLongitude());

            double maxLatitude = Math.max(firstCorner.getLatitude(), secondCorner.getLatitude());
            double minLatitude = Math.min(firstCorner.getLatitude(), secondCorner.getLatitude());

            for (MapBalloon balloon : balloons) {
                double longitude = balloon.getLongitude();
                double latitude = balloon.getLatitude();

                if (minLongitude <= longitude && longitude <= maxLongitude) {
                    if (minLatitude <= latitude && latitude <= maxLatitude) {
                        return false;
                    }
                }
            }

            return true;
        }
    }

    /**
     * A hint applies only when no balloon is visible and the fetch carried no muted error. The
     * price filter flag then chooses FILTERED or NOT_FILTERED.
     */
    protected final void updateZoomHint(MapFetchResult result) {
        if (doesVisibleRectContainsNoBalloons(result) && result.getMutedError() == null) {
            if (result.isPriceFiltered()) {
                zoomHintApplicableRelay.accept(ZoomHintState.FILTERED);
            } else {
                zoomHintApplicableRelay.accept(ZoomHintState.NOT_FILTERED);
            }
        } else {
            zoomHintApplicableRelay.accept(ZoomHintState.NOT_APPLICABLE);
        }
    }

    /**
     * A muted error arrives with otherwise delivered results. Only the three connection categories
     * produce a notification; other categories are ignored.
     */
    private void showNoConnectionAppBarForMutedError(MapFetchResult result) {
        Throwable mutedInstallError = result.getMutedError();
        if (mutedInstallError != null) {
            ErrorCategory errorCategory = DalvetoAppException.extractCode(mutedInstallError);
            switch (errorCategory) {
                case NO_CONNECTION:
                    view.showUpdateErrorNoConnectionNotification();
                    break;
                case NO_SERVER_CONNECTION:
                    view.showUpdateErrorNoServerConnectionNotification();
                    break;
                case NO_SECURITY_CONNECTION:
                    view.showUpdateErrorNoSecureConnectionNotification();
                    break;
            }
        }
    }

    /**
     * Example: FILTERED, a changed radius and fromGeoPush give a shown GEO_PUSH_FILTERS hint, and
     * NOT_FILTERED gives GEO_PUSH. Otherwise the base state is kept and shown only if the reward
     * changed.
     */
    private ZoomHintUpdateInfo createZoomHintUpdate(ZoomHintState rewardChangeReason,
                                                    Boolean hasRewardChanged,
                                                    Boolean hasGeoPushRadiusChanged) {
        if (hasGeoPushRadiusChanged && fromGeoPush && rewardChangeReason != ZoomHintState.NOT_APPLICABLE) {
            return new ZoomHintUpdateInfo(
                    true,
                    rewardChangeReason == ZoomHintState.FILTERED
                            ? ZoomHintState.GEO_PUSH_FILTERS
                            : ZoomHintState.GEO_PUSH
            );
        } else {
            return new ZoomHintUpdateInfo(hasRewardChanged, rewardChangeReason);
        }
    }

    protected final void add(@NonNull Disposable disposable) {
        subscriptions.add(disposable);
    }

    /**
     * Defaults to the view's loading indicator; tapped app-bar notifications use the overload
     * directly.
     */
    protected void fetchTasks() {
        fetchTasks(view.getLoadingIndicator());
    }

    /**
     * Waits for the region supplier and reads the region on the main thread, then fetches on io.
     * Each result clears the error notification on main, rebuilds pins on io, and finally checks
     * for muted errors on main.
     */
    protected void fetchTasks(LoadingView appBarNotification) {
        tasksFetchDisposable.dispose();
        Single<RegionVisibilityInfo> visibleRegionTask = regionInfoSubject.observeOn(AndroidSchedulers.mainThread())
                .flatMap(RegionVisibilityInfoSupplier::getInfo).observeOn(Schedulers.io());
        tasksFetchDisposable = visibleRegionTask.flatMapObservable(model::fetchTasks)
                .compose(tasks -> wrapTasksFetchRequest(tasks, appBarNotification))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(mapFetchResult -> view.removeUpdateErrorNotification())
                .observeOn(Schedulers.io())
                .flatMapSingle(this::updatePins)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showNoConnectionAppBarForMutedError, error -> onPinsUpdateError(error));
        add(tasksFetchDisposable);
    }

    private Single<MapFetchResult> updatePins(MapFetchResult fetchResult) {
        // The pin update is subscribed into the shared composite, not into the fetch chain.
        // Disposing a newer fetch detaches only from the hidden subject, so a pin update already
        // running still finishes.
        CompletableSubject updatePinsSubject = CompletableSubject.create();
        Completable updatePinsCompletable = createPinsData(
                fetchResult.getBalloons(),
                fetchResult.getRegionVisibilityInfo(),
                fetchResult.getDisplayMode()
        ).flatMap(pins -> model.updatePins(pins, fetchResult.getRegionVisibilityInfo()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(this::onPinsUpdated).ignoreElement();
        add(updatePinsCompletable.subscribe(updatePinsSubject::onComplete, updatePinsSubject::onError));

        // Emits the original fetch result only after the pins are applied, or passes the pin error
        // downstream.
        return updatePinsSubject.hide().andThen(Single.just(fetchResult));
    }

    @Override
    @NotNull
    public GetDirectionsAction getDirectionsAction() {
        return getDirectionsAction;
    }

    @Override
    @NotNull
    public PreviewTaskAction previewTaskAction() {
        return previewTaskAction;
    }

    @Override
    @NotNull
    public ReserveTaskAction reserveTaskAction() {
        return reserveTaskAction;
    }

    @Override
    @NotNull
    public ResumeTaskAction resumeTaskAction() {
        return resumeTaskAction;
    }

    @Override
    @NotNull
    public ReturnToActiveAction returnToActiveAction() {
        return returnToActiveAction;
    }

    @Override
    @NotNull
    public ShowInstructionAction showInstructionAction() {
        return showInstructionAction;
    }

    @Override
    @NotNull
    public TakeTaskAction takeTaskAction() {
        return takeTaskAction;
    }

    @Override
    @NotNull
    public SubmitTaskAction taskSubmitAction() {
        return submitTaskAction;
    }

    /**
     * Chooses which toast, if any, notifyViewAboutErrorIfNeeded shows for an unexpected error.
     */
    public enum ErrorType {
        UPDATE,
        SUITE_SELECT,
        NO_MATTER
    }
}
