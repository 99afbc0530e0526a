/*
 * Container holding one RemainingTimeView built in code; it shows that view for an assignment and
 * hides itself when there is none.
 */
package com.yandex.dalveto.androidapp.tasks.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;

public class ReservedAttributesLayout extends LinearLayout {

    final RemainingTimeView mRemainingTimeView;

    public ReservedAttributesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated with a null parent, so the XML root's layout params are not applied, and
        // addView then gives the child default params.
        mRemainingTimeView = (RemainingTimeView)inflate(getContext(), R.layout.remaining_time_view, null);
        addView(mRemainingTimeView);
    }

    public void init(AssignmentExecution assignment) {
        if (assignment != null) {
            mRemainingTimeView.init(assignment);
            // The layout mirrors its child: a time view that is INVISIBLE or GONE makes the whole
            // layout GONE.
            setVisibility(mRemainingTimeView.getVisibility() == VISIBLE ? VISIBLE : GONE);
        } else {
            setVisibility(GONE);
        }
    }
}
