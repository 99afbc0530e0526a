/*
 * Supplies the paged list state for the done-tasks screen. Filter and sort choices enter through
 * applyFiltersAndSort into two relays. getStateUpdates combines them with assignment update events
 * and reloads done items from storage after a best-effort refresh. It then joins the result with
 * hint updates and turns each combination into an Observable of PagedList, wrapped in
 * DoneTaskListState. The chains share state through atomic fields: the last filter and sort seen,
 * whether the view should scroll to the top, and the open CloseableList, which is closed when
 * replaced or in onCleared. No state is emitted until applyFiltersAndSort has been called and both
 * the assignment update and hint streams have emitted.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.paging.PagedList;
import androidx.paging.RxPagedListBuilder;

import com.yandex.crowd.core.adapterdelegates.AdapterItem;
import com.yandex.dalveto.androidapp.core.utils.ClipboardService;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.messages.presentation.task.TaskMessageData;
import com.yandex.dalveto.androidapp.preferences.DoneFilterPrefs;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdateEvent;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.storage.v2.DoneItemsLoader;
import com.yandex.dalveto.androidapp.support.hints.HintController;
import com.yandex.dalveto.androidapp.support.hints.StandardHintController;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintUpdateData;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.tasks.common.SortType;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListModelImpl;
import com.yandex.dalveto.androidapp.tasks.done.entities.DoneCursorData;
import com.yandex.dalveto.androidapp.tasks.done.entities.DoneTasksFilters;
import com.yandex.dalveto.androidapp.utils.CloseableList;

import java.util.Objects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import appinstalls.AppInstallsInteractor;
import appinstalls.MarketType;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The base class gets its AssignmentManager and Worker through the getAssignmentManager and
 * getWorker overrides below.
 */
public class DoneTasksListModelImpl extends TasksListModelImpl implements DoneTasksListModel {

    /**
     * Used both as the starting value of initialTasksCount and as the fixed value passed to setPrefetchDistance() in
     * every list config.
     */
    private static final int INITIAL_TASKS_COUNT = 30;

    /**
     * Neither relay starts with a value, so combineLatest in getDoneDataUpdates stays silent until
     * the first applyFiltersAndSort call.
     */
    private final BehaviorRelay<DoneFilterPrefs> filters = BehaviorRelay.create();
    private final BehaviorRelay<SortType> sorts = BehaviorRelay.create();
    /**
     * The last filter and sort seen by the update chains; a new value that differs from these
     * raises scrollToTop.
     */
    private final AtomicReference<DoneTasksFilters> latestFilter = new AtomicReference<>();
    private final AtomicReference<SortType> latestSort = new AtomicReference<>();
    /**
     * The list most recently loaded; setDoneData closes the previous one whenever this is
     * replaced.
     */
    private final AtomicReference<CloseableList<DoneCursorData>> latestDoneData = new AtomicReference<>();
    /**
     * Raised on a filter or sort change, read into every emitted state, and lowered only by
     * onScrolledToTop.
     */
    private final AtomicBoolean scrollToTop = new AtomicBoolean();
    private final WorkerManager workerManager;
    private final TaskSuitePoolProvider taskSuitePoolProvider;
    private final TooltipsInteractor tooltipsInteractor;
    private final LanguagesInteractor languagesInteractor;
    private final AssignmentProvider assignmentProvider;
    private final AssignmentManager assignmentManager;
    private final AssignmentUpdatesRepository assignmentUpdatesRepository;
    private final ClipboardService clipboardService;
    private final LocalizationService localizationService;
    private final AppInstallsInteractor appInstallsInteractor;
    private final Context context;

    /**
     * This value never shrinks, because the callback in toPagedList keeps the larger of the
     * reported count and this value. For example, reports of 45 and then 20 leave it at 45. Each
     * later buildPagedListConfig passes it to setInitialLoadSizeHint().
     */
    private int initialTasksCount = INITIAL_TASKS_COUNT;

    public DoneTasksListModelImpl(final AssignmentProvider assignmentProvider,
                                  final AssignmentManager assignmentManager,
                                  final AssignmentUpdatesRepository assignmentUpdatesRepository,
                                  final WorkerManager workerManager,
                                  final TaskSuitePoolProvider taskSuitePoolProvider,
                                  final TooltipsInteractor tooltipsInteractor,
                                  final ClipboardService clipboardService,
                                  final LocalizationService localizationService,
                                  final AppInstallsInteractor appInstallsInteractor,
                                  final Context context,
                                  final LanguagesInteractor languagesInteractor) {
        this.assignmentProvider = assignmentProvider;
        this.assignmentManager = assignmentManager;
        this.assignmentUpdatesRepository = assignmentUpdatesRepository;
        this.workerManager = workerManager;
        this.taskSuitePoolProvider = taskSuitePoolProvider;
        this.tooltipsInteractor = tooltipsInteractor;
        this.clipboardService = clipboardService;
        this.localizationService = localizationService;
        this.appInstallsInteractor = appInstallsInteractor;
        this.context = context;
        this.languagesInteractor = languagesInteractor;
    }

