/*
 * Runs a listener once after a delay, on the Handler of the thread that built the timer. start,
 * cancel and finishAndRun each remove a pending run first, so at most one run is queued, and
 * started tracks whether one is.
 */
package com.yandex.dalveto.androidapp.utils;

import android.os.Handler;

import java.lang.ref.WeakReference;

public class OneShotDelayTimer {

    public interface Listener {
        void onTimeout();
    }

    private final Handler handler = new Handler();
    private final Runnable runnable;
    private final long delayMillis;
    private boolean started = false;

    public OneShotDelayTimer(long delayMillis, Listener listener) {
        if (delayMillis < 0) {
            throw new IllegalArgumentException("Delay is less than zero.");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Listener cannot be null.");
        }
        this.delayMillis = delayMillis;

        // The listener is held weakly, so a collected listener is skipped silently, but started is
        // still reset.
        final WeakReference<Listener> listenerRef = new WeakReference<>(listener);
        runnable = () -> {
            Listener listener1 = listenerRef.get();
            if (listener1 != null) {
                listener1.onTimeout();
            }
            started = false;
        };
    }

    public void cancel() {
        handler.removeCallbacks(runnable);
        started = false;
    }

    public void finishAndRun() {
        cancel();
        // Runs synchronously on the caller's thread instead of waiting for the delay.
        runnable.run();
    }

    public void start() {
        cancel();
        handler.postDelayed(runnable, delayMillis);
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

}
