/*
 * Names two startup phases to be measured, the application start and the main activity start.
 */
package com.yandex.dalveto.androidapp.perf;

public enum PerfEvent {
    APP_STARTUP("PerfEvent.APP_STARTUP"),
    MAIN_ACTIVITY_STARTUP("PerfEvent.MAIN_ACTIVITY_STARTUP");

    private PerfEvent(String eventName) {
    }
}
