/*
 * Holds the state behind the map's task list and turns it into ListUpdateInfo snapshots for the
 * view. A PinItemsState holds first-loaded items, tail-loaded items and tail placeholders; every
 * write builds a copy under a lock and emits it through a BehaviorSubject. listUpdates combines
 * that snapshot with rebuild triggers: explicit invalidation, pending create/submit changes and
 * arrow changes. It also reads the mode, filter and arrow fields at build time. Most writers are
 * Completables that do nothing until subscribed and then run on the io scheduler; applySearchQuery
 * stores its filter at call time.
 */
package com.yandex.dalveto.androidapp.tasks.map.listadapter;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.yandex.dalveto.androidapp.resources.experiments.domain.entities.TagsExperimentState;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.map.balloon.BalloonTaskSuite;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentCreateState;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentPendingStatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentSubmitState;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.task.preview.AssignmentExecutionViewModel;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;
import com.yandex.dalveto.androidapp.tasks.common.views.RewardUtils;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.pinitemsstate.PinItemsState;
import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuitesTailItem;
import com.yandex.dalveto.androidapp.tasks.map.recyclerview.MapTaskArrowViewModel;
import com.yandex.dalveto.androidapp.tasks.map.recyclerview.PinTaskSuitesItem;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.TailViewManager;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask.CreateTaskModel;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask.CreateTaskModelImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive.ReturnToActiveModel;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive.ReturnToActiveModelImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskModel;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskModelImpl;
import com.yandex.dalveto.androidapp.utils.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.schedulers.Schedulers;

public class MapListModel implements TailViewManager {

    public enum Mode {
        DEFAULT,
        SEARCH
    }

    /**
     * Used by filterVisible: an item whose assignment has a status outside this set is dropped
     * from the list, while an item with no assignment is always kept.
     */
    public static final Set<AssignmentExecution.Status> VISIBLE_ON_MAP_STATUSES = EnumSet.of(
            AssignmentExecution.Status.ACTIVE,
            AssignmentExecution.Status.SUBMITTING,
            AssignmentExecution.Status.EXPIRING,
            AssignmentExecution.Status.SKIPPING,
            AssignmentExecution.Status.FINISHING);

    /**
     * Guards every read-copy-emit of pinItemsStateSubject's value; without it two io-thread
     * writers could both copy the same old state and one update would be lost.
     */
    private final Object pinItemsStateAtomicityLock = new Object();

    /**
     * Starts with an empty PinItemsState, so getValue has a state to copy before any load and
     * listUpdates can emit as soon as it is subscribed.
     */
    private final BehaviorSubject pinItemsStateSubject = BehaviorSubject.createDefault(new PinItemsState());

    @Inject
    AssignmentExecutionRepository assignmentExecutionRepository;
    @Inject
    AssignmentManager assignmentManager;
    @Inject
    AssignmentPendingStatesRepository assignmentPendingStatesRepository;
    @Inject
    AssignmentUpdatesRepository assignmentUpdatesRepository;
    @Inject
    BookmarksInteractor bookmarksInteractor;
    @Inject
    CommonTaskDerivedDataResolver commonTaskDerivedDataResolver;
    @Inject
    Context context;
    @Inject
    SyncExperimentsInteractor experimentsInteractor;
    @Inject
    RewardUtils rewardUtils;
    @Inject
    SubmitPossibilityChecker submitPossibilityChecker;
    @Inject
    TaskSuitePoolsManager taskSuitePoolsManager;

    /**
     * Null until setListMode first runs, and no shown code sets it back to null; hasActiveAdapter
     * and invalidate depend on that.
     */
    private Mode activeMode;
    /**
     * Starts empty and is replaced only by applyFilterTasks; clearing the query through
     * applySearchQuery keeps the last non-empty value here.
     */
    private String filter;
    /**
     * Created without a default, so listModeUpdates emits nothing until a mode is first set.
     */
    private final BehaviorSubject modeSubject;
    private MapTaskArrowViewModel.ArrowState arrowState;
    /**
     * A marker value pushed into state to request a rebuild; the combiner in listUpdates ignores
     * the value itself.
     */
    private final Object nothing;
    // Emitting into this forces the list to be rebuilt.
    private final BehaviorSubject state;
    /**
     * Seeded with COLLAPSED, matching the initial arrowState field.
     */
    private final BehaviorSubject arrowSubject;

