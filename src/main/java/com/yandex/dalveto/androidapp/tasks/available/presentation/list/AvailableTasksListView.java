/*
 * Defines what the available-tasks list screen must offer beyond TasksListView. It has factories
 * for four per-task action views, a method that replaces the list contents, and several
 * empty-state variants; some take the items to show next, and others take only a string resource
 * id or nothing.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list;

import com.yandex.crowd.core.adapterdelegates.AdapterItem;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.choosemaptask.ChooseMapTaskView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive.ReturnToActiveView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskView;

import java.util.List;

public interface AvailableTasksListView extends TasksListView {
    /**
     * Action Groups
     */
    ChooseMapTaskView createChooseMapTaskView();
    ResumeTaskView createResumeTaskView();
    SubmitTaskView createTaskSubmitView();
    ReturnToActiveView createReturnToActiveView();

    /**
     * Data
     */
    void replaceListItems(List<AdapterItem> newItems, boolean showRefreshLoadingIndicator);

    /**
     * Empty states
     */
    void switchToEmptyState(List<AdapterItem> nextState, int emptyStateMessageResourceId,
                            Integer emptyStateRefreshActionTextResourceId, boolean showRefreshLoadingIndicator);
    /**
     * Shorter overload with no refresh-action text and no loading-indicator flag; what stands in
     * for those is left to the implementation.
     */
    void switchToEmptyState(List<AdapterItem> nextState, int emptyStateMessageResourceId);
    void switchToFilteredEmptyState(List<AdapterItem> nextState, int emptyStateMessageResourceId,
                                    boolean showRefreshLoadingIndicator);
    /**
     * Takes no items and no resource id, so the implementation alone decides what this state
     * shows.
     */
    void switchToSelfEmployedBlockedEmptyState();
    void switchToEmptyStringState(int emptyStateMessageResourceId);
    void switchToBookmarkedEmptyState(int resourceId);
}
