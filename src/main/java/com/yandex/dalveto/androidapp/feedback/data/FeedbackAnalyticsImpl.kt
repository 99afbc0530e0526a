/*
 * Turns feedback screen events into named reports sent through ErrorReporter, with every name
 * prefixed by "feedback_" and single values carried in a map under the "value" key. Conversions
 * get a further "conversion_" prefix, so a rating of 4 is reported as feedback_rating with value
 * "4".
 */
package com.yandex.dalveto.androidapp.feedback.data

import com.yandex.dalveto.androidapp.feedback.domain.gateways.FeedbackAnalytics
import reporting.ErrorReporter

class FeedbackAnalyticsImpl : FeedbackAnalytics {

    private fun reportFeedbackAction(actionName: String, params: Map<String, String> = emptyMap()) {
        ErrorReporter.report("feedback_$actionName", params)
    }

    private fun reportFeedbackActionValue(actionName: String, value: String) {
        reportFeedbackAction(actionName, mapOf("value" to value))
    }

    override fun reportFeedback(starsCount: Int) {
        reportFeedbackActionValue("rating", starsCount.toString())
    }

    override fun reportFeedbackConversion(userTrackingAction: String, params: Map<String, String>) {
        reportFeedbackAction("conversion_" + userTrackingAction, params)
    }

    /**
     * Reports one event per chosen item and counts them: two items give two disapointment_ events,
     * one conversion and a count of "2". The count is sent even when it is zero, and blank text
     * skips both the message and its conversion.
     */
    override fun reportFeedback(disappointments: Iterable<String>, feedbackText: String) {
        var disappointmentsCount = 0
        for (disappointment in disappointments) {
            reportFeedbackAction("disapointment_$disappointment")
            disappointmentsCount += 1
        }
        if (disappointmentsCount > 0) {
            reportFeedbackConversion("disapointments_chosen")
        }
        reportFeedbackActionValue("chosen_disapointments_count", disappointmentsCount.toString())
        if (!feedbackText.isBlank()) {
            reportFeedbackActionValue("message", feedbackText)
            reportFeedbackConversion("comment_written")
        }
    }
}
