/*
 * Drives the list screen of available or bookmarked task groups: it loads pool groups, joins them
 * with dynamic pricing and active assignments, and turns them into item models that are filtered,
 * sorted and rendered into adapter items with hints, tooltips and an announcement header. Loaded
 * groups are stored in items and filteredItems and published on groupsState, and groupUpdates and
 * nearbyPoolUpdates react to that relay. The updates() stream only emits once dataState,
 * filtersSortState and its other sources have each produced a value. dataState is fed only by
 * invalidate(), which is called from groupUpdates and requestCollapsedHints. So callers need
 * fetchTasks, groupUpdates and filtersSortUpdates subscribed alongside updates() before any list
 * appears.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list;

import kotlin.Unit;

import android.content.Context;
import android.location.Location;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import kotlin.collections.CollectionsKt;

import com.yandex.crowd.core.adapterdelegates.AdapterItem;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.DalvetoScreen;
import com.yandex.dalveto.androidapp.announcements.remote.card.presentation.actions.AnnouncementActionControlClickAction;
import com.yandex.dalveto.androidapp.announcements.remote.card.presentation.actions.SlimAnnouncementCloseClickAction;
import com.yandex.dalveto.androidapp.announcements.remote.card.presentation.list.ConvertersKt;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementPresentation;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.interactors.RemoteAnnouncementConverter;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.interactors.RemoteAnnouncementInteractor;
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.broadcasts.BroadcastManager;
import com.yandex.dalveto.androidapp.common.Range;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalAnalyticsEventSource;
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor;
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.geolocation.GeolocationRequest;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.preferences.WorkerPrefs;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.DynamicPricingDataProvider;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData;
import com.yandex.dalveto.androidapp.resources.experiments.domain.entities.TagsExperimentState;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentPendingStatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentSubmitState;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup;
import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectClassTag;
import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectTags;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.ActiveFilter;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.PoolSelectionContext;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.availability.Availability;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ProjectMetaInfo;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsSource;
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintUpdateData;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.task.preview.AssignmentExecutionViewModel;
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel;
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModelConverter;
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableFilters;
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableSort;
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position;
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.ResolvedHighlightData;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.TaskSelectionContextRepository;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.AvailableFiltersSortInteractor;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.PoolsInAreaInteractor;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler.LoadMoreButtonViewModel;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler.TooltipItemViewModel;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler.tasklikeitems.AvailableListItemData;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.AvailableItemsType;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.BookmarkedTasksCountManager;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfo;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkSource;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;
import com.yandex.dalveto.androidapp.tasks.common.FilterType;
import com.yandex.dalveto.androidapp.tasks.common.PoolType;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListModelImpl;
import com.yandex.dalveto.androidapp.tasks.common.views.RewardTextTypeGenerator;
import com.yandex.dalveto.androidapp.tasks.common.views.RewardUtils;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskModel;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskModelImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive.ReturnToActiveModel;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive.ReturnToActiveModelImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskModel;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskModelImpl;
import com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks.IgnoredSnippetsRepository;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.CompareUtils;
import com.yandex.dalveto.androidapp.utils.SortDirection;
import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import com.yandex.dalveto.androidapp.utils.Optional;

import appinstalls.AppInstallsInteractor;
import appinstalls.MarketType;

import decimal.DecimalConverter;

import cache.CacheMode;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import com.yandex.crowd.core.mvi.StateRelay;

import com.yandex.dalveto.androidapp.retention.RetentionEvent;
import com.yandex.dalveto.androidapp.retention.RetentionEventReporter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import reporting.ErrorReporter;

/**
 * The type field, fixed at construction, picks one of two pipelines: ALL syncs every pool and
 * applies user filters and sort, while BOOKMARKED loads only bookmarked pools, ignores filters and
 * orders items by availability priority.
 */
public class AvailableTasksListModelImpl extends TasksListModelImpl implements AvailableTasksListModel {
    /**
     * Caps how many unavailable items an ALL list shows while collapsed. For example, with 5
     * unavailable items only the first 3 are added and a load-more button follows. With 2
     * unavailable items both are added and the list counts as expanded.
     */
    private static final int MAX_HINTS_COUNT = 3;
    private static final HintsEvent hintTask = HintsEvent.HINT_TASK;
    private static final HintsEvent hintUnavailableTask = HintsEvent.HINT_UNAVAILABLE_TASK;
    private static final HintsEvent hintTaskTrainingWithExam = HintsEvent.HINT_TASK_TRAINING_WITH_EXAM;
    private static final HintsEvent hintTaskExam = HintsEvent.HINT_TASK_EXAM;
    private static final HintsEvent hintTaskRehabilitation = HintsEvent.HINT_TASK_REHABILITATION;
    private static final HintsEvent hintTaskSelfTest = HintsEvent.HINT_TASK_SELF_TEST;
    /**
     * Every hint this screen can show, passed to tooltipsInteractor.hintUpdates in updates();
     * toUiData and tryInsertTaskTooltip then ask the resulting HintUpdateData which of these six
     * may be shown.
     */
    private static final HintsEvent[] allHints = new HintsEvent[]{hintTask, hintUnavailableTask, hintTaskTrainingWithExam, hintTaskExam, hintTaskRehabilitation, hintTaskSelfTest};

    /**
     * Whether all unavailable items are shown and the load-more button is left out; setExpanded
     * only ever moves it from false to true, so once set it stays set for the life of this model.
     */
    private volatile boolean expanded;
    /**
     * Raised when filters or sort change and handed to ItemsFetchResult.createFilled so the view
     * scrolls up; the view clears it through onScrolledToTop.
     */
    private volatile boolean scrollToTop;
    /**
     * Cached experiment flag, refreshed on each filter/sort emission, that enables filtering by
     * project class in filterAndSort.
     */
    private volatile boolean projectLablesEnabled;

    /**
     * Marker value pushed into dataState and returned by filtersSortUpdatesValue; the relays only
     * signal that something changed, and the combiners never read the value.
     */
    private final Object nothing = new Object();
    private final Context context;
    private final DynamicPricingDataProvider pricingDataProvider;
    private final TaskSuitePoolsManager taskSuitePoolsManager;
    private final AssignmentExecutionRepository assignmentExecutionRepository;
    private final AssignmentPendingStatesRepository assignmentPendingStatesRepository;
    private final AssignmentUpdatesRepository assignmentUpdatesRepository;
    private final TaskSelectionContextRepository taskSelectionContextRepository;
    private final TaskSuitePoolProvider taskSuitePoolProvider;
    private final IgnoredSnippetsRepository ignoredSnippetsRepository;
    /**
     * Second selection-context repository used for saving selection context, the bookmarked-screen
     * flag and the ref UUID, while taskSelectionContextRepository is handed to
     * ResumeTaskModelImpl.
     */
    private final TaskSelectionContextRepository selectionContextRepository;
    private final WorkerManager workerManager;
    private final FiscalInteractor fiscalInteractor;
    private final EnvironmentUtils environmentUtils;
    private final BookmarksInteractor bookmarksInteractor;
    private final PoolsInAreaInteractor poolsInAreaInteractor;
    private final GeolocationManager geolocationManager;
    private final TooltipsInteractor tooltipsInteractor;
    private final UserManager userManager;
    private final AssignmentManager assignmentManager;
    private final SubmitPossibilityChecker submitPossibilityChecker;
    private final AvailableFiltersSortInteractor filtersSortInteractor;
    private final SyncExperimentsInteractor experimentsInteractor;
    private final AuthorizedWebUrls authorizedWebUrls;
    private final ContactUsInteractor contactUsInteractor;
    private final NetworkManager networkManager;
    private final FeedbackTracker feedbackTracker;
    private final AppInstallsInteractor appInstallsInteractor;
    private final AvailableItemsType type;
    /**
     * Run after each successful bookmark or ignore change so the owner can refresh.
     */
    private final Runnable onBookmarksUpdated;
    private final BookmarkedTasksCountManager bookmarkedTasksCountManager;
    private final ProjectComplaintsInteractor projectComplaintsInteractor;
    private final RemoteAnnouncementInteractor remoteAnnouncementInteractor;
    private final LocalizationService localizationService;
    private final MainSmartRouter router;
    private final WorkerPrefs workerPrefs;
    private final GroupCommonDataViewModelConverter groupCommonDataViewModelConverter;
    private final CommonTaskDerivedDataResolver commonTaskDerivedDataResolver;
    private final RewardUtils rewardUtils;
    private final BroadcastManager broadcastManager;

