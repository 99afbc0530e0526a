/*
 * Wraps one solution as a JSONObject and converts between lists of these wrappers and JSON arrays.
 * Parsing keeps the element objects themselves, and toJsonArray puts the wrapped objects back into
 * an array. fromTasksJsonArray builds blank solutions from task objects. Equality and hashing
 * compare the serialized text, so two wrappers are equal only when their JSON prints identically.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.assignment;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.utils.JSONUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SolutionRepresentation {

    private static final String FIELD_OUTPUT_VALUES = "output_values";

    private final JSONObject json;

    public SolutionRepresentation(@NonNull final JSONObject json) {
        this.json = json;
    }

    @NonNull
    public static List<SolutionRepresentation> fromJsonArray(final String jsa) {

        // A null string gives an empty list instead of an error. Non-null text is parsed into a
        // JSONArray and handled by the JSONArray overload.
        if (jsa == null) {
            return Collections.emptyList();
        }

        return fromJsonArray(new JSONUtils.ArrayBuilder(jsa).build());
    }

    @NonNull
    public static List<SolutionRepresentation> fromTasksJsonArray(final JSONArray arr) throws JSONException {
        if (arr == null) {
            return Collections.emptyList();
        }

        final List<SolutionRepresentation> res = new ArrayList<>(arr.length());
        JSONObject eachJs;
        JSONObject solutionJson;
        for (int i = 0; i < arr.length(); i++) {
            // Entries that are not JSON objects are skipped, so the result can be shorter than the
            // input. For [{"id":"7"},5] it holds one solution, {"task_id":"7","output_values":{}}.
            eachJs = arr.optJSONObject(i);
            if (eachJs != null) {
                solutionJson = new JSONObject();
                // optString yields an empty string when the task has no id, so such a task still
                // gets a solution.
                solutionJson.put("task_id", eachJs.optString("id"));
                solutionJson.put(FIELD_OUTPUT_VALUES, new JSONObject());
                res.add(new SolutionRepresentation(solutionJson));
            }
        }

        return res;
    }

    @NonNull
    public static JSONArray toJsonArray(@NonNull final List<SolutionRepresentation> solutionRepresentations) {
        final JSONUtils.ArrayBuilder builder = new JSONUtils.ArrayBuilder();
        for (final SolutionRepresentation item : solutionRepresentations) {
            builder.put(item.getRawJson());
        }

        return builder.build();
    }

    @NonNull
    public static String toJsonArrayString(@NonNull final List<SolutionRepresentation> solutionRepresentations) {
        return toJsonArray(solutionRepresentations).toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final SolutionRepresentation that = (SolutionRepresentation) o;

        // Because serialized strings are compared, objects with the same content may compare
        // unequal if they print their keys in a different order.
        return json.toString().equals(that.json.toString());
    }

    public JSONObject getOutputValues() {

        // Returns null when the key is missing or its value is not a JSON object.
        return json.optJSONObject(FIELD_OUTPUT_VALUES);
    }

    @Override
    public int hashCode() {
        // Hashes the same text that equals compares, so equal wrappers share a hash. Mutating the
        // wrapped object afterwards changes both results.
        return json.toString().hashCode();
    }

    @Override
    public String toString() {
        return "SolutionRepresentation{" +
                "json=" + json +
                '}';
    }

    @NonNull
    public static List<SolutionRepresentation> fromJsonArray(JSONArray jsa) {
        if (jsa == null) return Collections.emptyList();

        final List<SolutionRepresentation> res = new ArrayList<>(jsa.length());
        JSONObject eachJs;
        for (int i = 0; i < jsa.length(); i++) {
            // Like the task variant, this overload skips entries that are not objects and keeps
            // the others in their original order.
            eachJs = jsa.optJSONObject(i);
            if (eachJs != null) {
                res.add(new SolutionRepresentation(eachJs));
            }
        }

        return res;
    }

    /**
     * Returns the wrapped object itself, so changes made through it alter this wrapper's equality
     * and hash.
     */
    public JSONObject getRawJson() {
        return json;
    }
}
