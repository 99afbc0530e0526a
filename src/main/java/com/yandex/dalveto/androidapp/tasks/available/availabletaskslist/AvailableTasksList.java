/*
 * Connects the available-tasks list view to its presenter and its adapter. The constructor reads
 * the saved sort and filter preferences, builds the presenter, and then builds the adapter from
 * maps the presenter supplies. After that the presenter drives the view through this class. The
 * view either replaces all rows or clears them and shows one of several empty views. Quota and
 * assignment updates from the base list go to the presenter and do not touch the adapter directly.
 */
package com.yandex.dalveto.androidapp.tasks.available.availabletaskslist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v4.app.o;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView;
import com.yandex.dalveto.androidapp.preferences.AvailableFilterPrefs;
import com.yandex.dalveto.androidapp.preferences.DalvetoSharedPreferences;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.support.hints.OnHintCloseCallback;
import com.yandex.dalveto.androidapp.tasks.available.AvailableListItemData;
import com.yandex.dalveto.androidapp.tasks.available.AvailableTasksFragment;
import com.yandex.dalveto.androidapp.tasks.available.AvailableTasksListAdapter;
import com.yandex.dalveto.androidapp.tasks.available.taxes.ConfirmTaxesViewImpl;
import com.yandex.dalveto.androidapp.tasks.common.DynamicStateTasksList;
import com.yandex.dalveto.androidapp.tasks.common.SortType;
import com.yandex.dalveto.androidapp.tasks.taskitem.callbacks.UpdatingStateTaskItemCallbacks;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.Map;

/**
 * Built only in code with extra dependencies, so the standard view constructors are absent and the
 * lint check for them is turned off.
 */
@SuppressLint("ViewConstructor")
public class AvailableTasksList
        extends DynamicStateTasksList<AvailableTasksListPresenter>
        implements AvailableTasksListView {

    private final o fragmentManager;
    private final AvailableTasksListAdapter adapter;

    public AvailableTasksList(
            Context context,
            AvailableTasksFragment availableTasksFragment,
            TaskSuitePoolsManager taskSuitePoolsManager,
            AssignmentExecutionRepository assignmentExecutionRepository,
            OnHintCloseCallback showTipCallback) {

        super(context, availableTasksFragment, taskSuitePoolsManager, assignmentExecutionRepository);

        fragmentManager = availableTasksFragment.getFragmentManager();

        // The task item callbacks get the fragment manager, the pool manager and an error view
        // tied to the fragment. The adapter later gives them to every snippet view it creates.
        UpdatingStateTaskItemCallbacks listCallbacks =
                createTaskItemCallbacks(context, fragmentManager, taskSuitePoolsManager, SimpleStandardErrorsView.create(availableTasksFragment));

        WorkerComponent workerInjector = getInjector();

        // Sort and filter come from shared preferences, so the first load uses whatever the user
        // last saved.
        SortType sortType = getSortFromPrefs();
        AvailableFilterPrefs availableFilterPrefs = getAvailableFilterPrefs();

        // This must come before the adapter is built, because the presenter field is read next for
        // the quota and assignment maps.
        initPresenter(
                new AvailableTasksListPresenterImpl(this, workerInjector, sortType, availableFilterPrefs)
        );

        Observable<Integer> onScrollStateChangeObservable = getOnScrollStateChangeObservable();

        Map<Long, Integer> projectQuotaMapping = presenter.getProjectQuotaMapping();
        Map<String, AssignmentExecution> taskSuiteIdToAssignmentMapping = presenter.getTaskSuiteIdToAssignmentMapping();

        // The list itself is the tooltip parent. The footer lambda reads the presenter only when
        // the footer is clicked.
        adapter = new AvailableTasksListAdapter(
                availableTasksFragment,
                this,
                showTipCallback,
                onScrollStateChangeObservable,
                projectQuotaMapping,
                taskSuiteIdToAssignmentMapping,
                listCallbacks,
                (View view) -> presenter.onFooterViewClickListener(view)
        );
        setAdapter(adapter);
    }

    @Override
    public void hideFooter(View view) {
        // Only clears the adapter's flag; the footer row goes away when the adapter next redraws.
        adapter.switchFooter(false);
    }

    @Override
    public final void onFilterOrSortChanged() {
        // Both preferences are read again on each call, so the presenter gets the values just
        // saved.
        presenter.onFilterOrSortChanged(getSortFromPrefs(), getAvailableFilterPrefs());
    }

    private SortType getSortFromPrefs() {
        return DalvetoSharedPreferences.getAvailableSortPrefs(getContext()).getSortType();
    }

    private AvailableFilterPrefs getAvailableFilterPrefs() {
        return DalvetoSharedPreferences.getAvailableFilterPrefs(getContext());
    }

    @Override
    public void replaceListItems(Collection<AvailableListItemData> availableTasks, boolean isAllTasksLoaded) {
        // The flag is set before replaceAll because replaceAll's redraw is what makes getItemCount
        // count the footer. With isAllTasksLoaded false and 10 rows, the list shows 11 items.
        adapter.switchFooter(!isAllTasksLoaded);
        adapter.replaceAll(availableTasks);
        scheduleRecyclerViewAnimation();
    }

    @Override
    public void switchToEmptyState(@LayoutRes int layoutRes) {
        // The rows are cleared before the inflated layout is installed as the empty view.
        adapter.clear();
        setEmptyView(LayoutInflater.from(getContext()).inflate(layoutRes, null));
    }

    @Override
    public void switchToEmptyState(int layoutRes, int taskAmount) {
        adapter.clear();
        View resultView = LayoutInflater.from(getContext()).inflate(layoutRes, null);
        TextView tasksLabel = (TextView) resultView.findViewById(R.id.count_holder);
        int filteredTasksText = R.plurals.filtered_tasks_count;
        // taskAmount both picks the plural form and fills in the number. For example, 3 picks the
        // form for three and formats 3 into it.
        tasksLabel.setText(getContext().getResources().getQuantityString(filteredTasksText, taskAmount, taskAmount));
        setEmptyView(resultView);
    }

    public void switchToEmptyState(String message) {
        setEmptyView(message);
        adapter.clear();
    }

    @Override
    public void switchToEmptyStringState(@StringRes int stringRes) {
        // Resolves the string resource and reuses the message variant, which also clears the
        // adapter.
        switchToEmptyState(getContext().getString(stringRes));
    }

    @Override
    public void switchToTaxesEmptyState() {
        adapter.clear();
        // The taxes confirmation view is built with the fragment manager and the presenter.
        setEmptyView(new ConfirmTaxesViewImpl(getContext(), fragmentManager, presenter));
    }

    @Override
    protected void updateProjectQuota(long projectId, Integer quotaLeft) {
        // Forwarded to the presenter, which supplied the quota map that the adapter reads at bind
        // time.
        presenter.updateProjectQuota(projectId, quotaLeft);
    }

    @Override
    protected void updateTaskSuiteAssignment(String taskSuiteId, AssignmentExecution taskSuiteAssignment) {
        // Forwarded to the presenter, which supplied the task-suite-to-assignment map that the
        // adapter uses to find each row's active assignment.
        presenter.updateTaskSuiteAssignment(taskSuiteId, taskSuiteAssignment);
    }
}