    /**
     * Ticked only by invalidate(); updates() cannot emit until this relay has a value, and each
     * tick rebuilds the list from the current fields.
     */
    private final StateRelay<Object> dataState = StateRelay.create();
    /**
     * Ticked by filtersSortUpdates after filteredItems has been recomputed, so updates() never
     * rebuilds against stale filtered data.
     */
    private final StateRelay<Object> filtersSortState = StateRelay.create();
    /**
     * Latest raw groups from fetchTasks, or an empty list after a load error; feeds groupUpdates
     * and nearbyPoolUpdates.
     */
    private final StateRelay<List<TaskSuitePoolsGroup>> groupsState = StateRelay.create();
    /**
     * Last device location from updateLocation; nearbyPoolUpdates waits until this has a value.
     */
    private final StateRelay<Location> locationState = StateRelay.create();
    // all loaded items, before filtering and sorting
    private volatile List<AvailableItemModelData> items = null;
    // filtered and sorted items
    private volatile List<AvailableItemModelData> filteredItems = null;

    /**
     * Null until the first filter emission; the isShow* helpers then fall back to showing
     * everything except ignored projects.
     */
    private volatile AvailableFilters filters = null;

    /**
     * Null or UNORDERED leaves items in load order in sortItems.
     */
    private volatile AvailableSort sort = null;

    /**
     * Zero adds no minimum-price entry to the active filters, because DecimalConverter.isPositive
     * is false for it, and it keeps every group whose upper reward is not negative.
     */
    private volatile BigDecimal minTaskPrice = DecimalConverter.ZERO;

    /**
     * Only stores dependencies; no stream is subscribed here, so nothing loads until a caller
     * subscribes to the returned Observables.
     */
    public AvailableTasksListModelImpl(
            Context context,
            DynamicPricingDataProvider pricingDataProvider,
            TaskSuitePoolsManager taskSuitePoolsManager,
            AssignmentExecutionRepository assignmentExecutionRepository,
            AssignmentPendingStatesRepository assignmentPendingStatesRepository,
            AssignmentUpdatesRepository assignmentUpdatesRepository,
            TaskSelectionContextRepository taskSelectionContextRepository,
            TaskSuitePoolProvider taskSuitePoolProvider,
            IgnoredSnippetsRepository ignoredSnippetsRepository,
            TaskSelectionContextRepository selectionContextRepository,
            WorkerManager workerManager,
            FiscalInteractor fiscalInteractor,
            EnvironmentUtils environmentUtils,
            BookmarksInteractor bookmarksInteractor,
            PoolsInAreaInteractor poolsInAreaInteractor,
            GeolocationManager geolocationManager,
            TooltipsInteractor tooltipsInteractor,
            UserManager userManager,
            AssignmentManager assignmentManager,
            SubmitPossibilityChecker submitPossibilityChecker,
            AvailableFiltersSortInteractor filtersSortInteractor,
            SyncExperimentsInteractor experimentsInteractor,
            AuthorizedWebUrls authorizedWebUrls,
            ContactUsInteractor contactUsInteractor,
            NetworkManager networkManager,
            FeedbackTracker feedbackTracker,
            AppInstallsInteractor appInstallsInteractor,
            AvailableItemsType type,
            Runnable onBookmarksUpdated,
            BookmarkedTasksCountManager bookmarkedTasksCountManager,
            ProjectComplaintsInteractor projectComplaintsInteractor,
            RemoteAnnouncementInteractor remoteAnnouncementInteractor,
            LocalizationService localizationService,
            WorkerPrefs workerPrefs,
            MainSmartRouter router,
            GroupCommonDataViewModelConverter groupCommonDataViewModelConverter,
            CommonTaskDerivedDataResolver commonTaskDerivedDataResolver,
            RewardUtils rewardUtils,
            BroadcastManager broadcastManager

    ) {
        this.context = context;
        this.pricingDataProvider = pricingDataProvider;
        this.taskSuitePoolsManager = taskSuitePoolsManager;
        this.assignmentExecutionRepository = assignmentExecutionRepository;
        this.assignmentPendingStatesRepository = assignmentPendingStatesRepository;
        this.assignmentUpdatesRepository = assignmentUpdatesRepository;
        this.taskSelectionContextRepository = taskSelectionContextRepository;
        this.taskSuitePoolProvider = taskSuitePoolProvider;
        this.ignoredSnippetsRepository = ignoredSnippetsRepository;
        this.workerManager = workerManager;
        this.fiscalInteractor = fiscalInteractor;
        this.environmentUtils = environmentUtils;
        this.bookmarksInteractor = bookmarksInteractor;
        this.poolsInAreaInteractor = poolsInAreaInteractor;
        this.geolocationManager = geolocationManager;
        this.tooltipsInteractor = tooltipsInteractor;
        this.userManager = userManager;
        this.assignmentManager = assignmentManager;
        this.submitPossibilityChecker = submitPossibilityChecker;
        this.filtersSortInteractor = filtersSortInteractor;
        this.experimentsInteractor = experimentsInteractor;
        this.authorizedWebUrls = authorizedWebUrls;
        this.contactUsInteractor = contactUsInteractor;
        this.networkManager = networkManager;
        this.feedbackTracker = feedbackTracker;
        this.appInstallsInteractor = appInstallsInteractor;
        this.type = type;
        this.onBookmarksUpdated = onBookmarksUpdated;
        this.bookmarkedTasksCountManager = bookmarkedTasksCountManager;
        this.projectComplaintsInteractor = projectComplaintsInteractor;
        this.remoteAnnouncementInteractor = remoteAnnouncementInteractor;
        this.localizationService = localizationService;
        this.router = router;
        this.workerPrefs = workerPrefs;
        this.groupCommonDataViewModelConverter = groupCommonDataViewModelConverter;
        this.commonTaskDerivedDataResolver = commonTaskDerivedDataResolver;
        this.rewardUtils = rewardUtils;
        this.broadcastManager = broadcastManager;
        this.selectionContextRepository = selectionContextRepository;
    }

    /**
     * Emits once immediately through startWith, so the first list build does not wait for a
     * broadcast, and then once per assignment broadcast so item models are rebuilt with fresh
     * active-assignment data.
     */
    private Observable<Unit> activeAssignmentsUpdates() {
        return broadcastManager.localEvents(
                "assignment_created",
                "assignments_synced",
                "assignments_updated",
                "assignments_expire_processed"
        ).startWith(Unit.INSTANCE);
    }

    @Override
    public void onScrolledToTop() {
        // Called after the view has scrolled, so the same result is not scrolled again on the next
        // rebuild.
        scrollToTop = false;
    }

    @Override
    protected AssignmentManager getAssignmentManager() {
        // Supplies the base TasksListModelImpl with the same AssignmentManager given to the action
        // models created below.
        return this.assignmentManager;
    }

    private void bookmarksUpdated() {
        onBookmarksUpdated.run();
    }

    /**
     * Rebuilds item models for one fixed set of groups and pricing data on every trigger tick,
     * reading active assignments afresh each time.
     */
    private Observable<List<AvailableItemModelData>> availableItemsUpdates(
            final List<TaskSuitePoolsGroup> groups,
            final LongSparseArray<SkillDynamicPricingData> pricingData,
            Observable<Unit> trigger
    ) {
        // With no groups a single empty list is emitted and the trigger is not subscribed, so
        // assignment broadcasts cause no further emissions.
        if (groups.isEmpty()) {
            return Observable.just(Collections.<AvailableItemModelData>emptyList()).subscribeOn(Schedulers.io());
        }
        // concatMapSingle runs rebuilds one after another, so a slow build cannot be overtaken by
        // a later one; distinctUntilChanged drops a rebuild whose list equals the previous one.
        return trigger.concatMapSingle((o) -> buildModelData(
                groups,
                pricingData,
                assignmentExecutionRepository.loadActiveAssignmentsInfoByPools()
        )).distinctUntilChanged();
    }

