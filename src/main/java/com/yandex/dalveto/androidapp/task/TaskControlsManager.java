/*
 * Builds the action menu of a task screen and turns item clicks into presenter calls.
 * setupViewWithInitialization clears the supplied Menu, adds an instructions item with a custom
 * action view, then adds feedback, bookmark, route, status and submit items, each gated by the
 * pool settings, the read-only and restricted flags and the assignment status. It then gives the
 * presenter an adapter that shows or hides the bookmarks group. Every added item reports clicks to
 * onMenuItemClick, which picks a presenter action and, for most items, passes it through the
 * presenter's map-object sync before it runs.
 */
package com.yandex.dalveto.androidapp.task;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuCompat;

import reporting.ErrorReporter;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsRepresentation;
import com.yandex.dalveto.androidapp.task.workspace.view.TaskWorkspaceView;
import com.yandex.dalveto.androidapp.tasks.InstructionsButton;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ThreadUtils;

import java.util.Collections;
import java.util.Set;

public class TaskControlsManager implements MenuItem.OnMenuItemClickListener {

    private final Activity mActivity;
    private final TaskWorkspaceView.Presenter mPresenter;
    private final Menu mMenu;

    /**
     * Null until a setup adds the instructions item; a later setup without that item leaves the
     * earlier button here, so updateInstructionsButton checks for null.
     */
    private InstructionsButton mInstructionsButton;

    /**
     * Ids whose actions run at once in onMenuItemClick; every other matched id waits for
     * awaitMapObjectsSyncAndExit.
     */
    final Set<Integer> menuItemsToIngoreSyncMapObjects = Set.of(
            MenuItems.ADD_TO_BOOKMARKS,
            MenuItems.COPY_ID
    );


    /**
     * Adds no items; the menu stays as given until setupViewWithInitialization runs.
     */
    public TaskControlsManager(Activity activity, TaskWorkspaceView.Presenter presenter, Menu menu) {
        mActivity = activity;
        mPresenter = presenter;
        mMenu = menu;
    }

    /**
     * The group starts hidden even when the item is added; the presenter reveals it later through
     * the BookmarksMenuAdapter passed in setup. When restricted, no item is added and hiding the
     * empty group changes nothing.
     */
    private void addBookmarksActions(boolean isRestricted) {
        if (!isRestricted) {
            addMenuItem(MenuGroup.BOOKMARKS, MenuItems.ADD_TO_BOOKMARKS, R.string.add_to_bookmarks);
        }
        setBookmarksVisible(false);
    }

    /**
     * Complain depends only on its setting, so it appears even when restricted, while message
     * needs the user to be unrestricted. Copy id and grade project appear only on read-only,
     * unrestricted screens.
     */
    private void addFeedbackActions(final SpecsRepresentation.SettingsRepresentation settings,
                                    boolean isReadOnly,
                                    boolean isRestricted) {
        if (settings.isShowMessage() && !isRestricted) {
            addMenuItem(MenuGroup.FEEDBACK, MenuItems.MESSAGE, R.string.message_create);
        }
        if (settings.isShowComplain()) {
            addMenuItem(MenuGroup.FEEDBACK, MenuItems.COMPLAIN, R.string.task_complain);
        }
        if (isReadOnly && !isRestricted) {
            addMenuItem(MenuGroup.FEEDBACK, MenuItems.COPY_ID, R.string.copy_id);
            addMenuItem(MenuGroup.FEEDBACK, MenuItems.GRADE_PROJECT, R.string.task__show_rating_popup__hint);
        }
    }

    /**
     * Every item gets order 0, and this manager is set as the click listener of each one.
     */
    private void addMenuItem(MenuGroup menuGroup, int menuItem, int menuTitle) {
        mMenu.add(menuGroup.getId(), menuItem, 0, menuTitle).setOnMenuItemClickListener(this);
    }

    private void addOthersActions(final SpecsRepresentation.SettingsRepresentation settings,
                                  boolean isReadOnly,
                                  final TaskSuitePool taskSuitePool) {
        // Route needs an editable map task whose settings enable it.
        if (!isReadOnly && settings.isShowRoute() && taskSuitePool.isMapTask()) {
            addMenuItem(MenuGroup.OTHER, MenuItems.ROUTE, R.string.task_build_route);
        }
    }

