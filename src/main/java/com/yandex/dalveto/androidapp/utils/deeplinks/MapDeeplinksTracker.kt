package com.yandex.dalveto.androidapp.utils.deeplinks

import com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections.DirectionsSource
import fa.a_2

object MapDeeplinksTracker {

    @JvmStatic
    fun reportGetDirectionsClicked(source: DirectionsSource, assigmentId: String?) {
        val appMetricaReportParams = mutableMapOf(
            "screen" to source.trackingValue
        )

        // When the id is null the key is left out, not sent empty.
        if (assigmentId != null) {
            appMetricaReportParams["assignment_id"] = assigmentId
        }

        reportGetDirectionsClicked(appMetricaReportParams)
    }

    private fun reportGetDirectionsClicked(params: Map<String, String>) {
        a_2.i(EVENT_NAME, params)
    }
    private const val EVENT_NAME = "route"
}