    /**
     * Only a change of the show-unavailable flag restarts the pool sync; switchMap drops the
     * previous sync and its pricing stream, while other filter changes are handled locally by
     * filterAndSort.
     */
    private Observable<List<AvailableItemModelData>> availableTasksUpdates(Observable<Unit> trigger) {
        return filtersSortInteractor
                .getFiltersUpdates()
                .map(AvailableFilters::getShowUnavailable)
                .distinctUntilChanged()
                .switchMap((showUnavailable) -> availableTasksUpdates(showUnavailable, trigger));
    }

    /**
     * Loads bookmarked pools once, reports their count, emits the groups, then invalidates project
     * complaints; an error from either step reaches processGroups and clears the state.
     */
    private Observable<List<AvailableItemModelData>> bookmarkedTasksUpdates(Observable<Unit> trigger) {
        return taskSuitePoolsManager
                .getBookmarkedPools()
                .doOnSuccess(bookmarkedTasksCountManager::onBookmarkedTasksLoaded)
                .flatMapObservable((this::invalidateProjectComplaints))
                .compose(processGroups(AvailableItemsType.BOOKMARKED, trigger));
    }

    /**
     * Builds the active-filter description saved with the selection context, snapshotting the
     * filters and minimum price so a concurrent change cannot mix values. With null filters it
     * yields the adult, map, post-accept, training and unavailable flags and nothing else. A
     * minimum price of 12.5 adds byMinimumPrice(12.5), while zero adds no price entry.
     */
    private List<ActiveFilter> buildActiveFilters() {
        final AvailableFilters f = filters;
        final BigDecimal p = minTaskPrice;
        List<ActiveFilter> activeFilters = new ArrayList<>();
        if (isShowIgnored(f)) {
            activeFilters.add(ActiveFilter.byType(FilterType.SHOW_IGNORED));
        }
        if (isShowAdultContent(f)) {
            activeFilters.add(ActiveFilter.byType(FilterType.SHOW_ADULT_CONTENT));
        }
        if (isShowMapTasks(f)) {
            activeFilters.add(ActiveFilter.byType(FilterType.SHOW_MAP_TASK));
        }
        if (isShowPostAccept(f)) {
            activeFilters.add(ActiveFilter.byType(FilterType.SHOW_POST_ACCEPT));
        }
        if (isShowTraining(f)) {
            activeFilters.add(ActiveFilter.byType(FilterType.SHOW_TRAINING));
        }
        if (isShowUnavailable(f)) {
            activeFilters.add(ActiveFilter.byType(FilterType.SHOW_UNAVAILABLE));
        }
        if (!isShowAllRequesters(f)) {
            // Reaching this line means filters is non-null, since isShowAllRequesters returns true
            // for null.
            activeFilters.add(ActiveFilter.byRequesters(f.getSelectedRequesterIds()));
        }
        if (!isShowAllProjectClasses(f)) {
            activeFilters.add(ActiveFilter.byProjectClasses(f.getSelectedProjectClasses()));
        }
        if (DecimalConverter.isPositive(p)) {
            activeFilters.add(ActiveFilter.byMinimumPrice(p.doubleValue()));
        }
        return activeFilters;
    }

    /**
     * Converts every group into an item model using the pricing found for its pools and its active
     * assignment, and drops groups createAvailableItem rejects. flatMapSingle emits in the order
     * the conversions complete, not necessarily the order of groups.
     */
    @NonNull
    private Single<List<AvailableItemModelData>> buildModelData(List<TaskSuitePoolsGroup> groups, LongSparseArray<SkillDynamicPricingData> pricingData, final LongSparseArray<List<String>> activeAssignmentsInfo) {
        return Observable
                .fromIterable(groups)
                .flatMapSingle((group) -> {
                    // Computed outside the conversion so the map lambda only captures the finished
                    // per-pool list.
                    final List<Optional<SkillDynamicPricingData>> groupPricingData =
                            findDynamicPricingPoolsData(pricingData, group);
                    return groupCommonDataViewModelConverter.fromTaskSuitePoolsGroup(group, getAssignemnt(activeAssignmentsInfo, group))
                            .map((s) -> createAvailableItem(groupPricingData, group, s));
                })
                .filter(Optional::isPresent)
                .map(Optional::get)
                .toList();
    }

    /**
     * Keeps a group only when its availability is supported or available; a group that is neither
     * is dropped from the list entirely.
     */
    private static Optional<AvailableItemModelData> createAvailableItem(List list, TaskSuitePoolsGroup group, GroupCommonDataViewModel s) {
        AvailableItemModelData data = new AvailableItemModelData(s, list);
        Availability availability = group.getAvailability();
        if (availability.isSupported() || availability.isAvailable()) {
            return Optional.of(data);
        }
        return Optional.empty();
    }

    /**
     * Turns the current filtered items into a fetch result. Available items come first, followed
     * by unavailable ones capped as concatWithSomeUnavailableIfNeeded decides.
     */
    private ItemsFetchResult buildNewState(HintUpdateData hintData,
                                           boolean labelsEnabled,
                                           boolean footerTagsEnabled,
                                           List<String> footerTagsOrder,
                                           List<RemoteAnnouncementPresentation.Slim> remoteAnnouncements) {
        List<AvailableItemModelData> filteredItems = this.filteredItems;
        // Null means no load has finished yet or the last one failed, which gives a
        // not-initialized result rather than an empty one.
        if (filteredItems == null) {
            return ItemsFetchResult.createNotInitialized();
        }
        List<AvailableItemModelData> availableItems = filterAvailable(filteredItems);
        List<AvailableItemModelData> unavailableItems = filterUnavailable(filteredItems);
        // Must run before toUiData reads expanded below, because it may flip expanded to true and
        // so decide whether the load-more button appears.
        List<AvailableItemModelData> items = concatWithSomeUnavailableIfNeeded(availableItems, unavailableItems);
        final boolean sandbox = environmentUtils.isSandbox();
        if (items.isEmpty()) {
            // The count passed is how many loaded available items the filters hide. For example,
            // 10 available items loaded and 0 passing the filters gives 10.
            return ItemsFetchResult.createEmpty(filterAvailable(this.items).size() - availableItems.size(), sandbox);
        } else {
            final List<AdapterItem> uiData = toUiData(
                    items,
                    hintData,
                    expanded,
                    labelsEnabled,
                    footerTagsEnabled,
                    footerTagsOrder,
                    remoteAnnouncements
            );
            return ItemsFetchResult.createFilled(uiData, sandbox, scrollToTop);
        }
    }

    /**
     * Records the active filters, the current sort and the group UUIDs of the result's items in
     * displayed order, computed on the computation scheduler.
     */
    private Single<PoolSelectionContext.TasksList> buildPoolSelectionContext(ItemsFetchResult result) {
        return Single.fromCallable(() -> new PoolSelectionContext.TasksList(
                buildActiveFilters(),
                sort,
                CollectionsKt.map(result.getItems(), (AvailableListItemData it) -> it.getGroup().getGroupUuid())
        )).subscribeOn(Schedulers.computation());
    }

    /**
     * Runs at the start of every refilter through updateFilteredData.
     */
    private void clearTemp() {
        ignoredSnippetsRepository.clear();
    }

    /**
     * Bookmarked lists always show every unavailable item and count as expanded. An ALL list shows
     * all of them once expanded and otherwise the first MAX_HINTS_COUNT. It becomes expanded when
     * 3 or fewer unavailable items exist, so 2 unavailable items show without a load-more button.
     */
    private List<AvailableItemModelData> concatWithSomeUnavailableIfNeeded(List<AvailableItemModelData> availableItems, List<AvailableItemModelData> unavailableItems) {
        List<AvailableItemModelData> items = new ArrayList<>(availableItems);
        if (type == AvailableItemsType.BOOKMARKED) {
            items.addAll(unavailableItems);
            setExpanded(true);
        } else {
            if (expanded) {
                items.addAll(unavailableItems);
            } else {
                items.addAll(CollectionUtils.take(unavailableItems, MAX_HINTS_COUNT));
            }
            setExpanded(unavailableItems.size() <= MAX_HINTS_COUNT);
        }
        return items;
    }

