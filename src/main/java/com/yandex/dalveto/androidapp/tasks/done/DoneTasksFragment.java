/*
 * Shows the list of done assignments and supplies the item views with the actions they cannot
 * carry out themselves. setupWithInjections lets the worker component fill taskSuitePoolProvider,
 * which createTasksListView passes into the callback that loads a pool and opens the finished-task
 * screen; a second callback opens the rating dialog. The filter and sort button is created in
 * onCreateView, placed in the options menu, refreshed on resume and dismissed on pause or back
 * press, and any filter change reapplies filtering and sorting.
 */
package com.yandex.dalveto.androidapp.tasks.done;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.dialogs.rating.RatingGatherDialog;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.task.TaskDoneActivity;
import com.yandex.dalveto.androidapp.task.TaskLightInfo;
import com.yandex.dalveto.androidapp.tasks.common.TasksListFragment;
import com.yandex.dalveto.androidapp.tasks.common.menubuttons.FilterSortButton;
import com.yandex.dalveto.androidapp.tasks.done.donetaskslist.DoneTasksList;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uber.autodispose.AutoDispose;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DoneTasksFragment extends TasksListFragment<DoneTasksList> {

    private static final String TAG = "DoneTasksFragment";

    /**
     * Left package-private so the members injector in this package can assign it directly.
     */
    TaskSuitePoolProvider taskSuitePoolProvider;

    private FilterSortButton filterSortButton;

    @Override
    protected void setupWithInjections(final WorkerComponent daggerWorker) {
        daggerWorker.inject(this);
    }

    private DoneItemView.ShowRatingDialogCallback createShowRatingDialogCallback() {
        return (place, poolId, projectId) ->
                new RatingGatherDialog().initArguments(place, poolId, projectId).show(getFragmentManager());
    }

    /**
     * Obtains the pool, shows loading through the view switcher, then on the main thread starts
     * the done-task screen with the pool id, the pool's title and requester info, and the
     * assignment id. AutoDispose ends the subscription with the fragment's lifecycle, and a
     * failure is only logged.
     */
    private DoneItemView.ShowAssignmentCallback showAssignmentCallback(
            final TaskSuitePoolProvider taskSuitePoolProvider) {
        return (long poolId, String assignmentId) ->
                taskSuitePoolProvider.provideLocalOrRemoteRx(poolId)
                        .compose(getLoadingViewSwitcher().asSingleTransformer())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(
                                AndroidLifecycleScopeProvider.from(DoneTasksFragment.this)))
                        .subscribe(pool -> getContext().startActivity(TaskDoneActivity.getTaskDoneStartIntent(getContext(),
                                new TaskLightInfo(poolId, pool.getLightweightTec().getTitle(), assignmentId,
                                        pool.getLightweightTec().getRequesterInfo()))),
                                throwable -> Log.e(TAG, "Failed to load pool " + poolId, throwable));

    }

    @Override
    protected DoneTasksList createTasksListView() {
        return new DoneTasksList(
                this,
                showAssignmentCallback(taskSuitePoolProvider),
                createShowRatingDialogCallback());
    }

    @Override
    public boolean onBackPressed() {
        // A visible filter dialog is closed first and consumes the back press; only otherwise does
        // the base class handle it.
        return filterSortButton.dismissDialogIfPresent() || super.onBackPressed();
    }

    @Override
    public String getTitle() {
        return getContext().getResources().getString(R.string.tasks_done);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupDependencies();

        // Required for onCreateOptionsMenu to be called, which is where the filter and sort item
        // is added.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        addFilterSortMenuItem(menu, filterSortButton);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View created = super.onCreateView(inflater, container, savedInstanceState);

        // A new button is made each time the view is created; any change reapplies filtering and
        // sorting, and the passed sort type and filters are not used here.
        filterSortButton = new DoneFilterSortButton(this, (sortType, filters) -> applyFiltersAndSort());

        return created;
    }

    @Override
    public void onResume() {
        super.onResume();
        filterSortButton.onResume();
    }

    @Override
    public void onPause() {
        // Dismissed before the base pause so no filter dialog stays open over a paused fragment.
        filterSortButton.dismissDialogIfPresent();
        super.onPause();
    }
}
