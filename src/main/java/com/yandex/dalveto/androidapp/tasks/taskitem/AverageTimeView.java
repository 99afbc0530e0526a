/*
 * A small frame that inflates a two-text layout and shows a duration split into a value and a unit
 * sign. When no duration is known, it shows a dash instead.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.utils.TimeModule;

public class AverageTimeView extends FrameLayout {

    private final TextView mCompleteTime;
    private final TextView mSign;

    public AverageTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final View view = inflate(context, R.layout.snippet_average_time, this);
        mCompleteTime = view.findViewById(R.id.time_value);
        mSign = view.findViewById(R.id.time_sign);
    }

    /**
     * A null duration shows an en dash and clears the sign. Otherwise the time module splits the
     * milliseconds into the shown value and its sign.
     */
    public void init(Long timeInMs) {
        if (timeInMs != null) {
            final TimeModule.TimeSignUnit timeValueAndSign = TimeModule.getTimeValueAndSign(getContext(), timeInMs);
            mCompleteTime.setText(timeValueAndSign.getTime());
            mSign.setText(timeValueAndSign.getSign());
        } else {
            mCompleteTime.setText("\u2013");
            mSign.setText("");
        }
    }
}
