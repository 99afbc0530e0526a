/*
 * Sends experiment events to analytics under the event name "experiments". For a fetch, each
 * experiment id maps to "fetched"; for an application, a single id maps to "applied". All members
 * are static, and the private constructor prevents instances.
 */
package com.yandex.dalveto.androidapp.resources.experiments;

import com.yandex.dalveto.androidapp.utils.analytics.TrackerUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ExperimentsTracker {

    private ExperimentsTracker() {
    }

    public static void reportExperimentsFetched(final Set<String> experiments) {
        // An empty set sends no event at all, rather than an event with an empty map.
        if (!experiments.isEmpty()) {
            TrackerUtils.trackEvent("experiments", buildMapWithConstantFetchedValue(experiments));
        }
    }

    /**
     * Example: {"x","y"} becomes {"x":"fetched","y":"fetched"}.
     */
    private static Map<String, String> buildMapWithConstantFetchedValue(final Collection<String> experiments) {
        final Map<String, String> map = new HashMap<>();
        for (final String experiment : experiments) {
            map.put(experiment, "fetched");
        }
        return map;
    }

    public static void reportExperimentApplied(final String experiment) {
        TrackerUtils.trackEvent("experiments", Collections.singletonMap(experiment, "applied"));
    }

}
