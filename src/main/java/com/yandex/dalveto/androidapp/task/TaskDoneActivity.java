/*
 * Shows an assignment on a read-only task screen: isReadOnly always returns true, and after the
 * parent setup it adds a coloured status bar and an optional collapsible comment.
 * getTaskDoneStartIntent builds the launch Intent with a TaskLightInfo extra, onCreate looks up
 * the four views, and setupViewWithInitialization fills them from the assignment status and
 * comment.
 */
package com.yandex.dalveto.androidapp.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsRepresentation;

import org.json.JSONObject;

public class TaskDoneActivity extends TaskActivity {

    private TextView taskStatus;
    private ViewGroup taskStatusBar;
    private TextView taskComment;
    private ViewGroup taskCommentContainer;

    /**
     * The extra key must match the key used by the code that reads the TaskLightInfo back.
     */
    public static Intent getTaskDoneStartIntent(Context context,
                                                TaskLightInfo taskInfo) {

        return new Intent(context, TaskDoneActivity.class)
                .putExtra("taskSuiteLightInfo", taskInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These lookups succeed only if the layout set during super.onCreate contains these ids.
        taskStatus = (TextView) findViewById(R.id.task_status);
        taskStatusBar = (ViewGroup)findViewById(R.id.task_status_bar);
        taskComment = (TextView)findViewById(R.id.task_comment);
        taskCommentContainer = (ViewGroup) findViewById(R.id.task_comment_scrollview);
    }

    /**
     * Groups statuses into display states. SUBMITTING, EXPIRING, SKIPPING and FINISHING all share
     * the submitting colour and text, while each final status has its own. Example: an EXPIRING
     * assignment shows the submitting look. Any other status hides the bar and returns early.
     */
    @Override
    public void setupViewWithInitialization(AssignmentData currentAssignment,
                                            SpecsRepresentation settings,
                                            JSONObject assignmentSolution,
                                            boolean isReadOnly) {
        super.setupViewWithInitialization(currentAssignment, settings, assignmentSolution, isReadOnly);

        AssignmentExecution assignment = currentAssignment.getAssignment();
        int color, text;
        switch (assignment.getStatus()) {
            case SUBMITTING:
            case EXPIRING:
            case SKIPPING:
            case FINISHING:
                color = R.color.task_status_submitting;
                text = R.string.task_status_submitting;
                break;
            case SUBMITTED:
                color = R.color.task_status_submitted;
                text = R.string.task_status_submitted;
                break;
            case APPROVED:
                color = R.color.task_status_approved;
                text = R.string.task_status_approved;
                break;
            case REJECTED:
                color = R.color.task_status_rejected;
                text = R.string.task_status_rejected;
                break;
            case EXPIRED:
                color = R.color.task_status_expired;
                text = R.string.task_expired;
                break;
            case FINISHED:
                color = R.color.task_status_finished;
                text = R.string.task_status_finished;
                break;
            // The early return skips the comment block, so the comment views keep their earlier
            // state.
            default:
                taskStatusBar.setVisibility(View.GONE);
                return;
        }
        taskStatusBar.setBackgroundColor(getResources().getColor(color));
        taskStatusBar.setVisibility(View.VISIBLE);
        taskStatus.setText(getResources().getText(text));

        // Trimming makes a comment of only whitespace count as empty.
        String comment = assignment.getComment().trim();
        if (!comment.isEmpty()) {
            taskComment.setText(comment);
            // The comment starts collapsed with a down arrow. Each tap on the status text toggles
            // its visibility and flips the arrow.
            taskCommentContainer.setVisibility(View.GONE);
            taskStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_black, 0);
            taskStatus.setOnClickListener(view -> {
                boolean isOpen = taskCommentContainer.getVisibility() == View.VISIBLE;
                taskCommentContainer.setVisibility(isOpen ? View.GONE : View.VISIBLE);
                int arrowId = isOpen ? R.drawable.arrow_down_black : R.drawable.arrow_up_black;
                taskStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowId, 0);
            });
        } else {
            // Clearing the arrow and listener keeps the status text from acting as a toggle when
            // there is no comment, including after an earlier setup installed one.
            taskCommentContainer.setVisibility(View.GONE);
            taskStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            taskStatus.setOnClickListener(null);
        }
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }
}
