/*
 * Turns feedback events into tracker events whose names start with "feedback_", sent through
 * TrackerUtils.
 */
package com.yandex.dalveto.androidapp.support.feedback;

import android.text.TextUtils;

import com.yandex.dalveto.androidapp.utils.analytics.TrackerUtils;

import java.util.Collections;

public class FeedbackMetrica {

    private FeedbackMetrica() {

    }

    /**
     * Rounds the rating to whole stars through Math.round, so 3.5 becomes "4" and 3.4 becomes "3".
     */
    public static void reportFeedback(float rate) {
        reportFeedbackActionValue("rating", String.valueOf(Math.round(rate)));
    }

    /**
     * Sends one "feedback_disapointment_<label>" event per label, then a conversion event when at
     * least one label was chosen, then the count. The message event and the comment_written
     * conversion are sent only for non-empty text.
     */
    public static void reportFeedback(Iterable<String> disappointments, String userFeedback) {
        int disapointmentsCount = 0;
        for (String disapointment : disappointments) {
            reportFeedbackAction("disapointment", disapointment);
            disapointmentsCount++;
        }

        if (disapointmentsCount > 0) {
            reportFeedbackConversion("disapointments_chosen");
        }

        reportFeedbackActionValue("chosen_disapointments_count", String.valueOf(disapointmentsCount));

        if (!userFeedback.isEmpty()) {
            reportFeedbackActionValue("message", userFeedback);
            reportFeedbackConversion("comment_written");
        }
    }

    /**
     * Joins the parts with underscores, so ("conversion", "went_to_store") gives
     * "feedback_conversion_went_to_store".
     */
    private static void reportFeedbackAction(String... name) {
        TrackerUtils.trackEvent("feedback_" + TextUtils.join("_", name));
    }

    private static void reportFeedbackActionValue(String name, String value) {
        TrackerUtils.trackEvent("feedback_" + name, Collections.singletonMap("value", value));
    }

    public static void reportFeedbackConversion(String type) {
        reportFeedbackAction("conversion", type);
    }
}