    /**
     * The subjects and defaults are set before injection; the injected fields are usable only
     * after workerComponent.inject returns.
     */
    public MapListModel(WorkerComponent workerComponent) {
        arrowState = MapTaskArrowViewModel.ArrowState.COLLAPSED;
        filter = "";
        modeSubject = BehaviorSubject.create();
        nothing = new Object();
        state = BehaviorSubject.createDefault(nothing);
        arrowSubject = BehaviorSubject.createDefault(arrowState);
        workerComponent.inject(this);
    }

    /**
     * Wraps each item in a MapTasksItem and keeps the input order. The flag is true when the
     * item's assignment is submitting or its task suite is still being created. For example, an
     * item with no assignment and a suite in CREATING gets true.
     */
    private List<MapTasksItem> addSubmittingState(List<PinTaskSuitesItem> data) {
        List<MapTasksItem> pairs = new ArrayList<MapTasksItem>();
        for (PinTaskSuitesItem item : data) {
            boolean isSubmitting = isSubmitting(item.getData().getGroupCommonData().getAssignment());
            MapTasksItem pair = new MapTasksItem(item, isSubmitting || isCreating(item.getTaskSuite()));
            pairs.add(pair);
        }
        return pairs;
    }

    /**
     * Stores the filter before invalidating, so a rebuild reads the new value; the rebuild happens
     * only if a mode is already active.
     */
    private void applyFilterTasks(String filter) {
        this.filter = filter;
        invalidate();
    }

    /**
     * Replaces all three lists with a fresh empty state in one emission.
     */
    private void clearAdapter() {
        synchronized (pinItemsStateAtomicityLock) {
            pinItemsStateSubject.onNext(new PinItemsState());
        }
    }

    /**
     * Example: items with assignments ACTIVE, then one whose status is outside
     * VISIBLE_ON_MAP_STATUSES, then none gives a list of the first and third items, in the same
     * order.
     */
    private List<PinTaskSuitesItem> filterVisible(List<PinTaskSuitesItem> data) {
        List<PinTaskSuitesItem> list = new ArrayList<PinTaskSuitesItem>();

        for (PinTaskSuitesItem item : data) {
            AssignmentExecutionViewModel assignment = item.getData().getGroupCommonData().getAssignment();
            if (assignment != null && !VISIBLE_ON_MAP_STATUSES.contains(assignment.getStatus())) {
                continue;
            }
            list.add(item);
        }
        return list;
    }

    /**
     * The pending create state is looked up by pool id and task suite id; only CREATING counts, so
     * any other state or no state gives false.
     */
    private boolean isCreating(BalloonTaskSuite balloonTaskSuite) {
        AssignmentCreateState state =
                assignmentPendingStatesRepository.getCreatingState(balloonTaskSuite.getPoolId(), balloonTaskSuite.getTaskSuiteId());
        return state == AssignmentCreateState.CREATING;
    }

    /**
     * A null assignment returns false without asking the repository; otherwise only SUBMITTING
     * counts as submitting.
     */
    private boolean isSubmitting(AssignmentExecutionViewModel assignment) {
        if (assignment == null) {
            return false;
        }
        AssignmentSubmitState state = assignmentPendingStatesRepository.getSubmittingState(assignment.getId());
        return state == AssignmentSubmitState.SUBMITTING;
    }

    /**
     * The field is set before the subject emits, so a list rebuild started by that emission sees
     * the new mode.
     */
    private void setListMode(Mode mode) {
        activeMode = mode;
        modeSubject.onNext(activeMode);
    }

    /**
     * Replaces all three lists at once. The unmodifiable wrappers are views over the caller's
     * lists, not copies, so later changes by the caller would show through.
     */
    private void updateAllItems(List<PinTaskSuitesItem> data,
                                List<PinTaskSuitesItem> tailLoadedData,
                                List<PinTaskSuitesTailItem> tail) {
        synchronized (pinItemsStateAtomicityLock) {
            // The subject is raw, so the value must be cast back to PinItemsState.
            PinItemsState currentState = (PinItemsState) pinItemsStateSubject.getValue();
            pinItemsStateSubject.onNext(currentState.copy(Collections.unmodifiableList(data),
                    Collections.unmodifiableList(tailLoadedData),
                    Collections.unmodifiableList(tail)));
        }
    }

    /**
     * Replaces only the first-loaded items; the tail-loaded items and tail placeholders are
     * carried over from the current state.
     */
    private void updateFirstlyLoadedItems(List<PinTaskSuitesItem> data) {
        synchronized (pinItemsStateAtomicityLock) {
            PinItemsState currentState = (PinItemsState) pinItemsStateSubject.getValue();

            pinItemsStateSubject.onNext(currentState.copy(
                    Collections.unmodifiableList(data),
                    currentState.getTailLoadedData(),
                    currentState.getTail()
            ));
        }
    }

