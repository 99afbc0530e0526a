/*
 * Connects DoneTasksListView to a DoneTasksListModel it creates itself. Fetches run on the io
 * scheduler, and their results reach the view on the main thread as a cursor plus the sorted flag.
 * Regular reloads go through fetchTasksCompletable, while filter or sort changes run a separate
 * subscription whose errors are reported as non-fatal.
 */
package com.yandex.dalveto.androidapp.tasks.done.donetaskslist;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.preferences.DoneFilterPrefs;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.tasks.common.SortType;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListPresenterImpl;
import com.yandex.dalveto.androidapp.utils.AnalyticUtils;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.b.e_2;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DoneTasksListPresenterImpl
        extends TasksListPresenterImpl<DoneTasksListView, DoneTasksListModel>
        implements DoneTasksListPresenter {

    public DoneTasksListPresenterImpl(DoneTasksListView view, WorkerComponent workerComponent, SortType sortType, DoneFilterPrefs filters) {
        super(view, new DoneTasksListModel(workerComponent, sortType, filters));

        view.setEmptyView(R.string.tasks_no_done);
    }

    @Override
    protected Completable fetchTasksCompletable() {
        // observeOn(mainThread) comes before the step that calls onTasksFetchResult, which touches
        // the view; the final observeOn(io) moves later work back off the main thread.
        return model
                .fetchTasks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .d(this::onTasksFetchResult)
                .observeOn(Schedulers.io());
    }

    @Override
    public void onFilterOrSortChanged(SortType sortType, DoneFilterPrefs filters) {
        // Registered through add. Failures go to AnalyticUtils.reportFilteredNonFatal instead of
        // reaching the view.
        add(model.applyFiltersAndSort(sortType, filters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .a((Consumer<ItemsFetchResult>) this::onTasksFetchResult,
                        (Consumer<Throwable>) AnalyticUtils::reportFilteredNonFatal));
    }

    private e_2 onTasksFetchResult(ItemsFetchResult result) {
        // The sorted flag becomes the adapter's showDate, which controls the day headers.
        view.changeCursor(result.getCursor(), result.isSorted());
        return Completable.a();
    }

    @Override
    public void onResume() {
        // Reloads the list on every resume.
        fetchTasks();
    }

}
