/*
 * An instructions icon, scaled to fit inside its bounds, with two states. setAssignmentData arms
 * it to open the instructions screen for one task and makes it fully opaque. disable removes the
 * click listener and fades the icon to 20% opacity. Either call may follow the other, and each
 * replaces the listener and alpha set before.
 */
package com.yandex.dalveto.androidapp.tasks;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.TaskWorkspaceView;
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionsActivity;
import com.yandex.dalveto.androidapp.utils.task.InstructionSource;

public final class InstructionsButton extends AppCompatImageView {

    public InstructionsButton(Context context) {
        this(context, null);
    }

    public InstructionsButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setScaleType(ScaleType.CENTER_INSIDE);
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.task_instructions));
    }

    public void disable() {
        setOnClickListener(null);
        setAlpha(0.2f);
    }

    public void setAssignmentData(long taskId, long taskSuiteId, String poolId, TaskWorkspaceView.Presenter presenter) {
        // The start of the activity is wrapped in a Runnable that is handed to
        // presenter.awaitMapObjectsSyncAndExit, which decides when it runs. The ids are captured
        // by the lambda exactly as they were passed in.
        setOnClickListener(v -> presenter.awaitMapObjectsSyncAndExit(() ->
                getContext().startActivity(InstructionsActivity.getStartIntent(getContext(), taskId, taskSuiteId, poolId, InstructionSource.TASK, false))));
        setAlpha(1f);
    }
}