    /**
     * Maps a bottom sheet state to an arrow state. Both COLLAPSED and HIDDEN give COLLAPSED, and
     * EXPANDED gives EXPANDED. A null result tells the caller to skip the update.
     */
    private MapTaskArrowViewModel.ArrowState resolveNewArrowState(int newState) {
        // Any other state leaves the arrow as is.
        switch (newState) {
            case BottomSheetBehavior.STATE_COLLAPSED:
            case BottomSheetBehavior.STATE_HIDDEN:
                return MapTaskArrowViewModel.ArrowState.COLLAPSED;
            case BottomSheetBehavior.STATE_EXPANDED:
                return MapTaskArrowViewModel.ArrowState.EXPANDED;
            default:
                return null;
        }
    }

    /**
     * An empty query switches to DEFAULT mode and leaves the stored filter as it was. Otherwise
     * the filter is stored and an invalidation is attempted right away, at call time; the switch
     * to SEARCH happens only when the returned Completable is subscribed.
     */
    public Completable applySearchQuery(final String filter) {
        if (filter.isEmpty()) {
            return setNormalAdapter();
        } else {
            applyFilterTasks(filter);
            return setSearchAdapter();
        }
    }

    public Observable assignmentUpdates() {
        return assignmentUpdatesRepository.updates();
    }

    /**
     * Each call returns a new model that shares the injected context and pool manager.
     */
    public CreateTaskModel createCreateTaskModel() {
        return new CreateTaskModelImpl(context, taskSuitePoolsManager);
    }

    public ReturnToActiveModel createReturnToActiveModel() {
        return new ReturnToActiveModelImpl(assignmentManager);
    }

    public SubmitTaskModel createSubmitTaskModel() {
        return new SubmitTaskModelImpl(submitPossibilityChecker, assignmentManager);
    }

    public Single<Optional<Integer>> fetchProjectQuotaRx(long skillId) {
        return taskSuitePoolsManager.fetchProjectQuotaRx(skillId);
    }

    public Maybe findLastByTaskSuiteId(String taskSuiteId) {
        return assignmentExecutionRepository.findLastByTaskSuiteId(taskSuiteId);
    }

    /**
     * Does nothing until a mode has been set, so rebuild requests made before setNormalAdapter or
     * setSearchAdapter completes are dropped.
     */
    public void invalidate() {
        if (hasActiveAdapter()) {
            state.onNext(nothing);
        }
    }

    /**
     * hide keeps callers from pushing modes into the subject. distinctUntilChanged turns two
     * SEARCH settings in a row into one emission.
     */
    public Observable listModeUpdates() {
        return modeSubject.hide().distinctUntilChanged();
    }

    /**
     * Each emission from the triggers or from a new PinItemsState rebuilds the whole list. All
     * three seeded subjects already hold a value, so combineLatest emits once on subscription.
     * Experiment parameters, activeMode, filter and arrowState are read from fields at rebuild
     * time, not taken from the emitted values.
     */
    public Observable listUpdates() {
        Observable tasksUpdates = Observable.merge(state, assignmentPendingStatesRepository.updates(), arrowSubject.distinctUntilChanged());
        // Repeated states are skipped according to PinItemsState's equals.
        Observable dataUpdates = pinItemsStateSubject.distinctUntilChanged();

        return Observable.combineLatest(tasksUpdates, dataUpdates, (o, pinItemsStateObject) -> {
            PinItemsState pinItemsState = (PinItemsState) pinItemsStateObject;
            TagsExperimentState tagsExperimentParams = experimentsInteractor.getTagsExperimentParams();

            List<PinTaskSuitesItem> data = pinItemsState.getData();
            List<PinTaskSuitesItem> tailLoadedData = pinItemsState.getTailLoadedData();

            // First-loaded items come before tail-loaded ones. The capacity is the exact total,
            // for example 10 + 5 = 15.
            List<PinTaskSuitesItem> allLoadedExceptTail = new ArrayList<>(data.size() + tailLoadedData.size());
            allLoadedExceptTail.addAll(data);
            allLoadedExceptTail.addAll(tailLoadedData);

            // Tail placeholders are passed on without the visibility filter or the submitting
            // flag.
            List<PinTaskSuitesTailItem> tail = pinItemsState.getTail();

            // Visibility filtering runs before the pending-state flag is added, so hidden items
            // never reach the repository lookups.
            List<MapTasksItem> withoutVisibleLoadedTasks = addSubmittingState(filterVisible(allLoadedExceptTail));

            ListUpdateInfo result = new ListUpdateInfo(
                    withoutVisibleLoadedTasks,
                    MapListModelKotlinHelperKt.groupByKey(withoutVisibleLoadedTasks, rewardUtils, commonTaskDerivedDataResolver),
                    tail,
                    MapListModelKotlinHelperKt.groupTailByKey(tail, commonTaskDerivedDataResolver),
                    activeMode,
                    filter,
                    arrowState,
                    tagsExperimentParams.isLabelsEnabled(),
                    tagsExperimentParams.isFooterTagsEnabled(),
                    tagsExperimentParams.getFooterTagsOrder()
            );
            return result;
        });
    }