    /**
     * Treats a group as training when its first pool's type is SELF_TEST and its visible upper
     * reward is zero; a group with no first pool never counts.
     */
    private boolean considerAsTraining(TaskSuitePoolsGroup group) {
        TaskSuitePool pool = group.getFirstPool();
        if (pool == null) {
            return false;
        }
        // getReward falls back to zero, so a group with no visible reward and a SELF_TEST pool
        // also counts as training.
        final Range<BigDecimal> reward = getReward(group);
        final PoolType type = PoolType.from(pool.getLightweightTec().poolType(commonTaskDerivedDataResolver));

        return DecimalConverter.isZero(reward.getUpper()) && type == PoolType.SELF_TEST;
    }

    /**
     * Saves the selection context for a result before passing the result on; a save error fails
     * the updates() stream.
     */
    private Single<ItemsFetchResult> doSaveSelectionContext(ItemsFetchResult result) {
        return buildPoolSelectionContext(result)
                .flatMapCompletable(selectionContextRepository::savePoolSelectionContext)
                .andThen(Single.just(result));
    }

    /**
     * An empty group list skips the pricing request and yields an empty array on the io scheduler.
     */
    private Single<LongSparseArray<SkillDynamicPricingData>> fetchDynamicPricingData(List<TaskSuitePoolsGroup> groups) {
        if (groups.isEmpty()) {
            return Single.just(new LongSparseArray<SkillDynamicPricingData>()).subscribeOn(Schedulers.io());
        } else {
            return pricingDataProvider.loadDynamicPricingForPools(
                    TaskSuitePoolsGroup.flattenPools(groups)
            ).map(this::pricingDataToArray);
        }
    }

    /**
     * One-shot variant of the pricing and model pipeline: pricing, then models built once with the
     * active assignments read at that moment, with no trigger.
     */
    private Single<List<AvailableItemModelData>> fetchItems(List<TaskSuitePoolsGroup> groups) {
        if (groups.isEmpty()) {
            return Single.just(Collections.<AvailableItemModelData>emptyList()).subscribeOn(Schedulers.io());
        } else {
            return pricingDataProvider.loadDynamicPricingForPools(
                    TaskSuitePoolsGroup.flattenPools(groups)
            ).map(this::itemsPricingToArray)
                    .flatMap((LongSparseArray<SkillDynamicPricingData> pricingData) -> buildModelData(
                            groups,
                            pricingData,
                            assignmentExecutionRepository.loadActiveAssignmentsInfoByPools()
                    ));
        }
    }

    /**
     * Reads the filters, labels flag and minimum price fields at call time, so callers recompute
     * after any of them change.
     */
    private List<AvailableItemModelData> filterAndSort(Iterable<AvailableItemModelData> dataIterable) {
        List<AvailableItemModelData> data;
        // Bookmarked items bypass every user filter and are only ordered by availability priority.
        if (type == AvailableItemsType.BOOKMARKED) {
            data = new ArrayList<>();
            for (AvailableItemModelData item : dataIterable) {
                data.add(item);
            }
            sortBookmarkedItems(data);
        } else {
            data = filterItems(dataIterable, filters, projectLablesEnabled, minTaskPrice);
            sortItems(data);
        }
        return data;
    }

    /**
     * Availability here is the view model's flag, not the group's supported state used by
     * createAvailableItem.
     */
    private List<AvailableItemModelData> filterAvailable(List<AvailableItemModelData> data) {
        return CollectionUtils.filter(data, (AvailableItemModelData item) -> item.getGroup().isAvailable());
    }

    /**
     * Keeps items in input order; ordering is left to sortItems.
     */
    private List<AvailableItemModelData> filterItems(Iterable<AvailableItemModelData> dataIterable, AvailableFilters filters, boolean projectLabelsEnabled, BigDecimal minTaskPrice) {
        List<AvailableItemModelData> data = new ArrayList<>();
        for (AvailableItemModelData item : dataIterable) {
            if (isSuitable(
                    filters, item,
                    item.getGroup().isAvailable(),
                    projectLabelsEnabled,
                    minTaskPrice
            )) {
                data.add(item);
            }
        }
        return data;
    }

    private List<AvailableItemModelData> filterUnavailable(List<AvailableItemModelData> data) {
        return CollectionUtils.filter(data, (AvailableItemModelData item) ->
                !item.getGroup().isAvailable());
    }

    /**
     * Produces one entry per pool id in the group's order, with an empty Optional for pools the
     * pricing data lacks, so the list length always equals the pool count.
     */
    private List<Optional<SkillDynamicPricingData>> findDynamicPricingPoolsData(LongSparseArray<SkillDynamicPricingData> pricingData, TaskSuitePoolsGroup group) {
        List<Optional<SkillDynamicPricingData>> groupPricingData = new ArrayList<>();
        for (long poolId : group.getPoolIds()) {
            groupPricingData.add(Optional.ofNullable(pricingData.get(poolId)));
        }
        return groupPricingData;
    }

    /**
     * Combiner for filtersSortUpdates that copies the latest filters, sort, labels flag and
     * minimum price into fields and returns the marker. Changing filters or sort requests a scroll
     * to top; the other two values do not.
     */
    private Object filtersSortUpdatesValue(AvailableFilters filters, AvailableSort sort, BigDecimal minTaskPrice) throws Exception {

        final boolean projectLabelsEnabled = experimentsInteractor.isPublicProjectLabelsEnabled();

        // The first call always counts as a change, because the field is still null and the
        // incoming filters are compared against it.
        if (!filters.equals(this.filters)) {
            this.filters = filters;
            scrollToTop = true;
        }

        // Sort values are compared by identity.
        if (sort != this.sort) {
            this.sort = sort;
            scrollToTop = true;
        }

        if (projectLabelsEnabled != this.projectLablesEnabled) {
            this.projectLablesEnabled = projectLabelsEnabled;
        }

        // compareTo rather than equals, so 1.0 and 1.00 count as the same minimum price.
        if (minTaskPrice.compareTo(this.minTaskPrice) != 0) {
            this.minTaskPrice = minTaskPrice;
        }
        return nothing;
    }

    /**
     * Map-task groups get no assignment attached when building list models; other groups go
     * through getAssignment.
     */
    private AssignmentExecution getAssignemnt(LongSparseArray<List<String>> activeAssignmentsInfo, TaskSuitePoolsGroup group) {
        return group.isMapTask(commonTaskDerivedDataResolver) ? null : getAssignment(activeAssignmentsInfo, group);
    }

    /**
     * Returns the execution for the first assignment id of the first pool, in the group's pool
     * order, that has any; null when no pool has one.
     */
    private AssignmentExecution getAssignment(LongSparseArray<List<String>> activeAssignmentsInfo, TaskSuitePoolsGroup group) {
        for (long poolId : group.getPoolIds()) {
            List<String> assignmentId = activeAssignmentsInfo.get(poolId);
            if (assignmentId != null && !assignmentId.isEmpty()) {
                return assignmentExecutionRepository.getById(assignmentId.iterator().next());
            }
        }
        return null;
    }

    /**
     * Only EXAM, SELF_TEST and REHABILITATION pools have a type tooltip; every other type yields
     * null and so no tooltip.
     */
    private HintsEvent getHintEventForPoolType(PoolType type) {
        switch (type) {
            case EXAM:
                return hintTaskExam;

            case SELF_TEST:
                return hintTaskSelfTest;

            case REHABILITATION:
                return hintTaskRehabilitation;

            default:
                return null;
        }
    }

    /**
     * A set, so a pool id shared by several map groups is sent only once.
     */
    private Collection<Long> getMapPoolIds(List<TaskSuitePoolsGroup> groups) {
        Set<Long> mapPoolIds = new HashSet<>();
        for (TaskSuitePoolsGroup group : groups) {
            if (group.isMapTask(commonTaskDerivedDataResolver)) {
                mapPoolIds.addAll(group.getPoolIds());
            }
        }
        return mapPoolIds;
    }

