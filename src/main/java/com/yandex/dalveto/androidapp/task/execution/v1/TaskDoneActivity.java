/*
 * Shows a task suite read-only, with a coloured bar for the assignment's status and, when the
 * assignment has a comment, a comment panel that opens and closes when the status text is tapped.
 * onCreate looks up the four views and keeps them in fields. setupViewWithInitialization first
 * lets TaskActivity do its own setup, then reads the status and comment from the AssignmentData
 * and updates those views, so it relies on onCreate having run first.
 */
package com.yandex.dalveto.androidapp.task.execution.v1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsRepresentation;

import org.json.JSONObject;

public class TaskDoneActivity extends TaskActivity {

    private ViewGroup taskStatusBar;
    private TextView taskStatus;
    private TextView taskComment;
    private ViewGroup taskCommentContainer;

    /**
     * Callers start this screen with this intent. The info travels under the extra key
     * "taskSuiteLightInfo", and the receiving side must read it back under that same key.
     */
    public static Intent getTaskDoneStartIntent(Context context, TaskLightInfo taskSuiteLightInfo) {
        return new Intent(context, TaskDoneActivity.class)
                .putExtra("taskSuiteLightInfo", taskSuiteLightInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState, @NonNull WorkerComponent workerComponent) {
        super.onCreate(savedInstanceState, workerComponent);

        // These fields are read later in setupViewWithInitialization. findViewById returns null
        // for an id that is not in the current layout.
        taskStatus = (TextView) findViewById(R.id.task_status);
        taskStatusBar = (ViewGroup) findViewById(R.id.task_status_bar);

        taskComment = (TextView) findViewById(R.id.task_comment);
        // The comment is shown and hidden through the scroll view that wraps it, not through the
        // TextView itself.
        taskCommentContainer = (ViewGroup) findViewById(R.id.task_comment_scrollview);
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public void updateGDPRDisclaimer(boolean bubbleDisplay) {
        //not applicable
    }

    @Override
    public void setupViewWithInitialization(
            AssignmentData taskSuiteWithPool,
            SpecsRepresentation specsRepresentation,
            JSONObject assignmentDataExtensions
    ) {
        super.setupViewWithInitialization(
                taskSuiteWithPool,
                specsRepresentation,
                assignmentDataExtensions
        );

        AssignmentExecution assignment = taskSuiteWithPool.getAssignment();

        int statusBarColor;
        int statusTextId;
        // SUBMITTING, EXPIRING, SKIPPING and FINISHING share one look: all four get the submitting
        // colour and text. Each of the other listed statuses has its own colour and text.
        switch (assignment.getStatus()) {
            case SUBMITTING:
            case EXPIRING:
            case SKIPPING:
            case FINISHING:
                statusBarColor = R.color.task_status_submitting;
                statusTextId = R.string.task_status_submitting;
                break;
            case SUBMITTED:
                statusBarColor = R.color.task_status_submitted;
                statusTextId = R.string.task_status_submitted;
                break;
            case APPROVED:
                statusBarColor = R.color.task_status_approved;
                statusTextId = R.string.task_status_approved;
                break;
            case REJECTED:
                statusBarColor = R.color.task_status_rejected;
                statusTextId = R.string.task_status_rejected;
                break;
            case EXPIRED:
                statusBarColor = R.color.task_status_expired;
                statusTextId = R.string.task_expired;
                break;
            case FINISHED:
                statusBarColor = R.color.task_status_finished;
                statusTextId = R.string.task_status_finished;
                break;
            default:
                // Any status not listed hides the bar and returns before the comment code runs, so
                // the comment panel and click handler stay as an earlier call left them.
                taskStatusBar.setVisibility(View.GONE);
                return;
        }

        // The colour id resolves to a packed ARGB int and the string id to its text, both through
        // the activity's resources.
        taskStatusBar.setBackgroundColor(getResources().getColor(statusBarColor));
        taskStatusBar.setVisibility(View.VISIBLE);
        taskStatus.setText(getResources().getText(statusTextId));

        // Trimming makes a comment of only whitespace count as no comment; for example, "  "
        // becomes "" and takes the else branch.
        String comment = assignment.getComment().trim();
        if (!comment.isEmpty()) {
            taskComment.setText(comment);
            // The comment starts collapsed. The down arrow in the right-hand slot of the status
            // text shows that the panel can be opened.
            taskCommentContainer.setVisibility(View.GONE);

            taskStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_black, 0);
            taskStatus.setOnClickListener(view -> {

                // The handler flips the panel from its current state: GONE becomes VISIBLE and the
                // arrow turns up, while VISIBLE becomes GONE and the arrow turns down. INVISIBLE
                // is handled the same as GONE.
                int visibility = taskCommentContainer.getVisibility() == View.VISIBLE ? View.VISIBLE :
                        View.GONE;
                taskCommentContainer.setVisibility(visibility == View.GONE ? View.VISIBLE :
                        View.GONE);
                taskStatus.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        visibility == View.VISIBLE ? R.drawable.arrow_down_black : R.drawable
                                .arrow_up_black,
                        0
                );
            });
        } else {
            // With no comment, the panel is hidden and the arrow and click handler are cleared.
            // This also undoes what an earlier call with a comment set up.
            taskCommentContainer.setVisibility(View.GONE);

            taskStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            taskStatus.setOnClickListener(null);
        }
    }
}
