/*
 * Hosts the done-tasks list and connects it to the filter/sort menu button. The button is created
 * in onCreateView and kept across view rebuilds. Back presses, pause and resume are forwarded to
 * it so its dialog closes when needed. When the user confirms a filter or sort choice, the
 * button's callback re-runs applyFiltersAndSort on the base fragment.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.tasks.common.TasksListFragment;
import com.yandex.dalveto.androidapp.tasks.common.menubuttons.FilterSortButton;
import com.yandex.dalveto.androidapp.tasks.done.presentation.filtersort.DoneFilterSortButton;

public class DoneTasksFragment extends TasksListFragment<DoneTasksList> {
    private static final String TAG = "DoneTasksFragment";

    /**
     * Set only in onCreateView. The back, pause, resume and menu handlers use it without a null
     * check, so they depend on onCreateView having run first.
     */
    private FilterSortButton filterSortButton;

    @Override
    public String getTitle() {
        return getContext().getResources().getString(R.string.tasks_done);
    }

    @Override
    public boolean onBackPressed() {
        // If a dialog was open, dismissing it consumes the back press and the base handler is not
        // called.
        return filterSortButton.dismissDialogIfPresent() || super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, @NonNull WorkerComponent workerComponent) {
        super.onCreate(savedInstanceState, workerComponent);
        setupWithInjections(workerComponent);
        // Without this flag, onCreateOptionsMenu is not called and the filter/sort item never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        addFilterSortMenuItem(menu, filterSortButton);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The null check keeps one button per fragment instance, so its bundle state survives when
        // the view is recreated.
        if (filterSortButton == null) {
            DoneTasksFragment fragment = this;
            // Both callback arguments are ignored. The list re-reads filter and sort from prefs
            // when it applies them.
            filterSortButton = new DoneFilterSortButton(this, (s, b) -> fragment.applyFiltersAndSort());
        }
        return view;
    }

    @Override
    public void onPause() {
        // Closing the dialog before super.onPause keeps it from staying open over a paused
        // fragment.
        filterSortButton.dismissDialogIfPresent();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button resumes after the base class, so the fragment is fully resumed first.
        filterSortButton.onResume();
    }

    @Override
    protected void setupWithInjections(@NonNull WorkerComponent workerComponent) {
        workerComponent.inject(this);
    }

    @Override
    protected DoneTasksList createTasksListView() {
        return new DoneTasksList(this);
    }
}
