/*
 * Builds and handles the task screen's options menu as an AndroidX MenuProvider. init stores the
 * assignment, the display settings and the read-only flag, and onCreateMenu adds nothing until
 * both assignment and settings are set; it then may add the instructions item and five groups of
 * actions whose visibility depends on settings, read-only mode, map-task and training status, and
 * assignment status. onMenuItemSelected maps each item id to a presenter call, reports some
 * selections, and either runs the call at once or passes it to the presenter to run after the map
 * objects sync.
 */
package com.yandex.dalveto.androidapp.task.execution.v1;

import android.app.Activity;
import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.MenuCompat;
import androidx.core.view.MenuProvider;

import collections.SetUtils;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TrainingDetails;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsRepresentation;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.TaskWorkspaceView;
import com.yandex.dalveto.androidapp.tasks.InstructionsButton;

import reporting.ErrorReporter;

import java.util.Collections;
import java.util.Set;

public class TaskControlsManager implements MenuProvider {
    // Items whose action runs immediately, without waiting for the map objects sync
    private final Set<Integer> menuItemsToIngoreSyncMapObjects = SetUtils.setOf(new Integer[]{MenuItems.ADD_TO_BOOKMARKS, MenuItems.COPY_ID});
    /**
     * Null until init; onCreateMenu checks it and mSettings before building any item.
     */
    private AssignmentData mAssignmentData;
    private boolean mBookmarked;
    /**
     * Copied into each item as it is added, so changing it leaves items already in a menu as they
     * were.
     */
    private boolean mEnabled;
    private final InstructionsButton mInstructionsButton;
    private final TaskWorkspaceView.Presenter mPresenter;
    private boolean mReadOnly;
    private SpecsRepresentation.SettingsRepresentation mSettings;
    private final CommonTaskDerivedDataResolver mTaskDataResolver;

    /**
     * Group ids passed to Menu.add; with group dividers turned on, a divider separates each group.
     * The instructions item uses group 0, outside this enum.
     */
    private enum MenuGroup {
        STATUS(1),
        FEEDBACK(2),
        SUBMIT(3),
        OTHER(4),
        BOOKMARKS(5);
        
        private final int id;