    /**
     * On editable screens, map and training tasks get a single Finish item if either the skip or
     * finish setting is on, while other tasks get separate Skip and Finish items. Example: a
     * training task with skip on and finish off shows Finish and no Skip. A read-only assignment
     * still in SUBMITTING gets Reactivate unless restricted.
     */
    private void addStatusActions(final SpecsRepresentation.SettingsRepresentation settings,
                                  boolean isReadOnly,
                                  final TaskSuitePool taskSuitePool,
                                  AssignmentData currentAssignment,
                                  boolean isRestricted) {

        if (!isReadOnly) {
            // Postpone needs an ordinary, unrestricted, non-training task and a non-null
            // assignment quota from the pool.
            if (settings.isShowPostpone() && !isRestricted
                    && !taskSuitePool.isMapTask()
                    && !taskSuitePool.getTrainingDetails().isTraining()
                    && taskSuitePool.getProjectAssignmentsQuotaLeft() != null) {

                addMenuItem(MenuGroup.STATUS, MenuItems.POSTPONE, R.string.task_postpone);
            }

            if (taskSuitePool.isMapTask() || taskSuitePool.getTrainingDetails().isTraining()) {
                if (settings.isShowSkip() || settings.isShowFinish()) {
                    addMenuItem(MenuGroup.STATUS, MenuItems.FINISH, R.string.task_finish);
                }
            } else {
                if (settings.isShowSkip()) {
                    addMenuItem(MenuGroup.STATUS, MenuItems.SKIP, R.string.task_skip);
                }
                if (settings.isShowFinish()) {
                    addMenuItem(MenuGroup.STATUS, MenuItems.FINISH, R.string.task_finish);
                }
            }
        }
        // Because of short-circuiting, the assignment status is read only on read-only screens.
        if (isReadOnly
                && currentAssignment.getAssignment().getStatus() == AssignmentExecution.Status.SUBMITTING
                && !isRestricted) {

            addMenuItem(MenuGroup.STATUS, MenuItems.REACTIVATE, R.string.task_back_to_reserved);
        }
    }

    /**
     * Submit-and-exit appears when either submit setting is on, except for map tasks. A read-only
     * assignment in SUBMITTING gets submit-from-history with no restricted check, so it can appear
     * next to Reactivate.
     */
    private void addSubmitActions(final SpecsRepresentation.SettingsRepresentation settings,
                                  boolean isReadOnly,
                                  AssignmentData assignmentData) {
        if (!isReadOnly
                && (settings.isShowSubmit() || settings.isShowSubmitExit())
                && !assignmentData.getTaskSuitePool().isMapTask()) {

            addMenuItem(MenuGroup.SUBMIT, MenuItems.SUBMIT_EXIT, R.string.task_submit_and_exit);
        }
        if (isReadOnly
                && assignmentData.getAssignment().getStatus() == AssignmentExecution.Status.SUBMITTING) {

            addMenuItem(MenuGroup.SUBMIT, MenuItems.SUBMIT_FROM_HISTORY, R.string.task_submit_from_history);
        }
    }

    private InstructionsButton createInstructionsButton(Activity activity, long poolId, String assignmentId) {

        InstructionsButton pbInstructions = new InstructionsButton(activity, poolId, assignmentId, mPresenter);
        // The same XS dimension pads all four sides.
        final int horizontalPadding = activity.getResources().getDimensionPixelSize(R.dimen.XS);
        pbInstructions.setPadding(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding);

        return pbInstructions;
    }

    private void setBookmarksVisible(boolean visible) {
        mMenu.setGroupVisible(MenuGroup.BOOKMARKS.getId(), visible);
    }

    /**
     * Group 0 holds the instructions item, so it is switched off separately from the MenuGroup
     * ids.
     */
    public void disable() {
        for (MenuGroup group : MenuGroup.values()) {
            mMenu.setGroupEnabled(group.getId(), false);
        }
        mMenu.setGroupEnabled(0, false);
    }

    public void enable() {
        for (MenuGroup group : MenuGroup.values()) {
            mMenu.setGroupEnabled(group.getId(), true);
        }
        mMenu.setGroupEnabled(0, true);
    }