    /**
     * Falls back to a range built from zero when no visible reward exists, so sorting, price
     * filtering and training detection treat such groups as free.
     */
    private Range<BigDecimal> getReward(TaskSuitePoolsGroup group) {
        final Range<BigDecimal> visibleRewardRangeForUser = rewardUtils.getVisibleRewardRangeForUser(null, group);
        if (visibleRewardRangeForUser != null) {
            return visibleRewardRangeForUser;
        } else {
            return new Range<>(DecimalConverter.ZERO);
        }
    }

    private BookmarkSource getSourceForType() {
        return type == AvailableItemsType.BOOKMARKED ? BookmarkSource.BOOKMARKED_LIST : BookmarkSource.LIST;
    }

    /**
     * Synchronized together with matchWithCurrent and updateFilteredData, so items and
     * filteredItems are replaced as one step; null clears both.
     */
    private synchronized void initData(List<AvailableItemModelData> items) {
        this.items = items;
        updateFilteredData();
    }

    private void invalidate() {
        dataState.accept(nothing);
    }

    /**
     * Emits the groups first and only then subscribes to the complaint invalidation; the stream
     * completes when that invalidation completes.
     */
    private Observable<List<TaskSuitePoolsGroup>> invalidateProjectComplaints(List<TaskSuitePoolsGroup> groups) {
        return projectComplaintsInteractor
                .invalidateComplaints()
                .<List<TaskSuitePoolsGroup>>toObservable()
                .startWith(groups);
    }

    /**
     * Marks a snippet as an ignored-project hint only while ignored projects are hidden, the
     * project is ignored and the repository lists its identifier as a hint.
     */
    private boolean isIgnoredHint(GroupCommonDataViewModel group) {
        return !isShowIgnored(filters) && group.getProjectMetaInfo().isIgnored() &&
                ignoredSnippetsRepository.isHint(group.getAlmostUniqueIdentifier());
    }

    /**
     * Only the primary class tag is checked; a project without one is treated as class OTHER, so
     * selecting OTHER keeps untagged projects.
     */
    private boolean isIntersects(ProjectTags projectTags, List<ProjectClassTag.TagClass> filteredClasses) {
        final ProjectClassTag tag = projectTags.getPrimaryClassTag();
        final ProjectClassTag.TagClass tagClass =
                tag != null
                        ? tag.getPrioratizable()
                        : ProjectClassTag.TagClass.OTHER;
        return filteredClasses.contains(tagClass);
    }

    /**
     * For these helpers a null filter means the default: everything is shown except ignored
     * projects, and no requester or project class restriction applies.
     */
    private boolean isShowAdultContent(AvailableFilters filter) {
        return filter == null || filter.getShowAdult();
    }

    private boolean isShowAllProjectClasses(AvailableFilters filter) {
        return filter == null || filter.getSelectedProjectClasses().isEmpty();
    }

    private boolean isShowAllRequesters(AvailableFilters filter) {
        return filter == null || filter.getSelectedRequesterIds().isEmpty();
    }

    /**
     * Unlike the other flags, ignored projects are hidden by default when filters are still null.
     */
    private boolean isShowIgnored(AvailableFilters filter) {
        return filter != null && filter.getShowIgnored();
    }

    private boolean isShowMapTasks(AvailableFilters filter) {
        return filter == null || filter.getShowMapTasks();
    }

    private boolean isShowPostAccept(AvailableFilters filter) {
        return filter == null || filter.getShowPostAccepted();
    }

    private boolean isShowTraining(AvailableFilters filter) {
        return filter == null || filter.getShowTraining();
    }

    private boolean isShowUnavailable(AvailableFilters filter) {
        return filter == null || filter.getShowUnavailable();
    }

    /**
     * A null id, as for groups without an assignment, never counts as submitting.
     */
    private boolean isSubmitting(String assignmentExecutionId) {
        if (assignmentExecutionId == null) {
            return false;
        }
        AssignmentSubmitState state = assignmentPendingStatesRepository.getSubmittingState(assignmentExecutionId);
        return state == AssignmentSubmitState.SUBMITTING;
    }

    /**
     * Gathers the group facts the filter needs and checks them against the filters. With null
     * filters every item passes without running the second overload.
     */
    private boolean isSuitable(AvailableFilters filters,
                               AvailableItemModelData item,
                               boolean isAvailable,
                               boolean projectLabelsEnabled,
                               BigDecimal minTaskPrice) {
        TaskSuitePoolsGroup group = item.getGroup().getActualGroup();
        ProjectMetaInfo meta = group.projectMetaInfo(commonTaskDerivedDataResolver);

        // A group counts as training when its training details say so or considerAsTraining
        // applies; price filtering uses the upper end of the visible reward.
        return filters == null || isSuitable(
                filters,
                minTaskPrice,
                group.trainingDetails(commonTaskDerivedDataResolver).isTraining() || considerAsTraining(group),
                !isAvailable,
                group.isMapTask(commonTaskDerivedDataResolver),
                group.isPostAccept(),
                group.isMayContainAdultContent(),
                meta.isIgnored(),
                group.getRequesterInfo(),
                projectLabelsEnabled,
                meta.getProjectTags(),
                getReward(group).getUpper());
    }

    /**
     * Applies updated group models to both lists in place of their old entries; either list that
     * is null stays null.
     */
    private synchronized void matchWithCurrent(List<GroupCommonDataViewModel> data) {
        if (items != null) {
            items = matchWith(data, items);
        }
        if (filteredItems != null) {
            filteredItems = matchWith(data, filteredItems);
        }
    }

    /**
     * Indexes the updated models by almost-unique identifier and patches each current item whose
     * identifier matches; associateBy keeps the last model when two share an identifier.
     */
    private List<AvailableItemModelData> matchWith(List<GroupCommonDataViewModel> data,
                                                   List<AvailableItemModelData> current) {
        Map<String, GroupCommonDataViewModel> map = CollectionsKt.associateBy(data, GroupCommonDataViewModel::getAlmostUniqueIdentifier);
        return CollectionsKt.map(
                current,
                (AvailableItemModelData item) -> patchWithModel(map, item)
        );
    }

    // keeps an item whose group is not among the updated models as it is
    private static AvailableItemModelData patchWithModel(Map<String, GroupCommonDataViewModel> map, AvailableItemModelData item) {
        GroupCommonDataViewModel model = map.get(item.getGroup().getAlmostUniqueIdentifier());
        if (model == null) {
            return item;
        }
        return item.patchGroup(model);
    }

    /**
     * switchMap drops the previous pricing and trigger subscription whenever new groups arrive.
     * doOnError clears the list state while the error still travels downstream.
     */
    private ObservableTransformer<List<TaskSuitePoolsGroup>, List<AvailableItemModelData>> processGroups(AvailableItemsType type, Observable<Unit> trigger) {
        return (t) ->
                t
                        .compose(trackGroups(type))
                        .switchMap(groups -> processSkillPricing(trigger, groups))
                        .doOnError(error -> toEmptyState());
    }

    /**
     * One-shot form: each groups list is priced and converted once, with no trigger, and
     * flatMapSingle lets overlapping loads run concurrently.
     */
    private ObservableTransformer<List<TaskSuitePoolsGroup>, List<AvailableItemModelData>> processGroups(final AvailableItemsType type) {
        return (t) ->
                t
                        .compose(trackGroups(type))
                        .flatMapSingle((groups) ->
                                fetchItems(groups)
                                        .doOnSuccess((items) -> toFilledState(items, groups))
                        )
                        .doOnError((error) -> toEmptyState());
    }

    /**
     * Each emitted model list is stored together with the groups it came from, which also
     * republishes those groups on groupsState.
     */
    private Observable<List<AvailableItemModelData>> processSkillPricing(Observable<Unit> trigger, List<TaskSuitePoolsGroup> groups) {
        return fetchDynamicPricingData(groups)
                .flatMapObservable((dynamicPricing) -> availableItemsUpdates(groups, dynamicPricing, trigger))
                .doOnNext((models) -> toFilledState(models, groups));
    }