        MenuGroup(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Item ids.
     */
    private static class MenuItems {
        /**
         * These must be compile-time constants because onMenuItemSelected uses them as switch case
         * labels; each id must be distinct or two items would dispatch to the same action.
         */
        private static final int ADD_TO_BOOKMARKS = 16;
        private static final int COMPLAIN = 15;
        private static final int COPY_ID = 12;
        private static final int FINISH = 2;
        private static final int GRADE_PROJECT = 13;
        private static final int INSTRUCTIONS = 10;
        private static final int MESSAGE = 5;
        private static final int POSTPONE = 9;
        private static final int REACTIVATE = 8;
        private static final int REWARD = 11;
        private static final int ROUTE = 14;
        private static final int SKIP = 1;
        private static final int SUBMIT_EXIT = 7;
        private static final int SUBMIT_FROM_HISTORY = 6;
    }

    /**
     * The activity serves as the Context for the instructions button and its padding lookup.
     */
    public TaskControlsManager(Activity activity, TaskWorkspaceView.Presenter presenter, CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
        this.mInstructionsButton = createInstructionsButton(activity);
        this.mPresenter = presenter;
        this.mTaskDataResolver = commonTaskDerivedDataResolver;
    }

    private void addBookmarksActions(Menu menu) {
        // Already-bookmarked assignments get no bookmark item; there is no remove action here.
        if (this.mBookmarked) {
            return;
        }
        addMenuItem(menu, MenuGroup.BOOKMARKS, MenuItems.ADD_TO_BOOKMARKS, R.string.add_to_bookmarks);
    }

    private void addFeedbackActions(Menu menu) {
        if (this.mSettings.isShowMessage()) {
            addMenuItem(menu, MenuGroup.FEEDBACK, MenuItems.MESSAGE, R.string.message_create);
        }
        if (this.mSettings.isShowComplain()) {
            addMenuItem(menu, MenuGroup.FEEDBACK, MenuItems.COMPLAIN, R.string.task_complain);
        }
        // Copy ID and grade project are offered only in read-only mode, regardless of any settings
        // flag.
        if (this.mReadOnly) {
            addMenuItem(menu, MenuGroup.FEEDBACK, MenuItems.COPY_ID, R.string.copy_id);
            addMenuItem(menu, MenuGroup.FEEDBACK, MenuItems.GRADE_PROJECT, R.string.task__show_rating_popup__hint);
        }
    }

    private void addMenuItem(Menu menu, MenuGroup menuGroup, int itemId, int titleRes) {
        // Every item uses order 0, so within the menu the items keep the sequence of the add calls
        // in onCreateMenu.
        menu.add(menuGroup.getId(), itemId, 0, titleRes).setEnabled(this.mEnabled);
    }

    private void addOthersActions(Menu menu) {
        TaskSuitePool taskSuitePool = this.mAssignmentData.getTaskSuitePool();
        // The route item needs all three: editable mode, the showRoute setting and a map task; any
        // one failing returns early.
        if (this.mReadOnly || !this.mSettings.isShowRoute() || !taskSuitePool.isMapTask(this.mTaskDataResolver)) {
            return;
        }
        addMenuItem(menu, MenuGroup.OTHER, MenuItems.ROUTE, R.string.task_build_route);
    }

    private void addStatusActions(Menu menu) {
        if (!this.mReadOnly) {
            TaskSuitePool taskSuitePool = this.mAssignmentData.getTaskSuitePool();
            TrainingDetails trainingDetails = taskSuitePool.trainingDetails(this.mTaskDataResolver);
            // Postpone needs the setting, a pool that is neither a map task nor training, and a
            // non-null remaining project quota.
            if (this.mSettings.isShowPostpone() && !taskSuitePool.isMapTask(this.mTaskDataResolver) && !trainingDetails.isTraining() && taskSuitePool.getProjectAssignmentsQuotaLeft() != null) {
                addMenuItem(menu, MenuGroup.STATUS, MenuItems.POSTPONE, R.string.task_postpone);
            }
            if (!taskSuitePool.isMapTask(this.mTaskDataResolver) && !trainingDetails.isTraining()) {
                if (this.mSettings.isShowSkip()) {
                    addMenuItem(menu, MenuGroup.STATUS, MenuItems.SKIP, R.string.task_skip);
                }
                if (this.mSettings.isShowFinish()) {
                    addMenuItem(menu, MenuGroup.STATUS, MenuItems.FINISH, R.string.task_finish);
                }
            } else if (this.mSettings.isShowSkip() || this.mSettings.isShowFinish()) {
                addMenuItem(menu, MenuGroup.STATUS, MenuItems.FINISH, R.string.task_finish);
            }
        }
        // Reactivation is offered only for a read-only assignment still in SUBMITTING status,
        // independent of settings.
        if (this.mReadOnly && this.mAssignmentData.getAssignment().getStatus() == AssignmentExecution.Status.SUBMITTING) {
            addMenuItem(menu, MenuGroup.STATUS, MenuItems.REACTIVATE, R.string.task_back_to_reserved);
        }
    }

    private void addSubmitActions(Menu menu) {
        // Either submit flag produces the single submit-and-exit item; map tasks never get it.
        if (!this.mReadOnly && (this.mSettings.isShowSubmit() || this.mSettings.isShowSubmitExit()) && !this.mAssignmentData.getTaskSuitePool().isMapTask(this.mTaskDataResolver)) {
            addMenuItem(menu, MenuGroup.SUBMIT, MenuItems.SUBMIT_EXIT, R.string.task_submit_and_exit);
        }
        // Same read-only SUBMITTING condition as REACTIVATE, so both items appear together in
        // different groups.
        if (this.mReadOnly && this.mAssignmentData.getAssignment().getStatus() == AssignmentExecution.Status.SUBMITTING) {
            addMenuItem(menu, MenuGroup.SUBMIT, MenuItems.SUBMIT_FROM_HISTORY, R.string.task_submit_from_history);
        }
    }

    private static InstructionsButton createInstructionsButton(Context context) {
        InstructionsButton instructionsButton = new InstructionsButton(context);
        // The XS dimension is applied as equal padding on all four sides.
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.XS);
        instructionsButton.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
        return instructionsButton;
    }