    /**
     * Turns the chosen filters into the status groups to load and the sort into an order for the
     * storage loader.
     */
    @NonNull
    private DoneItemsLoader.LoadOptions buildLoadOptions(@NonNull final DoneTasksFilters filters,
                                                         @NonNull final SortType sortType) {
        final DoneItemsLoader.LoadOptions.Builder builder = DoneItemsLoader.LoadOptions.builder()
                .filterByStatus(getStatusGroups(filters));

        // Only BY_PRICE and UNORDERED set an order, both descending; any other SortType leaves the
        // builder without a sort call.
        switch (sortType) {
            case BY_PRICE:
                builder.sortByReward(DoneItemsLoader.LoadOptions.SortDirection.DESC);
                break;
            case UNORDERED:
                builder.sortByDate(DoneItemsLoader.LoadOptions.SortDirection.DESC);
                break;
            default:
                break;
        }

        return builder.build();
    }

    /**
     * Built anew for each list, so a grown initialTasksCount takes effect there. For example,
     * after a report of 45, the next list loads 45 items first in pages of 15 and prefetches
     * within 30 items of the edge.
     */
    @NonNull
    private PagedList.Config buildPagedListConfig() {
        return new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(15)
                .setInitialLoadSizeHint(initialTasksCount)
                .setPrefetchDistance(INITIAL_TASKS_COUNT)
                .build();
    }

    @NonNull
    private static Executor createExecutor(@NonNull final Scheduler scheduler) {
        Objects.requireNonNull(scheduler);
        // Each Runnable given to this Executor goes to the scheduler's scheduleDirect method, which
        // gives its worker back once the Runnable has run.
        return scheduler::scheduleDirect;
    }

    /**
     * Runs the two assignment refreshes in parallel on the io scheduler and drops their results
     * and errors, so a failed refresh still lets the storage load run. doOnEvent asks for a worker
     * re-fetch whether the load succeeds or fails, and only a successful list is stored through
     * setDoneData.
     */
    @NonNull
    private Single<CloseableList<DoneCursorData>> getDoneData(@NonNull final DoneItemsLoader.LoadOptions loadOptions) {
        return Single.merge(
                assignmentManager.actualizePostAcceptAssignments(),
                assignmentManager.updateExpiredAssignments()
        )
                .subscribeOn(Schedulers.io())
                .ignoreElements()
                .onErrorComplete()
                .andThen(assignmentProvider.loadDoneItemsFromStorage(loadOptions))
                .doOnEvent((doneItems, error) -> workerManager.requestWorkerReFetch())
                .doOnSuccess(this::setDoneData);
    }

    @NonNull
    private Observable<CloseableList<DoneCursorData>> getDoneDataUpdates() {
        // The assignment event's value is unused; every event, filter or sort emission rebuilds
        // the load options and reloads. switchMapSingle drops an in-flight load when a newer
        // combination arrives, so only the newest list reaches the state.
        return Observable.combineLatest(
                getFiltersUpdates(),
                getSortUpdates(),
                getTaskUpdates(),
                (doneFilters, sortType, event) -> buildLoadOptions(doneFilters, sortType))
                .switchMapSingle(loadOptions -> getDoneData(loadOptions));
    }

    @NonNull
    private Observable<DoneTasksFilters> getFiltersUpdates() {
        // Any flag the prefs lack is treated as shown, because true is passed as each getter's
        // default.
        return filters.map(
                doneFilters -> new DoneTasksFilters(
                        doneFilters.getShowSubmitting(true),
                        doneFilters.getShowApproved(true),
                        doneFilters.getShowRejected(true),
                        doneFilters.getShowExpired(true),
                        doneFilters.getShowSubmitted(true)))
                .doOnNext(doneFilters -> {
                    // The first emission always differs from the initial null, so the first filter
                    // also sets scrollToTop. Equal filters later leave it alone.
                    if (!doneFilters.equals(latestFilter.get())) {
                        latestFilter.set(doneFilters);
                        scrollToTop.set(true);
                    }
                });
    }

    @NonNull
    private Observable<HintUpdateData> getHintUpdates() {
        // State is rebuilt whenever any of these three hint events updates.
        return tooltipsInteractor.hintUpdates(
                HintsEvent.HINT_EXPIRED_TASK,
                HintsEvent.HINT_REJECTED_TASK,
                HintsEvent.HINT_SUBMITTED_TASK);
    }

    @NonNull
    private Observable<SortType> getSortUpdates() {
        return sorts
                .doOnNext(sortType -> {
                    // Enum values compare by identity, so re-sending the same sort neither updates
                    // latestSort nor sets scrollToTop.
                    if (sortType != latestSort.get()) {
                        latestSort.set(sortType);
                        scrollToTop.set(true);
                    }
                });
    }

    @NonNull
    private static List<DoneItemsLoader.LoadOptions.StatusGroup> getStatusGroups(final DoneTasksFilters filters) {
        final List<DoneItemsLoader.LoadOptions.StatusGroup> statusGroups = new ArrayList<>(5);

        // Groups are added in StatusGroup declaration order, and only those whose isShow accepts
        // the filters are kept.
        for (final DoneItemsLoader.LoadOptions.StatusGroup statusGroup : DoneItemsLoader.LoadOptions.StatusGroup.values()) {
            if (statusGroup.isShow(filters)) {
                statusGroups.add(statusGroup);
            }
        }

        return statusGroups;
    }