    private ResolvedHighlightData resolveNearbyTasksState(GroupCommonDataViewModel data) {
        return poolsInAreaInteractor.resolveHighlight(data.getActualGroup());
    }

    /**
     * Collections.sort is stable, so items of equal priority keep their load order: available
     * first, then run out, then unavailable.
     */
    private void sortBookmarkedItems(List<AvailableItemModelData> items) {
        Collections.sort(items, Comparator.comparingInt((AvailableItemModelData item) -> BookmarkedItemType.fromTask(item).priority));
    }

    /**
     * Snapshots the sort field so one sort pass uses a single comparator.
     */
    private void sortItems(List<AvailableItemModelData> items) {
        final AvailableSort s = sort;
        if (s != null && s != AvailableSort.UNORDERED) {
            Collections.sort(items, (a, b) -> compareItems(s, a, b));
        }
    }

    /**
     * Compares two items according to the chosen sort, passing its direction to CompareUtils.
     * BY_PRICE compares upper rewards first and lower rewards on a tie: ranges 1–5 and 3–5 tie on
     * 5 and are ordered by 1 versus 3.
     */
    private int compareItems(AvailableSort sort, AvailableItemModelData a, AvailableItemModelData b) {
        TaskSuitePoolsGroup agroup = a.getGroup().getActualGroup();
        TaskSuitePoolsGroup bgroup = b.getGroup().getActualGroup();
        SortDirection direction = sort.getDirection();
        switch (sort) {
            case BY_PRICE:
                Range<BigDecimal> arange = getReward(agroup);
                Range<BigDecimal> brange = getReward(bgroup);
                return new CompareUtils.Builder()
                        .append(arange.getUpper(), brange.getUpper(), direction)
                        .append(arange.getLower(), brange.getLower(), direction)
                        .compare();
            case BY_RATING:
                return CompareUtils.compare(agroup.getGrade(), bgroup.getGrade(), direction);
            case BY_START_TIME:
                return CompareUtils.compare(agroup.getNewestPoolStartedAt(), bgroup.getNewestPoolStartedAt(), direction);
            case BOOKMARKED_FIRST:
                boolean aBookmarked = agroup.projectMetaInfo(commonTaskDerivedDataResolver).isBookmarked();
                boolean bBookmarked = bgroup.projectMetaInfo(commonTaskDerivedDataResolver).isBookmarked();
                return CompareUtils.compare(aBookmarked, bBookmarked, direction);
            case ACTIVE_FIRST:
                boolean aHasActiveAssignments = agroup.hasActiveAssignments();
                boolean bHasActiveAssignments = bgroup.hasActiveAssignments();
                return CompareUtils.compare(aHasActiveAssignments, bHasActiveAssignments, direction);
        }
        return -1;
    }

    /**
     * Null items make buildNewState report not-initialized, and the empty groups make groupUpdates
     * call invalidate so that state is shown.
     */
    private void toEmptyState() {
        initData(null);
        groupsState.accept(Collections.emptyList());
    }

    /**
     * Stores the loaded items and publishes the groups they were built from.
     *
     * @param models - available items
     * @param groups - loaded groups
     */
    private void toFilledState(List<AvailableItemModelData> models, List<TaskSuitePoolsGroup> groups) {
        // Items are stored before the groups are published, so groupUpdates, triggered by
        // groupsState, patches the new items rather than the old ones.
        initData(models);
        groupsState.accept(groups);
    }

    /**
     * Builds adapter items: an optional announcement header, then each group with any tooltips
     * placed after it, and a load-more button at the end when not expanded.
     */
    private List<AdapterItem> toUiData(List<AvailableItemModelData> items, HintUpdateData hintData,
                                       boolean expanded, boolean labelsEnabled, boolean footerTagsEnabled,
                                       List<String> footerTagsOrder, List<RemoteAnnouncementPresentation.Slim> remoteAnnouncements) {
        List<AdapterItem> data = new ArrayList<>();
        boolean showTaskHint = hintData.shouldShow(hintTask);
        boolean showUnavailableTaskHint = hintData.shouldShow(hintUnavailableTask);
        boolean taskHintShown = false;
        // Only the first announcement is shown, and only on the ALL list.
        if (!remoteAnnouncements.isEmpty() && type == AvailableItemsType.ALL) {
            AdapterItem announcementItem = ConvertersKt.toDiffItem(remoteAnnouncements.get(0), localizationService, RemoteAnnouncementType.AVAILABLE_TASKS_HEADER);
            data.add(announcementItem);
        }
        for (AvailableItemModelData item : items) {
            GroupCommonDataViewModel group = item.getGroup();
            boolean isAvailable = group.isAvailable();
            // The unavailable-task tooltip goes once, just before the first unavailable group that
            // has a first pool, and only on the ALL list.
            if ((showUnavailableTaskHint && group.getFirstPool() != null)
                    && !isAvailable && type == AvailableItemsType.ALL) {
                data.add(new TooltipItemViewModel(hintUnavailableTask, group));
                showUnavailableTaskHint = false;
            }

            boolean tooltipShown = false;
            // Null when the group has no assignment, which isSubmitting treats as not submitting.
            final String assignmentUuid = Optional.ofNullable(group.getAssignment()).map(AssignmentExecutionViewModel::getId).orNull();
            //add the group even if it is not available
            data.add(new AvailableListItemData(
                    group,
                    item.getDynamicPricing(),
                    isIgnoredHint(group),
                    isSubmitting(assignmentUuid),
                    resolveNearbyTasksState(group),
                    labelsEnabled,
                    footerTagsEnabled,
                    footerTagsOrder
            ));

            // The general task tooltip goes once, right after the first available group.
            if (showTaskHint && isAvailable) {
                data.add(new TooltipItemViewModel(hintTask, group));
                showTaskHint = false;
                tooltipShown = true;
            }

            // At most one type-specific tooltip is inserted in the whole list, and never after the
            // group that just received the general task tooltip.
            if (!taskHintShown && !tooltipShown) {
                taskHintShown = tryInsertTaskTooltip(data, group, hintData);
            }
        }

        if (!expanded) {
            data.add(LoadMoreButtonViewModel.INSTANCE);
        }

        return data;
    }

    /**
     * Reports load statistics as each groups list passes through, without changing it.
     */
    private ObservableTransformer<List<TaskSuitePoolsGroup>, List<TaskSuitePoolsGroup>> trackGroups(final AvailableItemsType type) {
        return (t) -> t.doOnNext((list) -> trackGroupsEvents(type, list));
    }

    /**
     * Picks a tooltip from the group's reward text type. TRAINING maps to the self-test hint,
     * TRAINING_WITH_EXAM to its own hint and POOL_TYPE to a pool-type hint; the hint is added only
     * when hintData allows it.
     */
    private boolean tryInsertTaskTooltip(List<AdapterItem> data,
                                         GroupCommonDataViewModel group,
                                         HintUpdateData hintData) {
        boolean taskHintShown = false;
        RewardTextTypeGenerator.RewardTextType rewardTextType = RewardTextTypeGenerator.generate(group, false);
        HintsEvent hint = null;
        // Reward text types not listed leave hint null, so no tooltip is added.
        switch (rewardTextType) {
            case TRAINING:
                hint = hintTaskSelfTest;
                break;
            case TRAINING_WITH_EXAM:
                hint = hintTaskTrainingWithExam;
                break;
            case POOL_TYPE:
                hint = getHintEventForPoolType(group.getNonNullPoolType());
                break;
        }
        if (hint != null && hintData.shouldShow(hint)) {
            data.add(new TooltipItemViewModel(hint, group));
            taskHintShown = true;
        }
        return taskHintShown;
    }

    /**
     * Recomputes filteredItems from the full list after clearing the ignored-snippet hints; a null
     * list stays null so buildNewState reports not-initialized.
     */
    private synchronized void updateFilteredData() {
        clearTemp();
        if (items != null) {
            filteredItems = filterAndSort(items);
        } else {
            filteredItems = null;
        }
    }