    public void init(AssignmentData assignmentData, SpecsRepresentation.SettingsRepresentation settingsRepresentation, boolean readOnly) {
        this.mAssignmentData = assignmentData;
        this.mSettings = settingsRepresentation;
        this.mReadOnly = readOnly;
        // assignmentData, its pool and its assignment must be non-null here; the button is rebound
        // to the new project, pool and assignment ids on every init.
        updateInstructionsButton(assignmentData.getTaskSuitePool().getProjectId(), assignmentData.getTaskSuitePool().getPoolId(), assignmentData.getAssignment().getId());
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        if (this.mAssignmentData != null && this.mSettings != null) {
            // Dividers are drawn between the MenuGroup groups added below.
            MenuCompat.setGroupDividerEnabled(menu, true);
            TaskSuitePool taskSuitePool = this.mAssignmentData.getTaskSuitePool();
            if (this.mSettings.isShowInstructions() && taskSuitePool.getLightweightTec().hasInstructions()) {
                // The custom button goes in the toolbar
                // when it fits.
                menu.add(0, MenuItems.INSTRUCTIONS, 0, R.string.tasks_task_item_instructions).setEnabled(this.mEnabled).setActionView(this.mInstructionsButton).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }
            // Call order fixes item order: feedback, bookmarks, other, status, submit.
            addFeedbackActions(menu);
            addBookmarksActions(menu);
            addOthersActions(menu);
            addStatusActions(menu);
            addSubmitActions(menu);
        }
    }

    @Override
    public void onMenuClosed(@NonNull Menu menu) {
        // Both this and onPrepareMenu only delegate to the interface defaults.
        MenuProvider.super.onMenuClosed(menu);
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        Runnable runnable;
        switch (menuItem.getItemId()) {
            case MenuItems.SKIP:
                runnable = this.mPresenter::onSkipButtonClick;
                break;
            case MenuItems.FINISH:
                runnable = this.mPresenter::onFinishButtonClick;
                break;
            case MenuItems.MESSAGE:
                runnable = this.mPresenter::onWriteMessageButtonClick;
                // Reporting happens at selection time, even though the presenter call itself may
                // wait for the map objects sync.
                ErrorReporter.report("message_from_task");
                break;
            case MenuItems.SUBMIT_FROM_HISTORY:
                runnable = this.mPresenter::onSubmitFromHistoryButtonClick;
                ErrorReporter.report("manual_submit_clicked", Collections.singletonMap("source", "task"));
                break;
            case MenuItems.SUBMIT_EXIT:
                runnable = this.mPresenter::onSubmitAndExitButtonClick;
                ErrorReporter.report("submit_and_exit_task_clicked");
                break;
            case MenuItems.REACTIVATE:
                runnable = this.mPresenter::onReactivateButtonClick;
                ErrorReporter.report("reactivate_task", Collections.singletonMap("source", "task"));
                break;
            case MenuItems.POSTPONE:
                runnable = this.mPresenter::onPostponeButtonClick;
                ErrorReporter.report("postpone_task_clicked");
                break;
            case MenuItems.INSTRUCTIONS:
                // The menu item forwards to the custom button's click, so selecting it acts like
                // tapping the button in the toolbar.
                runnable = this.mInstructionsButton::performClick;
                break;
            case MenuItems.COPY_ID:
                runnable = this.mPresenter::onCopyIdButtonClicked;
                break;
            case MenuItems.GRADE_PROJECT:
                runnable = this.mPresenter::onGradeProjectButtonClick;
                break;
            case MenuItems.ROUTE:
                runnable = this.mPresenter::onGetDirectionsButtonClicked;
                break;
            case MenuItems.COMPLAIN:
                runnable = this.mPresenter::onComplainButtonClicked;
                ErrorReporter.report("run_task_complaint");
                break;
            case MenuItems.ADD_TO_BOOKMARKS:
                runnable = this.mPresenter::onAddToBookmarksClicked;
                break;
            default:
                // Unknown ids return false to report the selection as not handled here.
                return false;
        }
        // Only ADD_TO_BOOKMARKS and COPY_ID run at once. Every other action is handed to
        // awaitMapObjectsSyncAndExit.
        if (!this.menuItemsToIngoreSyncMapObjects.contains(menuItem.getItemId())) {
            this.mPresenter.awaitMapObjectsSyncAndExit(runnable);
        } else {
            runnable.run();
        }
        return true;
    }

    @Override
    public void onPrepareMenu(@NonNull Menu menu) {
        MenuProvider.super.onPrepareMenu(menu);
    }

    /**
     * Affects the instructions button immediately but menu items only when they are next added.
     */
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        this.mInstructionsButton.setEnabled(enabled);
    }

    public void updateInstructionsButton(long projectId, long poolId, String assignmentId) {
        // Also called from init; the presenter is passed along with the ids.
        this.mInstructionsButton.setAssignmentData(projectId, poolId, assignmentId, this.mPresenter);
    }

    public void setBookmarked(boolean bookmarked) {
        // Only stores the flag; the bookmark item changes when onCreateMenu runs again.
        this.mBookmarked = bookmarked;
    }
}