    @NonNull
    private Observable<AssignmentUpdateEvent> getTaskUpdates() {
        return assignmentUpdatesRepository.updates();
    }

    /**
     * Passing null, as onCleared does, closes the current list without putting another in its
     * place.
     */
    private void setDoneData(@Nullable final CloseableList<DoneCursorData> doneData) {
        // getAndSet swaps atomically, so each list is handed back exactly once here to be closed.
        final CloseableList<DoneCursorData> old = latestDoneData.getAndSet(doneData);

        if (old != null) {
            // A failing close is swallowed so that storing the new list never fails.
            try {
                old.close();
            } catch (final IOException ignore) {
                // ignore
            }
        }
    }

    @Deprecated
    @Override
    public void applyFiltersAndSort(@NonNull final DoneFilterPrefs filters, @NonNull final SortType sortType) {
        // Filters are pushed before the sort. If both change, the filter emission first builds
        // options with the previous sort, if any, and then the sort emission builds them again.
        // switchMapSingle lets the second load supersede the first.
        this.filters.accept(filters);
        this.sorts.accept(sortType);
    }

    @Override
    public Completable copyToClipboard(final String textForCopy) {
        // The fixed label "assignmentId" is passed with the text to the clipboard service.
        return clipboardService.copyToClipboard("assignmentId", textForCopy);
    }

    @Override
    protected AssignmentManager getAssignmentManager() {
        return assignmentManager;
    }

    @Override
    @NonNull
    public DoneTaskListState createEmptyState() {
        // A placeholder list backed by EmptyDoneDataSource, fetched on io and notified on the main
        // thread, the same threads the real lists use.
        PagedList<AdapterItem> pagedList = new PagedList.Builder<>(
                new EmptyDoneDataSource(),
                buildPagedListConfig())
                .setFetchExecutor(createExecutor(Schedulers.io()))
                .setNotifyExecutor(createExecutor(AndroidSchedulers.mainThread()))
                .build();

        // An empty state never asks the view to scroll.
        return new DoneTaskListState(pagedList, false);
    }

    @NonNull
    @Override
    public HintController createHintCallbacks() {
        return new StandardHintController(tooltipsInteractor);
    }

    @Override
    public Single<TaskSuitePool> fetchPoolById(final long poolId) {
        return taskSuitePoolProvider.provideLocalOrRemoteRx(poolId);
    }

    @Override
    public TaskMessageData getMessageData(TaskSuitePool pool, @NonNull final String taskSuiteId) {
        return TaskMessageData.from(pool, taskSuiteId, localizationService);
    }

    @Override
    public String getOptimalMarketName() {
        // Resolves the market for MarketType.DALVETO and asks it for a display name using the
        // stored Context.
        return appInstallsInteractor.getOptimalMarket(MarketType.DALVETO).getName(context);
    }

    @NonNull
    @Override
    public Observable<DoneTaskListState> getStateUpdates() {
        // The UNORDERED flag is read from latestSort when each pair is combined, not carried with
        // the loaded data. switchMap discards the previous PagedList stream for each new source.
        // Every emitted list is paired with scrollToTop as it stands then, so it stays true across
        // emissions until the view reports reaching the top.
        return Observable
                .combineLatest(
                        getDoneDataUpdates(),
                        getHintUpdates(),
                        (doneData, hintsUpdate) -> new DoneModelSource(doneData, hintsUpdate, latestSort.get() == SortType.UNORDERED))
                .switchMap(this::toPagedList)
                .map(pagedList -> new DoneTaskListState(pagedList, scrollToTop.get()));
    }

    @Override
    protected Worker getWorker() {
        return workerManager.getWorker();
    }

    @Override
    public void onCleared() {
        // Closes the last loaded list; getStateUpdates can store a new one through setDoneData if
        // it is still subscribed.
        setDoneData(null);
    }

    @Override
    public void onScrolledToTop() {
        // Lowering the flag here is the only way later states stop asking for a scroll.
        scrollToTop.set(false);
    }

    @NonNull
    private Observable<PagedList<AdapterItem>> toPagedList(final DoneModelSource doneModelSource) {
        // The data source reports how many tasks it holds, and the callback keeps the larger count
        // for later list configs.
        final DoneItemsDataSource doneItemsDataSource = new DoneItemsDataSource(
                doneModelSource,
                tasksCount -> initialTasksCount = Math.max(tasksCount, initialTasksCount),
                languagesInteractor
        );

        final DoneItemsSourceFactory dataSourceFactory = new DoneItemsSourceFactory(doneItemsDataSource);

        // buildObservable emits a new PagedList whenever the factory's data source is invalidated,
        // with loading on io and delivery on the main thread.
        return new RxPagedListBuilder<>(dataSourceFactory, buildPagedListConfig())
                .setNotifyScheduler(AndroidSchedulers.mainThread())
                .setFetchScheduler(Schedulers.io())
                .buildObservable();
    }
}