    /**
     * An empty ALL list reports no_available_tasks; an empty bookmarked list reports nothing.
     * Otherwise available and unavailable counts are sent, for example 7 groups with 5 available
     * gives 5 and 2. Bookmarked lists also send how many groups have no pools.
     */
    private void trackGroupsEvents(AvailableItemsType type, List<TaskSuitePoolsGroup> groups) {
        if (groups.isEmpty()) {
            if (type == AvailableItemsType.ALL) {
                ErrorReporter.report("no_available_tasks");
            }
        } else {
            int availableTasksCount = CollectionsKt.count(groups, (TaskSuitePoolsGroup group) -> group.getAvailability().isAvailable());
            int unavailableTasksCount = groups.size() - availableTasksCount;
            Map<String, String> params = new HashMap<>();
            params.put("available_tasks_count", Integer.toString(availableTasksCount));
            params.put("unavailable_tasks_count", Integer.toString(unavailableTasksCount));
            if (type == AvailableItemsType.BOOKMARKED) {
                int bookmarkedInvalidProjectsCount = CollectionsKt.count(groups, (TaskSuitePoolsGroup group) -> group.getPools().isEmpty());
                params.put("bookmarked_projects_with_no_tasks_count", Integer.toString(bookmarkedInvalidProjectsCount));
            }
            ErrorReporter.report(type == AvailableItemsType.ALL ? "available_tasks_list_loaded" : "bookmarked_tasks_list_loaded", params);
        }
    }

    /**
     * Syncs pools with the given show-unavailable flag, reports the count, emits the groups before
     * complaint invalidation, then prices and converts them.
     */
    private Observable<List<AvailableItemModelData>> availableTasksUpdates(boolean showUnavailable, Observable<Unit> trigger) {
        return taskSuitePoolsManager.syncPools(false, showUnavailable)
                .doOnSuccess(bookmarkedTasksCountManager::onAllTasksLoaded)
                .flatMapObservable((groups) -> invalidateProjectComplaints(groups))
                .compose(processGroups(AvailableItemsType.ALL, trigger));
    }

    /**
     * Any failed check drops the group. Adult content is dropped either when the filter hides it
     * or when the worker is not allowed adult content.
     */
    private boolean isSuitable(AvailableFilters filters, BigDecimal minTaskPrice, boolean isTraining, boolean isUnavailable, boolean isMapTask, boolean isPostAccept, boolean isMayContainAdultContent, boolean isProjectIgnored, LightweightRequesterInfo requesterInfo, boolean projectLabelsEnabled, ProjectTags projectTags, BigDecimal maxPrice) {
        if (!isShowTraining(filters) && isTraining) {
            return false;
        }
        if (!isShowUnavailable(filters) && isUnavailable) {
            return false;
        }
        if (!isShowMapTasks(filters) && isMapTask) {
            return false;
        }
        if (!isShowPostAccept(filters) && isPostAccept) {
            return false;
        }
        if (!isShowAdultContent(filters) || !getWorker().isAdultAllowed()) {
            if (isMayContainAdultContent) {
                return false;
            }
        }
        if (!isShowIgnored(filters) && isProjectIgnored) {
            return false;
        }
        // Reaching the contains call means filters is non-null, because isShowAllRequesters is
        // true for null.
        if (!isShowAllRequesters(filters) && !filters.getSelectedRequesterIds().contains(requesterInfo.getId())) {
            return false;
        }
        // Project-class filtering only applies while the labels experiment is enabled.
        if (projectLabelsEnabled && !isShowAllProjectClasses(filters) && !isIntersects(projectTags, filters.getSelectedProjectClasses())) {
            return false;
        }
        // Keeps groups whose upper reward reaches the minimum: range 2–8 passes a minimum of 5 but
        // fails a minimum of 10.
        return maxPrice.compareTo(minTaskPrice) >= 0;
    }

    /**
     * Only raises the flag; a false argument never collapses a list that is already expanded.
     */
    private void setExpanded(boolean showAll) {
        if (!expanded) {
            expanded = showAll;
        }
    }

    @Override
    public Completable addToBookmarks(BookmarkGroupInfo info) {
        // The bookmarks callback runs only after the change completes successfully; the bookmark
        // and ignore methods below follow the same pattern.
        return bookmarksInteractor.addToBookmarks(info, getSourceForType()).doOnComplete(this::bookmarksUpdated);
    }

    @Override
    public Completable addToIgnore(BookmarkGroupInfo info) {
        return bookmarksInteractor.addToIgnore(info, getSourceForType()).doOnComplete(this::bookmarksUpdated);
    }

