/*
 * Sends a drawing analytics event: each trackEvent call waits for the first TaskLightInfo from the
 * supplied observable, then reports the event through ErrorReporter with task and project
 * identifiers and the current device orientation. When no value can be obtained, the failure is
 * reported instead and no event is sent.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer;

import android.annotation.SuppressLint;

import com.yandex.dalveto.androidapp.core.utils.DeviceOrientationService;
import com.yandex.dalveto.androidapp.task.TaskLightInfo;

import reporting.ErrorReporter;

import io.reactivex.Single;
import io.reactivex.rxkotlin.SubscribersKt;

import io.reactivex.Observable;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class DrawerTracker {
    private final DeviceOrientationService orienttationService;
    private final Observable<TaskLightInfo> taskSuitePoolLightInfoUpdates;

    public DrawerTracker(Observable<TaskLightInfo> taskSuitePoolLightInfoUpdates, DeviceOrientationService orienttationService) {
        this.taskSuitePoolLightInfoUpdates = taskSuitePoolLightInfoUpdates;
        this.orienttationService = orienttationService;
    }

    @SuppressLint("CheckResult")
    public final void trackEvent(final DrawerEvent event) {
        // Only the first emitted value is used; if the observable completes without one, the
        // Single fails and the error branch runs.
        Single<TaskLightInfo> s = this.taskSuitePoolLightInfoUpdates.firstOrError();
        // error handler first, then success handler
        SubscribersKt.g(s, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable it) {
                ErrorReporter.report(it, "TaskSuitePoolLightInfoUpdates has not been initialized with value");
                return Unit.INSTANCE;
            }
        }, new Function1<TaskLightInfo, Unit>() {
            @Override
            public Unit invoke(TaskLightInfo info) {
                String eventName = "task_map_drawing";
                // Five fields describe the event, so adding a field means growing this array.
                Pair[] pairs = new Pair[5];
                pairs[0] = TuplesKt.to("event_type", event.toTrackingField());
                pairs[1] = TuplesKt.to("assignment_id", info.getInitialAssignmentId());
                pairs[2] = TuplesKt.to("project_id", String.valueOf(info.getProjectId()));
                pairs[3] = TuplesKt.to("project_name", info.getProjectTitle());
                // Orientation is read when the task info arrives, which can be later than the
                // trackEvent call.
                pairs[4] = TuplesKt.to("device_orientation", DrawerTracker.this.getOrientationString(DrawerTracker.this.orienttationService.isLandscape()));
                ErrorReporter.report(eventName, MapsKt.i(pairs));
                return Unit.INSTANCE;
            }
        });
    }

    private final String getOrientationString(boolean isLandscape) {
        return isLandscape ? "landscape" : "portrait";
    }
}
