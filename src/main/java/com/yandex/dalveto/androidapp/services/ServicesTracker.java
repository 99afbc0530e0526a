/*
 * Static helper that turns worker and service lifecycle events into a debug log line "name.event"
 * and a "work_lifecycle" report whose single entry maps the name to the event.
 */
package com.yandex.dalveto.androidapp.services;

import java.util.Collections;

import reporting.ErrorReporter;
import timber.log.Timber;

public class ServicesTracker {

    private ServicesTracker() {
    }

    public static void reportServiceCreated(String name) {
        reportServiceLifecycleEvent(name, "create");
    }

    public static void reportServiceDestroyed(String name) {
        reportServiceLifecycleEvent(name, "destroy");
    }

    public static void reportWorkStarted(String name) {
        reportServiceLifecycleEvent(name, "doWork");
    }

    public static void reportWorkCompleted(String name) {
        reportServiceLifecycleEvent(name, "workDone");
    }

    public static void reportWorkCancelled(String name) {
        reportServiceLifecycleEvent(name, "cancel");
    }

    public static void reportWorkFailed(String name) {
        reportServiceLifecycleEvent(name, "workFailed");
    }

    public static void reportWorkEnqueued(String name) {
        reportServiceLifecycleEvent(name, "enqueue");
    }

    public static void reportWorkDisposed(String name) {
        // Disposal is reported as "workCancelled", distinct from reportWorkCancelled's "cancel",
        // so the two cases stay separate in logs and reports.
        reportServiceLifecycleEvent(name, "workCancelled");
    }

    private static void reportServiceLifecycleEvent(String name, String event) {
        Timber.d(name + "." + event);
        // For example, reportWorkStarted("BackgroundSubmitScheduleWork") logs
        // BackgroundSubmitScheduleWork.doWork and reports the map
        // {BackgroundSubmitScheduleWork=doWork}.
        ErrorReporter.report("work_lifecycle", Collections.singletonMap(name, event));
    }

}
