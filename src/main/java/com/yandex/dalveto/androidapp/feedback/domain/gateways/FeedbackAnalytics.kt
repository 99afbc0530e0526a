/*
 * Reports rating-dialog events as conversion steps with optional parameters, star ratings and
 * written complaints.
 */
package com.yandex.dalveto.androidapp.feedback.domain.gateways

interface FeedbackAnalytics {
    fun reportFeedbackConversion(action: String, params: Map<String, String> = emptyMap())
    fun reportFeedback(stars: Int)
    fun reportFeedback(disappointments: Iterable<String>, details: String)
}