    /**
     * Maps the clicked id to a presenter method reference. Some cases send an analytics event
     * through ErrorReporter at tap time, before the action itself runs. An unmatched id leaves
     * task null and returns false, so the click is not consumed. Example: Skip is wrapped by
     * awaitMapObjectsSyncAndExit, while Copy ID runs immediately.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Runnable task = null;
        switch (menuItem.getItemId()) {
            case MenuItems.SKIP:
                task = mPresenter::onSkipButtonClick;
                break;

            case MenuItems.FINISH:
                task = mPresenter::onFinishButtonClick;
                break;

            case MenuItems.SUBMIT_FROM_HISTORY:
                task = mPresenter::onSubmitFromHistoryButtonClick;
                ErrorReporter.report("manual_submit_clicked", Collections.singletonMap("source", "task"));
                break;

            case MenuItems.REACTIVATE:
                task = mPresenter::onReactivateButtonClick;
                ErrorReporter.report("reactivate_task", Collections.singletonMap("source", "task"));
                break;

            case MenuItems.POSTPONE:
                task = mPresenter::onPostponeButtonClick;
                ErrorReporter.report("postpone_task_clicked");
                break;

            case MenuItems.INSTRUCTIONS:
                // Treats a tap on the menu entry as a click on the instructions button view.
                task = mInstructionsButton::performClick;
                break;

            case MenuItems.MESSAGE:
                task = mPresenter::onWriteMessageButtonClick;
                ErrorReporter.report("message_from_task");
                break;

            case MenuItems.ROUTE:
                task = mPresenter::onGetDirectionsButtonClicked;
                break;

            case MenuItems.COMPLAIN:
                task = mPresenter::onComplainButtonClicked;
                ErrorReporter.report("run_task_complaint");
                break;

            case MenuItems.COPY_ID:
                task = mPresenter::onCopyIdButtonClicked;
                break;

            case MenuItems.GRADE_PROJECT:
                task = mPresenter::onGradeProjectButtonClick;
                break;

            case MenuItems.SUBMIT_EXIT:
                task = mPresenter::onSubmitAndExitButtonClick;
                ErrorReporter.report("submit_and_exit_task_clicked");
                break;

            case MenuItems.ADD_TO_BOOKMARKS:
                task = mPresenter::onAddToBookmarksClicked;
                break;
        }

        if (task == null) {
            return false;
        } else {
            Runnable actualTask = task;
            // Ids in the ignore set run synchronously; all others are deferred until the presenter
            // has synced map objects.
            if (!menuItemsToIngoreSyncMapObjects.contains(menuItem.getItemId())) {
                mPresenter.awaitMapObjectsSyncAndExit(task);
            } else {
                actualTask.run();
            }
        }

        return true;
    }

    /**
     * Call on the UI thread with a non-null assignment and settings. Each call rebuilds the whole
     * menu.
     */
    @SuppressLint("InflateParams")
    public void setupViewWithInitialization(AssignmentData currentAssignment,
                                            SpecsRepresentation.SettingsRepresentation settings,
                                            boolean isReadOnly,
                                            boolean isRestricted) {

        // Shows dividers between groups, so the MenuGroup ids act as visual sections.
        MenuCompat.setGroupDividerEnabled(mMenu, true);

        final TaskSuitePool taskSuitePool = currentAssignment.getTaskSuitePool();

        // Clearing first keeps a repeated setup from duplicating items.
        mMenu.clear();

        // The instructions item sits in group 0, outside MenuGroup, and appears only if settings
        // allow it and the pool's lightweight spec has instructions.
        if (settings.isShowInstructions() && taskSuitePool.getLightweightTec().hasInstructions()) {
            mInstructionsButton = createInstructionsButton(mActivity, taskSuitePool.getPoolId(), currentAssignment.getAssignment().getId());
            mMenu.add(0, MenuItems.INSTRUCTIONS, 0, R.string.tasks_task_item_instructions)
                    .setActionView(mInstructionsButton)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }

        // With equal order values, items are listed in the order added, so these calls fix the
        // sequence within the menu.
        addFeedbackActions(settings, isReadOnly, isRestricted);
        addBookmarksActions(isRestricted);
        addOthersActions(settings, isReadOnly, taskSuitePool);
        addStatusActions(settings, isReadOnly, taskSuitePool, currentAssignment, isRestricted);
        addSubmitActions(settings, isReadOnly, currentAssignment);

        // The last argument tells the presenter whether bookmarks are allowed; it mirrors the
        // restricted check in addBookmarksActions.
        mPresenter.onMenuInitialized(
                new BookmarksMenuAdapter(show -> setBookmarksVisible(show)),
                taskSuitePool,
                !isRestricted
        );
    }

    /**
     * Posts the update to the UI thread, so it can be called from a background thread; it does
     * nothing if no instructions button was created.
     */
    public void updateInstructionsButton(long poolId, String assignmentId) {
        ThreadUtils.runInUi(() -> {
            if (mInstructionsButton != null) {
                mInstructionsButton.setAssignmentData(poolId, assignmentId, mPresenter);
            }
        });
    }

    /**
     * Android item ids, used in mMenu.add and matched in onMenuItemClick; each value is distinct
     * but not sequential.
     */
    private static class MenuItems {
        private static final int SKIP = 1;
        private static final int FINISH = 2;
        private static final int SUBMIT_FROM_HISTORY = 6;
        private static final int SUBMIT_EXIT = 7;
        private static final int REACTIVATE = 8;
        private static final int POSTPONE = 9;
        private static final int INSTRUCTIONS = 10;
        private static final int REWARD = 11;
        private static final int MESSAGE = 5;
        private static final int ROUTE = 14;
        private static final int COMPLAIN = 15;
        private static final int COPY_ID = 12;
        private static final int GRADE_PROJECT = 13;
        private static final int ADD_TO_BOOKMARKS = 16;
    }

    /**
     * Group ids 1 to 5 for the menu sections; id 0 is left to the instructions item.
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
            return id;
        }
    }

}
