/*
 * Sends drawing events as analytics through ErrorReporter. Each report is tagged with the current
 * task's assignment id, project id and title, and with the device orientation. Every trackEvent
 * call takes the first task info the observable gives. If the observable errors or completes
 * empty, that failure is reported instead and the event is dropped.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer

import android.annotation.SuppressLint
import com.yandex.dalveto.androidapp.core.utils.DeviceOrientationService
import com.yandex.dalveto.androidapp.task.execution.v1.TaskLightInfo
import reporting.ErrorReporter
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Observable

class DrawerTracker(
    private val taskSuitePoolLightInfoUpdates: Observable<TaskLightInfo>,
    private val orienttationService: DeviceOrientationService
) {

    /**
     * The value returned by subscribeBy is not kept, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    fun trackEvent(event: DrawerEvent) {
        // firstOrError subscribes anew for each event and takes only the first item. A source that
        // completes without items fails with NoSuchElementException, which goes to the first,
        // error, lambda. A source that never emits sends nothing.
        taskSuitePoolLightInfoUpdates.firstOrError().subscribeBy(
            {
                ErrorReporter.report(
                    it,
                    "TaskSuitePoolLightInfoUpdates has not been initialized with value"
                )
            },
            { lightInfo ->
                ErrorReporter.report(
                    "task_map_drawing", mapOf(
                        EVENT_TYPE_PROP to event.toTrackingField(),
                        ASSIGNMENT_ID_PROP to lightInfo.assignmentId,
                        PROJECT_ID_PROP to lightInfo.projectId.toString(),
                        PROJECT_NAME_PROP to lightInfo.title,
                        DEVICE_ORIENTATION_PROP to getOrientationString(
                            orienttationService.isLandscape()
                        )
                    )
                )
            }
        )
    }

    private fun getOrientationString(isLandscape: Boolean): String {
        return if (isLandscape) LANDSCAPE_VALUE else PORTRAIT_VALUE
    }

    /**
     * Keys and values of the reported map; changing them changes what the analytics side receives.
     */
    companion object {
        private const val EVENT_TYPE_PROP = "event_type"
        private const val ASSIGNMENT_ID_PROP = "assignment_id"
        private const val PROJECT_ID_PROP = "project_id"
        private const val PROJECT_NAME_PROP = "project_name"
        private const val DEVICE_ORIENTATION_PROP = "device_orientation"

        private const val LANDSCAPE_VALUE = "landscape"
        private const val PORTRAIT_VALUE = "portrait"
    }
}
