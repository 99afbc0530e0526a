/*
 * Declares the drawing operations the available-tasks presenter needs on top of TasksListView:
 * replacing items, hiding the footer, and four kinds of empty state.
 */
package com.yandex.dalveto.androidapp.tasks.available.availabletaskslist;

import android.view.View;

import com.yandex.dalveto.androidapp.tasks.available.AvailableListItemData;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListView;

import java.util.Collection;

public interface AvailableTasksListView extends TasksListView {

    void replaceListItems(Collection<AvailableListItemData> items, boolean expanded);

    void hideFooter(View footerView);

    void switchToEmptyState(int layoutId);

    /**
     * The presenter uses this overload only when the hidden count is above zero.
     */
    void switchToEmptyState(int layoutId, int hiddenTasksCount);

    void switchToEmptyStringState(int emptyTextResId);

    void switchToTaxesEmptyState();
}
