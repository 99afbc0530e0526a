/*
 * View that shows a countdown as h:mm:ss and calls a listener when it runs out. setTime replaces
 * any running timer with a CountDownTimer that ticks every second, and stop cancels it.
 */
package com.yandex.dalveto.androidapp.task;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.workspace.utils.Countdown;

import java.util.Locale;

public final class CountdownView extends FrameLayout implements Countdown {

    private static final int SEC_MS = 1000;
    private static final int MINS_MS = 60000;
    private static final int HOURS_MS = 3600000;

    private final TextView timer;

    private CountDownTimer countDownTimer;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        timer = (TextView) inflate(getContext(), R.layout.task_countdown, null);
        addView(timer);
    }

    @Override
    public void setTime(long time, final OnTimeoutListener onTimeoutListener) {
        // Cancelling first keeps at most one timer running; otherwise an old timer would keep
        // overwriting the text and fire its own timeout.
        stop();
        // time is given in seconds and converted to milliseconds here.
        countDownTimer = new CountDownTimer(time * 1000, SEC_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds, truncating each part.
                // For example, 3725000 ms gives 1 hour with 125000 left, then 2 minutes with 5000
                // left, then 5 seconds, shown as "1:02:05".
                long hours = millisUntilFinished / HOURS_MS;
                millisUntilFinished -= hours * HOURS_MS;
                long mins = millisUntilFinished / MINS_MS;
                millisUntilFinished -= mins * MINS_MS;
                long secs = millisUntilFinished / SEC_MS;
                timer.setText(String.format(Locale.getDefault(), "%d:%02d:%02d", hours, mins, secs));
            }

            @Override
            public void onFinish() {
                onTimeoutListener.onTimeout();
            }
        }.start();
    }

    public void stop() {
        // Does nothing before the first setTime call.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
