/*
 * UI callbacks for the available-tasks list, adding filter and sort changes, footer clicks and tax
 * resolution to the shared task-list presenter.
 */
package com.yandex.dalveto.androidapp.tasks.available.availabletaskslist;

import android.view.View;

import com.yandex.dalveto.androidapp.preferences.AvailableFilterPrefs;
import com.yandex.dalveto.androidapp.tasks.common.SortType;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListPresenter;

public interface AvailableTasksListPresenter extends TasksListPresenter {
    /**
     * Receives the new sort type and filters together, matching the model's applyFiltersAndSort
     * parameters.
     */
    void onFilterOrSortChanged(SortType sortType, AvailableFilterPrefs filters);

    void onFooterViewClickListener(View v);

    void onTaxesResolved();
}
