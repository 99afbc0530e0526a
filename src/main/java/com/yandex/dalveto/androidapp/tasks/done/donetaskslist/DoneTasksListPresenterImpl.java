package com.yandex.dalveto.androidapp.tasks.done.donetaskslist;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.preferences.DoneFilterPrefs;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.tasks.common.SortType;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListPresenterImpl;
import com.yandex.dalveto.androidapp.utils.AnalyticUtils;

import io.b.b_2;
import io.b.d.g_2;
import io.b.e_2;
import io.b.i.a_2;

public class DoneTasksListPresenterImpl
        extends TasksListPresenterImpl<DoneTasksListView, DoneTasksListModel>
        implements DoneTasksListPresenter {

    public DoneTasksListPresenterImpl(DoneTasksListView view, WorkerComponent workerComponent, SortType sortType, DoneFilterPrefs filters) {
        super(view, new DoneTasksListModel(workerComponent, sortType, filters));

        // The empty-list text is set in the constructor, before any fetch runs.
        view.setEmptyView(R.string.tasks_no_done);
    }

    @Override
    protected b_2 fetchTasksCompletable() {
        return model
                .fetchTasks()
                .b(a_2.b())
                .a(io.b.a.b.a_2.a())
                .d(this::onTasksFetchResult)
                .a(a_2.b());
    }

    @Override
    public void onFilterOrSortChanged(SortType sortType, DoneFilterPrefs filters) {
        // The subscription is registered through add. A failure goes to
        // AnalyticUtils.reportFilteredNonFatal, not to the view.
        add(model.applyFiltersAndSort(sortType, filters)
                .b(a_2.b())
                .a(io.b.a.b.a_2.a())
                .a((g_2<ItemsFetchResult>) this::onTasksFetchResult,
                        (g_2<Throwable>) AnalyticUtils::reportFilteredNonFatal));
    }

    /**
     * isSorted becomes the adapter's showDate flag, so day headers appear only for date-ordered
     * lists.
     */
    private e_2 onTasksFetchResult(ItemsFetchResult result) {
        view.changeCursor(result.getCursor(), result.isSorted());
        return b_2.a();
    }

    @Override
    public void onResume() {
        // Every resume triggers a fresh fetch.
        fetchTasks();
    }

}
