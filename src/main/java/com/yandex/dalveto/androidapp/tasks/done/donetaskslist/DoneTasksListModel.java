/*
 * Loads finished assignments for the list and keeps the current sort type and status filters
 * between calls. fetchTasks first actualizes post-accept assignments through AssignmentManager. It
 * then loads done items from storage with options built from the stored sort and filters, asks
 * WorkerManager to re-fetch the worker, and wraps the cursor in an ItemsFetchResult.
 * applyFiltersAndSort replaces the stored settings and reruns the same chain, so later plain
 * fetches keep the new settings.
 */
package com.yandex.dalveto.androidapp.tasks.done.donetaskslist;

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.preferences.DoneFilterPrefs;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider;
import com.yandex.dalveto.androidapp.storage.v2.DoneItemsLoader;
import com.yandex.dalveto.androidapp.tasks.common.SortType;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListModel;
import com.yandex.dalveto.androidapp.tasks.done.DoneFiltersBundle;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DoneTasksListModel extends TasksListModel<DoneFiltersBundle> {

    /**
     * Package-private so DoneTasksListModel_MembersInjector can fill them when the constructor
     * calls inject; none is usable before that call.
     */
    AssignmentProvider assignmentProvider;
    AssignmentManager assignmentManager;
    WorkerManager workerManager;

    private SortType sortType;
    private DoneFilterPrefs filters;

    DoneTasksListModel(WorkerComponent workerComponent, SortType sortType, DoneFilterPrefs filters) {
        workerComponent.inject(this);
        this.sortType = sortType;
        this.filters = filters;
    }

    /**
     * Both null gives empty options. BY_PRICE sorts by reward descending and UNORDERED by date
     * descending, while any other sort value adds no sort clause. Non-null filters always add a
     * status filter, possibly with an empty group list.
     */
    private static DoneItemsLoader.LoadOptions buildLoadOptions(SortType sortType, DoneFilterPrefs filters) {
        DoneItemsLoader.LoadOptions.Builder optionsBuilder = DoneItemsLoader.LoadOptions.builder();

        DoneItemsLoader.LoadOptions options;
        if (sortType == null && filters == null) {
            options = DoneItemsLoader.LoadOptions.empty();
        } else {

            if (sortType != null) {
                switch (sortType) {
                    case BY_PRICE:
                        optionsBuilder.sortByReward(DoneItemsLoader.LoadOptions.SortDirection.DESC);
                        break;
                    case UNORDERED:
                        optionsBuilder.sortByDate(DoneItemsLoader.LoadOptions.SortDirection.DESC);
                        break;
                }
            }

            if (filters != null) {
                optionsBuilder.filterByStatus(getStatusGroups(filters));
            }
            options = optionsBuilder.build();
        }
        return options;
    }

    private static List<DoneItemsLoader.LoadOptions.StatusGroup> getStatusGroups(DoneFilterPrefs filters) {
        // Keeps every StatusGroup whose isShow accepts the prefs, in the enum's declaration order;
        // 5 is only an initial capacity.
        List<DoneItemsLoader.LoadOptions.StatusGroup> statusGroups = new ArrayList<>(5);

        for (DoneItemsLoader.LoadOptions.StatusGroup group : DoneItemsLoader.LoadOptions.StatusGroup.values()) {
            if (group.isShow(filters)) {
                statusGroups.add(group);
            }
        }
        return statusGroups;
    }

    public Single<ItemsFetchResult> applyFiltersAndSort(SortType sortType, DoneFilterPrefs filters) {
        // Stored before fetching, since fetchTasks reads these fields when building options and
        // the sorted flag.
        this.sortType = sortType;
        this.filters = filters;

        return fetchTasks()
                .onErrorResumeNext(InteractorError.DONE_TASK_LIST_FILTER_SORT.wrapSingle());
    }

    public Single<ItemsFetchResult> fetchTasks() {
        // Each run reads sortType and filters as they are when its lambdas execute, and the
        // result's flag is true only for UNORDERED. Failures anywhere in the chain go to the
        // DONE_TASK_LIST_FETCH wrapper.
        return assignmentManager.actualizePostAcceptAssignments()
                .c(Collections.emptyList())
                .a(assignmentList -> assignmentProvider.loadDoneItemsFromStorage(buildLoadOptions(sortType, filters)))
                .a((cursor, error) -> workerManager.requestWorkerReFetch())
                .e(cursor -> new ItemsFetchResult(cursor, sortType == SortType.UNORDERED))
                .onErrorResumeNext(InteractorError.DONE_TASK_LIST_FETCH.wrapSingle());
    }

    @Override
    protected Worker getWorker() {
        // Delegates to the injected WorkerManager.
        return workerManager.getWorker();
    }

}