    @Override
    public Completable removeTailItems() {
        // The lock is taken only when the Completable runs; only the tail is emptied.
        return Completable.fromAction(() -> {
            synchronized (pinItemsStateAtomicityLock) {
                PinItemsState currentState = (PinItemsState) pinItemsStateSubject.getValue();

                pinItemsStateSubject.onNext(currentState.copy(
                        currentState.getData(),
                        currentState.getTailLoadedData(),
                        Collections.emptyList())
                );
            }
        }).subscribeOn(Schedulers.io());
    }

    public Completable resetListData() {
        // Nothing is cleared until the returned Completable is subscribed.
        return Completable.fromAction(() -> clearAdapter()).subscribeOn(Schedulers.io());
    }

    /**
     * Replaces any previously tail-loaded items with result and empties the tail placeholders, in
     * one emission.
     */
    @Override
    public Completable setLoadedTailDataAndClearTail(List<PinTaskSuitesItem> result) {
        return Completable.fromAction(() -> {
            synchronized (pinItemsStateAtomicityLock) {
                PinItemsState currentState = (PinItemsState) pinItemsStateSubject.getValue();

                pinItemsStateSubject.onNext(currentState.copy(
                        currentState.getData(),
                        Collections.unmodifiableList(result),
                        Collections.emptyList())
                );
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Switches to DEFAULT on the io scheduler when subscribed; setSearchAdapter does the same for
     * SEARCH.
     */
    public Completable setNormalAdapter() {
        return Completable.fromAction(() -> setListMode(Mode.DEFAULT)).subscribeOn(Schedulers.io());
    }

    public Completable setSearchAdapter() {
        return Completable.fromAction(() -> setListMode(Mode.SEARCH)).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable setTail(List<PinTaskSuitesTailItem> tail) {
        // Replaces only the tail placeholders and keeps both loaded lists.
        return Completable.fromAction(() -> {
            synchronized (pinItemsStateAtomicityLock) {
                PinItemsState currentState = (PinItemsState) pinItemsStateSubject.getValue();

                pinItemsStateSubject.onNext(currentState.copy(
                        currentState.getData(),
                        currentState.getTailLoadedData(),
                        Collections.unmodifiableList(tail)
                ));
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Example: STATE_EXPANDED stores and emits EXPANDED; a sheet state the mapping doesn't cover
     * leaves the arrow as it was. A repeated equal state causes no rebuild, because listUpdates
     * applies distinctUntilChanged to the arrow subject.
     */
    public Completable updateArrowState(int newSheetState) {
        return Completable.fromAction(() -> {
            MapTaskArrowViewModel.ArrowState newArrowState = resolveNewArrowState(newSheetState);
            if (newArrowState != null) {
                updateArrowState(newArrowState);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Replaces only the first-loaded items, keeping the tail-loaded items and tail.
     */
    public Completable updateFirstLoadedItemsAsync(List<PinTaskSuitesItem> data) {
        return Completable.fromAction(() -> updateFirstlyLoadedItems(data)).subscribeOn(Schedulers.io());
    }

    /**
     * Replaces the first-loaded items and empties both the tail-loaded items and the tail in one
     * emission.
     */
    public Completable updateFirstlyLoadedItemsAndClearEverytingElseAsync(List<PinTaskSuitesItem> data) {
        return Completable.fromAction(() -> updateAllItems(data, Collections.emptyList(), Collections.emptyList())).subscribeOn(Schedulers.io());
    }

    /**
     * The field is written before the emission, because listUpdates reads arrowState from the
     * field when it rebuilds.
     */
    private void updateArrowState(MapTaskArrowViewModel.ArrowState newArrowState) {
        arrowState = newArrowState;
        arrowSubject.onNext(newArrowState);
    }

    /**
     * True once any mode has been set through setListMode.
     */
    private boolean hasActiveAdapter() {
        return activeMode != null;
    }
}
