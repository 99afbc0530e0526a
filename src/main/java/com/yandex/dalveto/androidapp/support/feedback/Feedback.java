/*
 * Holds a user's chosen disappointment labels and free-text comment. The empty() form stands for
 * the case where neither was collected. getDisappointmentsAsJsonArray turns the labels into a JSON
 * array for the request body.
 */
package com.yandex.dalveto.androidapp.support.feedback;

import com.yandex.dalveto.androidapp.utils.JSONUtils;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

class Feedback {

    private final String userFeedback;

    private final List<String> disappointments;

    /**
     * True only for the instance from empty(). FeedbackApiRequests checks it to decide whether to
     * leave the text fields out of the request, even when a non-empty instance has an empty list.
     */
    private final boolean isEmpty;

    private Feedback() {
        disappointments = Collections.emptyList();
        userFeedback = "";
        isEmpty = true;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getDisappointments.
     */
    public Feedback(List<String> disappointments, String userFeedback) {
        this.disappointments = disappointments;
        this.userFeedback = userFeedback;
        this.isEmpty = false;
    }

    public static Feedback empty() {
        return new Feedback();
    }

    public List<String> getDisappointments() {
        return Collections.unmodifiableList(disappointments);
    }

    public JSONArray getDisappointmentsAsJsonArray() {
        JSONUtils.ArrayBuilder jsonArrayBuilder = new JSONUtils.ArrayBuilder();

        for( String disappointment: getDisappointments()) {
            jsonArrayBuilder.put(disappointment);
        }
        return jsonArrayBuilder.build();
    }

    public String getUserFeedback() {
        return userFeedback;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

}
