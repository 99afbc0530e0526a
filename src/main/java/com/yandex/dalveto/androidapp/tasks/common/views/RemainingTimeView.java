/*
 * Text view that shows how much time an assignment has left, switching to a warning color and a
 * clock icon when TimeModule reports the time as expiring.
 */
package com.yandex.dalveto.androidapp.tasks.common.views;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.utils.TimeModule;

public class RemainingTimeView extends AppCompatTextView {
    public RemainingTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The assignment must be non-null, because getMillisLeft is read at once;
     * ReservedAttributesLayout checks for null before calling. This method sets only the text,
     * color and icon, never visibility.
     */
    public void init(AssignmentExecution assignment) {
        long assignmentMillisLeft = assignment.getMillisLeft();

        setText(getContext().getString(R.string.time_remaining,
                TimeModule.getFormattedDurationFromMillis(getContext(), assignmentMillisLeft)));

        // Both branches reset the color and the left drawable, so calling init again on the same
        // view replaces whatever the previous assignment set.
        if (TimeModule.isTimeExpiring(assignment.getDurationMillis(), assignmentMillisLeft)) {
            setTextColor(ContextCompat.getColor(getContext(), R.color.task_status_almost_expired));
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_expiring, 0, 0, 0);
        } else {
            setTextColor(ContextCompat.getColor(getContext(), R.color.reserved_task_text_color));
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock, 0, 0, 0);
        }
    }
}
