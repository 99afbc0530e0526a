/*
 * A task-list view for finished assignments that owns a DoneTasksListAdapter and a
 * DoneTasksListPresenterImpl. Sort order and filters are read from shared preferences when the
 * presenter is built, and again each time onFilterOrSortChanged fires. They are then handed to the
 * presenter, which calls back into changeCursor with new data.
 */
package com.yandex.dalveto.androidapp.tasks.done.donetaskslist;

import android.annotation.SuppressLint;

import com.yandex.dalveto.androidapp.preferences.DoneFilterPrefs;
import com.yandex.dalveto.androidapp.preferences.DalvetoSharedPreferences;
import com.yandex.dalveto.androidapp.storage.v2.ReadableCursor;
import com.yandex.dalveto.androidapp.tasks.common.SortType;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksList;
import com.yandex.dalveto.androidapp.tasks.done.DoneItem;
import com.yandex.dalveto.androidapp.tasks.done.DoneItemView;
import com.yandex.dalveto.androidapp.tasks.done.DoneTasksFragment;
import com.yandex.dalveto.androidapp.tasks.done.DoneTasksListAdapter;

@SuppressLint("ViewConstructor")
public class DoneTasksList extends TasksList<DoneTasksListPresenter> implements DoneTasksListView {
    private final DoneTasksListAdapter adapter;

    public DoneTasksList(DoneTasksFragment doneTasksFragment,
                         DoneItemView.ShowAssignmentCallback showAssignmentCallback,
                         DoneItemView.ShowRatingDialogCallback showRatingDialogCallback) {
        super(doneTasksFragment.getContext(), doneTasksFragment);

        // The adapter is assigned before the presenter is created, because changeCursor
        // dereferences it and the presenter's constructor already calls into this view.
        adapter = new DoneTasksListAdapter(doneTasksFragment, this, showAssignmentCallback, showRatingDialogCallback);
        setAdapter(adapter);
        initPresenter(new DoneTasksListPresenterImpl(this, getInjector(), getSortFromPrefs(), getFiltersFromPrefs()));
    }

    private DoneFilterPrefs getFiltersFromPrefs() {
        return DalvetoSharedPreferences.getDoneFilterPrefs(getContext());
    }

    private SortType getSortFromPrefs() {
        return DalvetoSharedPreferences.getDoneSortPrefs(getContext()).getSortType();
    }

    @Override
    public void changeCursor(ReadableCursor<DoneItem.CursorReader> cursor, boolean showDate) {
        adapter.changeCursor(cursor, showDate);
        // Schedules the list animation after each data swap.
        scheduleRecyclerViewAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the cursor on detach also resets the footer flag and notifies the tooltip
        // manager.
        adapter.changeCursor(null);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onFilterOrSortChanged() {
        // Preferences are reread here, so the presenter always receives the values saved at the
        // moment of the change.
        presenter.onFilterOrSortChanged(getSortFromPrefs(), getFiltersFromPrefs());
    }

}