    @Override
    public Completable announcementClicked(AnnouncementActionControlClickAction action) {
        // Switches to the main thread before completion so navigation runs there; an announcement
        // with no action URL is tracked without navigating.
        return remoteAnnouncementInteractor.announcementActionBodyClicked(
                action.getAnnouncementId(),
                action.getShouldHideAnnouncementAfterTap(),
                action.getType()
        ).observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> {
            String actionUrl = action.getActionUrl();
            if (actionUrl != null) {
                router.navigateTo(new DalvetoScreen.ActionViewScreen(actionUrl));
            }
        });
    }

    @Override
    public Completable announcementWasShown(String announcementId, RemoteAnnouncementType type) {
        return remoteAnnouncementInteractor.trackAnnouncementWasShown(announcementId, type);
    }

    @Override
    public Completable closeAnnouncementClicked(SlimAnnouncementCloseClickAction action) {
        return remoteAnnouncementInteractor.announcementCloseButtonClicked(action.getAnnouncementId(), action.getType());
    }

    @Override
    public ResumeTaskModel createResumeTaskModel() {
        // A new action model is created on each call; none is cached here, and the two methods
        // below do the same.
        return new ResumeTaskModelImpl(taskSelectionContextRepository, networkManager, projectComplaintsInteractor);
    }

    @Override
    public ReturnToActiveModel createReturnToActiveModel() {
        return new ReturnToActiveModelImpl(assignmentManager);
    }

    @Override
    public SubmitTaskModel createTaskSubmitModel() {
        return new SubmitTaskModelImpl(submitPossibilityChecker, assignmentManager);
    }

    @Override
    public boolean currentUserIsWorker() {
        return userManager.isWorker();
    }

    @Override
    public Observable<List<AvailableItemModelData>> fetchTasks() {
        // A fresh trigger is built per call, so each subscriber gets its own broadcast
        // subscription.
        Observable<Unit> trigger = activeAssignmentsUpdates();
        if (type == AvailableItemsType.ALL) {
            return availableTasksUpdates(trigger);
        }
        return bookmarkedTasksUpdates(trigger);
    }

    @Override
    public Completable filtersSortUpdates() {
        // combineLatest waits until filters, sort and minimum reward have each emitted once. The
        // filtered data is recomputed before filtersSortState ticks, so updates() rebuilds from
        // the new filtered list; the elements themselves are discarded.
        return Observable.combineLatest(
                filtersSortInteractor.getFiltersUpdates(),
                filtersSortInteractor.getSortUpdates(),
                workerPrefs.minAssignmentRewardUpdates(),
                this::filtersSortUpdatesValue
        )
                .doOnNext((o) -> updateFilteredData())
                .doOnNext(filtersSortState)
                .ignoreElements();
    }

    @Override
    public Single fiscalIdentificationStatus() {
        // NO_CACHE asks for a fresh identification status on every call.
        return fiscalInteractor.identificationStatus(CacheMode.NO_CACHE);
    }

    @Override
    public String getOptimalMarketName() {
        return appInstallsInteractor.getOptimalMarket(MarketType.DALVETO).getName(context);
    }

    @Override
    public Single<String> getTroubleshootingFormUrl() {
        // The contact-us tap is tracked before the form URL is requested; a tracking failure skips
        // the URL.
        return feedbackTracker.track(ContactUsSource.SELF_EMPLOYMENT_TASKS_LIST)
                .andThen(contactUsInteractor.getTroubleshootingFormUrl());
    }

    @Override
    protected Worker getWorker() {
        return workerManager.getWorker();
    }

    @Override
    public Completable groupUpdates() {
        // switchMapCompletable drops the previous group-update subscription when new groups are
        // published. An empty list invalidates once so the empty or not-initialized state is
        // shown.
        return groupsState.switchMapCompletable((groups) -> {
            if (groups.isEmpty()) {
                return Completable.fromAction(this::invalidate);
            }
            return taskSuitePoolProvider.groupUpdates(groups)
                    .flatMapSingle((updatedGroups) -> {
                        // Active assignments are reloaded for every batch of updated groups.
                        LongSparseArray<List<String>> activeAssignmentsInfo =
                                assignmentExecutionRepository.loadActiveAssignmentsInfoByPools();
                        return Observable
                                .fromIterable(updatedGroups)
                                .flatMapSingle((TaskSuitePoolsGroup group) -> groupCommonDataViewModelConverter
                                        .fromTaskSuitePoolsGroup(group, getAssignment(activeAssignmentsInfo, group)))
                                .toList();
                    })
                    .doOnNext(this::matchWithCurrent)
                    .doOnNext((models) -> invalidate())
                    .ignoreElements();
        });
    }

    @Override
    public boolean isWorkerBlocked() {
        return getWorker().isBlocked();
    }

    @Override
    public Completable nearbyPoolUpdates() {
        // Needs both a groups value and a location before the first sync. Every later change of
        // either sends the map pool ids and position again, and flatMapCompletable lets those
        // syncs run concurrently.
        return Observable.combineLatest(
                groupsState,
                locationState,
                (groups, location) -> new SyncNearbyData(
                        getMapPoolIds(groups),
                        new Position(location.getLatitude(), location.getLongitude())
                )
        ).flatMapCompletable((syncData) ->
                poolsInAreaInteractor.syncNearbyPoolIds(syncData.getPoolIds(), syncData.getPosition()));
    }

    @Override
    public Completable removeFromBookmarks(BookmarkGroupInfo info) {
        return bookmarksInteractor.removeFromBookmarks(info, getSourceForType()).doOnComplete(this::bookmarksUpdated);
    }

    @Override
    public Completable removeFromIgnore(BookmarkGroupInfo info) {
        return bookmarksInteractor.removeFromIgnore(info, getSourceForType()).doOnComplete(this::bookmarksUpdated);
    }

    @Override
    public Completable requestCollapsedHints() {
        // Expands the list, then schedules a rebuild on the io scheduler so all unavailable items
        // appear and the load-more button goes away.
        setExpanded(true);
        return Completable.fromAction(this::invalidate).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<String> resolveReceiptsUrl() {
        // The receipts click is tracked before the authorized URL is built; a tracking failure
        // skips the URL.
        return fiscalInteractor.trackSelfEmploymentViewReceiptsClicked(FiscalAnalyticsEventSource.LIST)
                .andThen(authorizedWebUrls.authorizationUrlForWebDalveto("profile/money"));
    }

    @Override
    public Completable saveFromBookmarkedScreen() {
        // Records whether the current selection came from the bookmarked list.
        return selectionContextRepository.saveFromBookmarkedScreen(type == AvailableItemsType.BOOKMARKED);
    }

    @Override
    public Completable saveSelectedRefUuid(String refUuid) {
        return selectionContextRepository.saveRefUuid(refUuid);
    }

    /**
     * Stores the largest upper reward among the models as the maximum for the price filter. Models
     * with no reward range are skipped, and an empty list stores zero: ranges 1–4 and 2–9 store 9.
     */
    @Override
    public void updateFiltersMaxPrice(List<AvailableItemModelData> models) {
        BigDecimal maxReward = DecimalConverter.ZERO;
        for (AvailableItemModelData model : models) {
            Range<BigDecimal> rewardRange = model.getGroup().getRewardRange();
            if (rewardRange != null && rewardRange.getUpper().compareTo(maxReward) > 0) {
                maxReward = rewardRange.getUpper();
            }
        }
        workerPrefs.setMaxAssignmentReward(maxReward);
    }

    @Override
    public Completable updateLocation() {
        // Requests one silent, medium-accuracy location accepting readings up to 60 seconds old
        // and publishes it on locationState. Errors are swallowed, so without a location
        // nearbyPoolUpdates simply never starts.
        return geolocationManager.locationOnce(GeolocationRequest.builder()
                        .silent(true)
                        .locationAccuracyMedium()
                        .locationLifetime(60L, TimeUnit.SECONDS)
                        .build())
                .doOnSuccess(locationState)
                .ignoreElement()
                .onErrorComplete();
    }

    @Override
    public Flowable<ItemsFetchResult> updates() {
        // combineLatest emits nothing until all seven sources have produced a value. After that
        // any of them rebuilds the state, though only the hint data and announcements are read;
        // the other values only trigger the rebuild.
        return Observable.combineLatest(
                dataState,
                filtersSortState,
                poolsInAreaInteractor.updates(),
                tooltipsInteractor.hintUpdates(allHints),
                assignmentPendingStatesRepository.updates(),
                assignmentUpdatesRepository.updates(),
                remoteAnnouncementInteractor.announcementToShowUpdates(RemoteAnnouncementConverter.AvailableTasksScreen.INSTANCE),
                (data, filtersSort, poolsInArea, hintData, pendingStates, assignmentUpdate, remoteAnnouncements) -> {
                    // Experiment parameters are read on every rebuild, so their changes apply at
                    // the next trigger.
                    TagsExperimentState tagsExperimentParams = experimentsInteractor.getTagsExperimentParams();
                    return buildNewState(
                            hintData,
                            tagsExperimentParams.isLabelsEnabled(),
                            tagsExperimentParams.isFooterTagsEnabled(),
                            tagsExperimentParams.getFooterTagsOrder(),
                            remoteAnnouncements
                    );
                })
                .toFlowable(BackpressureStrategy.LATEST)
                .observeOn(Schedulers.io())
                .flatMapSingle(this::doSaveSelectionContext)
                .doOnNext((result) -> {
                    // Reported for every filled result; the reporter is obtained from the context
                    // on each emission.
                    if (result.isFilled()) {
                        RetentionEventReporter.Companion.getInstance(context).report(RetentionEvent.FIRST_TASKS_VIEW_IN_LIST);
                    }
                });
    }

    /**
     * Priority order for the bookmarked list, lower values first.
     */
    private static enum BookmarkedItemType {
        AVAILABLE(0),
        RUN_OUT(1),
        UNAVAIALBLE(2);
        final int priority;

        BookmarkedItemType(int priority) {
            this.priority = priority;
        }

        /**
         * Available groups come first. Unavailable groups whose availability has hints are
         * UNAVAIALBLE; all remaining ones are RUN_OUT, which sorts ahead of them.
         */
        static BookmarkedItemType fromTask(AvailableItemModelData item) {
            if (item.getGroup().isAvailable()) {
                return AVAILABLE;
            } else if (item.getGroup().getAvailability().hasHints()) {
                return UNAVAIALBLE;
            } else {
                return RUN_OUT;
            }
        }
    }

    private void putPricingDataByPoolId(LongSparseArray<SkillDynamicPricingData> sparseArray, SkillDynamicPricingData data) {
        // LongSparseArray.put replaces an existing entry, so a later record for the same pool id
        // wins.
        sparseArray.put(data.getPoolId(), data);
    }

    /**
     * Absent entries are skipped, so pools without pricing are simply missing from the array and
     * findDynamicPricingPoolsData reports them as empty.
     */
    private LongSparseArray<SkillDynamicPricingData> pricingDataToArray(List<Optional<SkillDynamicPricingData>> pricingData) throws Exception {
        LongSparseArray<SkillDynamicPricingData> sparseArray = new LongSparseArray<>();
        for (Optional<SkillDynamicPricingData> optional : pricingData) {
            optional.ifPresent((data) -> putPricingDataByPoolId(sparseArray, data));
        }
        return sparseArray;
    }

    /**
     * Same conversion as pricingDataToArray, used by the one-shot fetchItems pipeline.
     */
    private LongSparseArray<SkillDynamicPricingData> itemsPricingToArray(List<Optional<SkillDynamicPricingData>> pricingData) throws Exception {
        LongSparseArray<SkillDynamicPricingData> sparseArray = new LongSparseArray<>();
        for (Optional<SkillDynamicPricingData> optional : pricingData) {
            optional.ifPresent((data) -> putPricingDataByPoolId(sparseArray, data));
        }
        return sparseArray;
    }

}
