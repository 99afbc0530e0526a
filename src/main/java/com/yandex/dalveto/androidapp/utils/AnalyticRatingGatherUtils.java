/*
 * Sends a "grade_project" event through ErrorReporter.
 */
package com.yandex.dalveto.androidapp.utils;

import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace;

import reporting.ErrorReporter;

import java.util.Collections;

public class AnalyticRatingGatherUtils {

    private AnalyticRatingGatherUtils() {
    }

    /**
     * The payload is a single entry keyed by projectId whose value is the callPlace constant's
     * name.
     */
    public static void report(CallPlace callPlace, String projectId) {
        ErrorReporter.report("grade_project", Collections.singletonMap(
                projectId, callPlace.name())
        );
    }

}
