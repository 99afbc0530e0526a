/*
 * Schedules a timeout callback after a given duration.
 */
package com.yandex.dalveto.androidapp.workspace.utils;

public interface Countdown {
    void setTime(long timeout, OnTimeoutListener listener);

    interface OnTimeoutListener {
        void onTimeout();
    }
}
