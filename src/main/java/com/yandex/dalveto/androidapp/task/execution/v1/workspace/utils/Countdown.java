/*
 * Timer contract: setTime takes a time and the listener notified through onTimeout.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils;

public interface Countdown {

    void setTime(long time, OnTimeoutListener onTimeoutListener);

    interface OnTimeoutListener {
        void onTimeout();
    }

}
