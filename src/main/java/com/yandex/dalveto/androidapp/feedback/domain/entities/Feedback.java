/*
 * Holds one user's feedback: the names of the selected disappointments and free text, plus a flag
 * that separates real feedback from the placeholder returned by empty().
 * getDisappointmentsAsJsonArray copies the read-only list into a JSONArray through
 * JSONUtils.ArrayBuilder.
 */
package com.yandex.dalveto.androidapp.feedback.domain.entities;

import com.yandex.dalveto.androidapp.utils.JSONUtils;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class Feedback {

    private final List<String> disappointments;
    private final String userFeedback;
    /**
     * True only for the placeholder from the private constructor; the public constructor sets
     * false even for an empty list and empty text.
     */
    private final boolean isEmpty;

    public Feedback(List<String> disappointments,
                    String userFeedback) {
        this.disappointments = disappointments;
        this.userFeedback = userFeedback;
        isEmpty = false;
    }

    public static Feedback empty() {
        return new Feedback();
    }

    public List<String> getDisappointments() {
        // Callers cannot modify the list through this view, but later changes to the list passed
        // to the constructor still show through.
        return Collections.unmodifiableList(disappointments);
    }

    public JSONArray getDisappointmentsAsJsonArray() {
        final JSONUtils.ArrayBuilder jsonArray = new JSONUtils.ArrayBuilder();
        for (String dis : getDisappointments()) {
            jsonArray.put(dis);
        }
        return jsonArray.build();
    }

    private Feedback() {
        // The placeholder gets a non-null list and text, so the getters and the JSON conversion
        // work without null checks.
        disappointments = Collections.emptyList();
        userFeedback = "";
        isEmpty = true;
    }

    public String getUserFeedback() {
        return userFeedback;
    }

    public boolean isEmpty() {
        return isEmpty;
    }
}
