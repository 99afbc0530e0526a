/*
 * Static helpers that log a work lifecycle event and send it to ErrorReporter under
 * work_lifecycle, as a one-entry map from the work tag to the event name.
 */
package com.yandex.dalveto.androidapp.services;

import java.util.Collections;

import reporting.ErrorReporter;
import timber.log.Timber;

public class WorkTracker {

    public static void reportWorkEnqueued(String workTag) {
        reportWorkLifecycleEvent(workTag, "enqueue");
    }

    public static void reportWorkStarted(String workTag) {
        reportWorkLifecycleEvent(workTag, "doWork");
    }

    public static void reportWorkCompleted(String workTag) {
        reportWorkLifecycleEvent(workTag, "workDone");
    }

    public static void reportWorkFailed(String workTag) {
        reportWorkLifecycleEvent(workTag, "workFailed");
    }

    public static void reportWorkCancelled(String workTag) {
        reportWorkLifecycleEvent(workTag, "cancel");
    }

    public static void reportWorkDisposed(String workTag) {
        reportWorkLifecycleEvent(workTag, "workCancelled");
    }

    /**
     * For example, reportWorkStarted("UpdateUserInfoWork") logs UpdateUserInfoWork.doWork and
     * reports {UpdateUserInfoWork=doWork}.
     */
    private static void reportWorkLifecycleEvent(String workTag, String event) {
        Timber.d(workTag + "." + event);
        ErrorReporter.report("work_lifecycle", Collections.singletonMap(workTag, event));
    }

    /**
     * Only static members are used, so the private constructor blocks instances.
     */
    private WorkTracker() {}

}
