/*
 * Shows a remaining-time countdown as hours, minutes and seconds in a TextView inflated from
 * task_countdown, and calls a listener when time runs out. setTime cancels any running timer
 * before starting a new one, so at most one timer drives the label at a time, and stop does
 * nothing before the first setTime.
 */
package com.yandex.dalveto.androidapp.task.execution.v1;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.Countdown;

import java.util.Locale;

public final class CountdownView extends FrameLayout implements Countdown {
    private static final int HOURS_MS = 3600000;
    private static final int MINS_MS = 60000;
    private static final int SEC_MS = 1000;
    private CountDownTimer countDownTimer;
    private final TextView timer;

    public CountdownView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TextView textView = (TextView) View.inflate(getContext(), R.layout.task_countdown, null);
        this.timer = textView;
        addView(textView);
    }

    @Override
    public void setTime(long seconds, final Countdown.OnTimeoutListener onTimeoutListener) {
        // Cancelling first keeps an earlier timer from also firing onTick or calling the old
        // listener.
        stop();
        CountDownTimer countDownTimer = new CountDownTimer(seconds * 1000, 1000L) {
            @Override
            public void onFinish() {
                onTimeoutListener.onTimeout();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 3723500 ms left gives hours 1, remainder 123500, minutes 2 and seconds
                // (123500 - 120000) / 1000 = 3, shown as 1:02:03; hours is not wrapped, so 100
                // hours shows as 100:00:00.
                long hours = millisUntilFinished / 3600000;
                long remainder = millisUntilFinished - (3600000 * hours);
                long minutes = remainder / 60000;
                CountdownView.this.timer.setText(String.format(Locale.getDefault(), "%d:%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf((remainder - (minutes * 60000)) / 1000)));
            }
        };
        this.countDownTimer = countDownTimer;
        countDownTimer.start();
    }

    public void stop() {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
