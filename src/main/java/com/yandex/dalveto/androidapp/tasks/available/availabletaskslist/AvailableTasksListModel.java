/*
 * Builds the available-tasks list: fetchTasks shows the mobile agreement dialog if needed, syncs
 * pool groups, loads dynamic pricing and active assignments, and stores the result in itemsData
 * split into available items and hints. Filtering, sorting and capping of hints then run locally
 * in requestUpdateItems, which applyFiltersAndSort and requestCollapsedHints call without a
 * network round trip unless turning on "show unavailable" forces a new fetch. The fields filters,
 * sortType, expanded and itemsData are shared state between these paths, and expanded only ever
 * changes from false to true.
 */
package com.yandex.dalveto.androidapp.tasks.available.availabletaskslist;

import android.content.Context;
import android.util.LongSparseArray;

import com.yandex.dalveto.androidapp.common.Range;
import com.yandex.dalveto.androidapp.dialogs.agreements.AgreementsDialog;
import com.yandex.dalveto.androidapp.preferences.AvailableFilterPrefs;
import com.yandex.dalveto.androidapp.resources.Env;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.DynamicPricingDataProvider;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroupApiRequests;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.ActiveAssignment;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.availability.Availability;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.retention.RetentionEvent;
import com.yandex.dalveto.androidapp.retention.RetentionTracker;
import com.yandex.dalveto.androidapp.services.Agreements;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.tasks.available.AvailableFiltersBundle;
import com.yandex.dalveto.androidapp.tasks.available.AvailableListItemData;
import com.yandex.dalveto.androidapp.tasks.common.SortType;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListModel;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.CompareUtils;
import com.yandex.dalveto.androidapp.utils.Consumer;
import com.yandex.dalveto.androidapp.utils.Optional;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AvailableTasksListModel extends TasksListModel<AvailableFiltersBundle> {

    /**
     * Number of hints shown while the list is not expanded.
     */
    private static final int MAX_HINTS_COUNT = 3;

    /**
     * These package-private fields are filled by AvailableTasksListModel_MembersInjector through
     * workerComponent.inject in the constructor.
     */
    DynamicPricingDataProvider pricingDataProvider;
    TaskSuitePoolsManager taskSuitePoolsManager;
    AssignmentExecutionRepository assignmentExecutionRepository;
    Worker worker;
    Env env;
    TaskSuitePoolsGroupApiRequests taskSuitePoolsGroupApiRequests;
    Context context;

    private AvailableFilterPrefs filters;
    /**
     * Show-unavailable flag from the last applied filters, compared in applyFiltersAndSort to
     * detect the off-to-on switch that needs a new fetch.
     */
    private boolean unavailableFlagLastState;
    private SortType sortType;
    /**
     * Latch: setExpanded only assigns while this is false, so once true it stays true for the
     * model's life.
     */
    private volatile boolean expanded;
    /**
     * Unfiltered result of the last load; null before the first fetch and after the clearing step
     * in fetchTasks.
     */
    private ItemsData itemsData;
    private volatile boolean isMobileAgreementAccepted;

    /**
     * Injection must run first because setFilters and the Agreements lookup come after it.
     */
    AvailableTasksListModel(WorkerComponent workerComponent, SortType sortType, AvailableFilterPrefs filters) {
        workerComponent.inject(this);
        setSortType(sortType);
        setFilters(filters);
        isMobileAgreementAccepted = new Agreements(workerComponent).isMobileAgreementAccepted();
    }

    /**
     * Turns groups into list data. Available groups go to items, groups that are unavailable but
     * supported go to hints, and others are dropped. Only kept groups update the project quota and
     * task suite assignment, which are reset before the loop.
     */
    private ItemsData addItemToCorrespondingList(
            List<TaskSuitePoolsGroup> groups,
            LongSparseArray<List<ActiveAssignment>> assignments,
            LongSparseArray<SkillDynamicPricingData> dynamicPricings) {

        resetTaskSuiteAssignments();

        List<AvailableListItemData> items = new ArrayList<>();
        List<AvailableListItemData> hints = new ArrayList<>();

        for (TaskSuitePoolsGroup group : groups) {
            String refUuid = group.getRefUuid();
            List<Optional<SkillDynamicPricingData>> dynamicPricingPoolsData = findDynamicPricingPoolsData(dynamicPricings, group);
            // Map tasks never get an active assignment, so their activeTaskSuiteId is null.
            AssignmentExecution activeAssignment = group.isMapTask() ? null : getActiveAssignment(assignments, group);
            String activeTaskSuiteId = activeAssignment == null ? null : activeAssignment.getTaskSuiteId();
            AvailableListItemData itemData = new AvailableListItemData.Builder()
                    .setGroup(group)
                    .setRefUuid(refUuid)
                    .setDynamicPricing(dynamicPricingPoolsData)
                    .setActiveTaskSuiteId(activeTaskSuiteId)
                    .build();
            if (addItemToCorrespondingList(itemData, group.getAvailability(), items, hints)) {
                updateProjectQuota(group.getProjectId(), group.getProjectAssignmentsQuotaLeft());
                updateTaskSuiteAssignment(activeTaskSuiteId, activeAssignment);
            }
        }

        return new ItemsData(items, hints);
    }

    /**
     * Returns false only when the group is neither available nor supported, so the caller skips
     * the quota and assignment updates for it.
     */
    private boolean addItemToCorrespondingList(AvailableListItemData itemData, Availability availability,
                                               List<AvailableListItemData> items, List<AvailableListItemData> hints) {
        if (availability.isAvailable()) {
            items.add(itemData);
        } else if (availability.isSupported()) {
            hints.add(itemData);
        } else {
            return false;
        }

        return true;
    }

    /**
     * Appends all hints when expanded, otherwise only the first MAX_HINTS_COUNT. Example: 5 hints,
     * not expanded, gives 3 shown and expanded stays false; 2 hints shows both and latches
     * expanded to true because nothing is hidden.
     */
    private List<AvailableListItemData> concatWithSomeHintsIfNeeded(List<AvailableListItemData> items, List<AvailableListItemData> hints) {
        List<AvailableListItemData> res = new ArrayList<>(items);

        if (expanded) {
            res.addAll(hints);
        } else {
            res.addAll(CollectionUtils.take(hints, MAX_HINTS_COUNT));
        }

        // Runs after the concatenation, so the expanded value read by requestUpdateItems already
        // reflects this call.
        setExpanded(hints.size() <= MAX_HINTS_COUNT);

        return res;
    }

    private List<AvailableListItemData> filterAndSort(Iterable<AvailableListItemData> items,
                                                      boolean isHint) {
        List<AvailableListItemData> res = filterItems(items, filters, isHint);
        sortItems(res);
        return res;
    }

    private List<AvailableListItemData> filterItems(Iterable<AvailableListItemData> items, AvailableFilterPrefs filters,
                                                    boolean isHint) {
        List<AvailableListItemData> res = new ArrayList<>();
        for (AvailableListItemData item : items) {
            if (isSuitable(filters, item, isHint)) {
                res.add(item);
            }
        }
        return res;
    }

    /**
     * Yields one Optional per pool id in the group's order, empty where no pricing was loaded for
     * that pool.
     */
    private List<Optional<SkillDynamicPricingData>> findDynamicPricingPoolsData(
            LongSparseArray<SkillDynamicPricingData> dynamicPricings, TaskSuitePoolsGroup group) {

        List<Optional<SkillDynamicPricingData>> poolsData = new ArrayList<>();
        for (Long poolId : group.getPoolIds()) {
            poolsData.add(Optional.ofNullable(dynamicPricings.get(poolId)));
        }
        return poolsData;
    }

    /**
     * Uses the first pool that has a non-empty assignment list and looks up that list's first
     * assignment by id; returns null when no pool has any.
     */
    private AssignmentExecution getActiveAssignment(LongSparseArray<List<ActiveAssignment>> assignments, TaskSuitePoolsGroup group) {
        for (Long poolId: group.getPoolIds()) {
            List<ActiveAssignment> poolAssignments = assignments.get(poolId);
            if (poolAssignments != null && !poolAssignments.isEmpty()) {
                return assignmentExecutionRepository.getById(poolAssignments.iterator().next().getId());
            }
        }
        return null;
    }

    /**
     * For a training group with a regular pool reward, that reward becomes a single-value range
     * (e.g. 0.05 gives [0.05, 0.05]); otherwise the group's own reward range is used.
     */
    private Range<Double> getReward(TaskSuitePoolsGroup group) {
        Double trainingPoolReward = group.getTrainingDetails().isTraining()
                ? group.getTrainingDetails().getRegularPoolReward()
                : null;
        return trainingPoolReward != null ? new Range<>(trainingPoolReward) : group.getRewardRange();
    }

    /**
     * With null filters every item passes. isHint is passed as isUnavailable, so the
     * show-unavailable filter can hide only hints.
     */
    private boolean isSuitable(AvailableFilterPrefs filters, AvailableListItemData itemData, boolean isHint) {
        final TaskSuitePoolsGroup group = itemData.getGroup();
        return filters == null || isSuitable(
                filters,
                group.getTrainingDetails().isTraining(),
                isHint,
                group.isMapTask(),
                group.isPostAccept(),
                group.isMayContainAdultContent()
        );
    }

    /**
     * Each clause lets the item through when its category is shown or the item lacks that
     * property. Adult content also needs worker.isAdultAllowed(): the clause parses as (showAdult
     * && allowed) || !isAdultContent.
     */
    private boolean isSuitable(AvailableFilterPrefs filters, boolean isTraining, boolean isUnavailable,
                               boolean isMapTask, boolean isPostAccept, boolean isAdultContent) {
        return (filters.getShowTraining(true) || !isTraining)
                && (filters.getShowUnavailable(true) || !isUnavailable)
                && (filters.getShowMapTasks(true) || !isMapTask)
                && (filters.getShowPostAccept(true) || !isPostAccept)
                && (filters.getShowAdultContent(true) && worker.isAdultAllowed() || !isAdultContent);
    }

    /**
     * An empty group list completes at once with empty ItemsData on the io scheduler, skipping the
     * pricing request.
     */
    private Single<ItemsData> loadItems(final List<TaskSuitePoolsGroup> groups) {
        if (groups.isEmpty()) {
            return Single.just(ItemsData.empty()).subscribeOn(Schedulers.io());
        }

        // The pricing results are collected into a LongSparseArray keyed by pool id, skipping
        // absent entries, before the items are built with the active assignments.
        return pricingDataProvider.loadDynamicPricingForPools(TaskSuitePoolsGroup.flattenPools(groups))
                .e(list -> {
                    LongSparseArray<SkillDynamicPricingData> dynamicPricings = new LongSparseArray<>();
                    for (Optional<SkillDynamicPricingData> dynamicPricingOptional : list) {
                        dynamicPricingOptional.ifPresent(
                                (Consumer<SkillDynamicPricingData>) data -> dynamicPricings.put(data.getPoolId(), data));
                    }
                    return dynamicPricings;
                }).e(dynamicPricings -> addItemToCorrespondingList(
                        groups, assignmentExecutionRepository.loadActiveAssignmentsInfoByPools(), dynamicPricings
                ));
    }

    /**
     * Recomputes the visible list from itemsData. With no data it reports not initialized.
     * Otherwise items and hints are filtered and sorted separately, then hints are capped.
     * hiddenItems counts only available items removed by filters: 10 items with 7 passing gives 3.
     */
    private ItemsFetchResult requestUpdateItems() {
        ItemsFetchResult res;
        if (itemsData != null) {
            List<AvailableListItemData> filteredItems = filterAndSort(itemsData.items, false);

            List<AvailableListItemData> filteredHints = filterAndSort(itemsData.hints, true);

            List<AvailableListItemData> filteredItemsWithHints = concatWithSomeHintsIfNeeded(filteredItems, filteredHints);

            int hiddenItems = itemsData.items.size() - filteredItems.size();
            if (filteredItemsWithHints.isEmpty()) {
                res = ItemsFetchResult.createEmpty(hiddenItems);
            }
            else {
                res = ItemsFetchResult.createFilled(filteredItemsWithHints, expanded);
            }
        }
        else {
            res = ItemsFetchResult.createNotInitialized();
        }

        return res;
    }

    private void setExpanded(boolean expanded) {
        if (!this.expanded) {
            this.expanded = expanded;
        }
    }

    /**
     * Also records the show-unavailable flag used by the next applyFiltersAndSort.
     */
    private void setFilters(AvailableFilterPrefs filters) {
        this.filters = filters;
        this.unavailableFlagLastState = filters.getShowUnavailable(false);
    }

    private void setSortType(SortType sortType) {
        this.sortType = sortType;
    }

    /**
     * UNORDERED keeps load order. By price, the larger upper bound wins and ties fall to the
     * larger lower bound: [2,3] sorts before [1,3]. Completion time is ascending, and rating and
     * start time are descending.
     */
    private void sortItems(List<AvailableListItemData> items) {
        if (sortType != SortType.UNORDERED) {
            Collections.sort(items, new Comparator<AvailableListItemData>() {
                @Override
                public int compare(AvailableListItemData left, AvailableListItemData right) {
                    final TaskSuitePoolsGroup leftGroup = left.getGroup();
                    final TaskSuitePoolsGroup rightGroup = right.getGroup();
                    switch (sortType) {
                        case BY_PRICE:
                            Range<Double> leftReward = getReward(leftGroup);
                            Range<Double> rightReward = getReward(rightGroup);

                            return new CompareUtils.Builder()
                                    .append(leftReward.getUpper(), rightReward.getUpper(), CompareUtils.SortOrder.DESC)
                                    .append(leftReward.getLower(), rightReward.getLower(), CompareUtils.SortOrder.DESC)
                                    .compare();
                        case BY_COMPLETION_TIME:
                            return CompareUtils.compare(
                                    leftGroup.getAverageSubmitTimeSec(),
                                    rightGroup.getAverageSubmitTimeSec(),
                                    CompareUtils.SortOrder.ASC
                            );
                        case BY_RATING:
                            return CompareUtils.compare(
                                    leftGroup.getGrade(),
                                    rightGroup.getGrade(),
                                    CompareUtils.SortOrder.DESC
                            );
                        case BY_START_TIME:
                            return CompareUtils.compare(
                                    leftGroup.getNewestPoolStartedAt(),
                                    rightGroup.getNewestPoolStartedAt(),
                                    CompareUtils.SortOrder.DESC
                            );
                    }
                    return -1;
                }
            });
        }
    }

    /**
     * forceFetch must be computed before setFilters overwrites unavailableFlagLastState.
     * fetchTasks passes the show-unavailable flag to syncPools, so only switching it from off to
     * on reloads. Other changes re-filter the cached itemsData.
     */
    public Single<ItemsFetchResult> applyFiltersAndSort(SortType sortType, final AvailableFilterPrefs filters) {
        setSortType(sortType);
        final boolean forceFetch = !unavailableFlagLastState && filters.getShowUnavailable(false);
        setFilters(filters);
        if (forceFetch) {
            return fetchTasks();
        }
        else {
            return Single.fromCallable(() -> requestUpdateItems()).subscribeOn(Schedulers.io());
        }
    }

    public Single<ItemsFetchResult> fetchTasks() {
        // The agreement dialog check runs on the Android main thread, and the rest of the chain
        // runs on the io scheduler.
        return Single.just(isMobileAgreementAccepted)
                .observeOn(AndroidSchedulers.mainThread())
                .a((Function<Boolean, Single<Boolean>>) AgreementsDialog::showIfNeeded)
                .observeOn(Schedulers.io())
                .b((io.reactivex.functions.Consumer<Boolean>) result -> {
                    // Stores the dialog result so the next fetch passes the updated acceptance
                    // state.
                    isMobileAgreementAccepted = result;
                })
                .a((Function<Boolean, SingleSource<List<TaskSuitePoolsGroup>>>) accepted ->
                        taskSuitePoolsManager.syncPools(false, filters.getShowUnavailable(true)))
                .a((Function<List<TaskSuitePoolsGroup>, Single<ItemsData>>) groups -> loadItems(groups))
                .b((io.reactivex.functions.Consumer<ItemsData>) result -> {
                    // Caches the unfiltered load so later filter, sort and expand calls can reuse
                    // it.
                    itemsData = result;
                })
                .c(ex -> {
                    // Clearing the cache makes a later requestUpdateItems report not initialized
                    // instead of stale data.
                    itemsData = null;
                })
                .e(data -> requestUpdateItems())
                .b((io.reactivex.functions.Consumer<ItemsFetchResult>) r -> {
                    // The retention event is reported only when the resulting list is filled.
                    if (r.isFilled()) {
                        RetentionTracker.reportWithCheck(context, RetentionEvent.FIRST_TASKS_VIEW_IN_LIST);
                    }
                });
    }

    @Override
    protected Worker getWorker() {
        return worker;
    }

    public boolean isWorkerBlocked() {
        return worker.isBlocked();
    }

    public boolean isWorkerShouldConfirmTaxes() {
        // True when the worker's accepted tax EULA revision is older than the current one, e.g. 2
        // < 3.
        return worker.getAcceptedTaxEula() < env.getTaxEulaRevision();
    }

    /**
     * Latches expanded to true, so the recomputed list includes every hint instead of only the
     * first MAX_HINTS_COUNT.
     */
    public Single<ItemsFetchResult> requestCollapsedHints() {
        setExpanded(true);

        return Single.fromCallable(() -> requestUpdateItems()).subscribeOn(Schedulers.io());
    }

    /**
     * Holds the unfiltered available items and hints from one load. empty() is used when sync
     * returns no groups.
     */
    private static class ItemsData {

        private final Collection<AvailableListItemData> items;
        private final Collection<AvailableListItemData> hints;

        private ItemsData(List<AvailableListItemData> items, List<AvailableListItemData> hints) {
            this.items = items;
            this.hints = hints;
        }

        private static ItemsData empty() {
            return new ItemsData(Collections.<AvailableListItemData>emptyList(), Collections.<AvailableListItemData>emptyList());
        }
    }
}
