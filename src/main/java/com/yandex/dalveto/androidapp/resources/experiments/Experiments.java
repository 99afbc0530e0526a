/*
 * Holds the ids of experiments that are switched on. fromJson keeps each top-level key of the
 * response whose value optBoolean reads as true and drops every other key. Example:
 * {"a":true,"b":false,"c":1} gives the set {"a"}.
 */
package com.yandex.dalveto.androidapp.resources.experiments;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

public class Experiments {

    private final Set<String> activeExperiments;

    public Experiments(final Set<String> activeExperiments) {
        // The set is stored as passed and getActiveExperiments returns that same instance, so
        // changes made through either reference are visible to both.
        this.activeExperiments = activeExperiments;
    }

    public static Experiments fromJson(final JSONObject response) {
        final Set<String> activeExperiments = new HashSet<>();
        for (final Iterator<String> iterator = response.keys(); iterator.hasNext(); ) {
            final String experimentId = iterator.next();
            if (response.optBoolean(experimentId)) {
                activeExperiments.add(experimentId);
            }
        }
        return new Experiments(activeExperiments);
    }

    public Set<String> getActiveExperiments() {
        return activeExperiments;
    }

}
