/*
 * Reports a get-directions click as the "route" event, tagged with the source screen's tracking
 * value and, when known, the assignment id; the public overload builds the parameters and the
 * private one passes them on.
 */
package com.yandex.dalveto.androidapp.utils.deeplinks

import com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections.DirectionsSource
import reporting.ErrorReporter

object MapDeeplinksTracker {

    @JvmStatic
    fun reportGetDirectionsClicked(source: DirectionsSource, assigmentId: String?) {
        val appMetricaReportParams = mutableMapOf(
            "screen" to source.trackingValue
        )

        // A null id leaves the key out of the map entirely.
        if (assigmentId != null) {
            appMetricaReportParams["assignment_id"] = assigmentId
        }

        reportGetDirectionsClicked(appMetricaReportParams)
    }

    private fun reportGetDirectionsClicked(params: Map<String, String>) {
        ErrorReporter.report(EVENT_NAME, params)
    }
    private const val EVENT_NAME = "route"
}
