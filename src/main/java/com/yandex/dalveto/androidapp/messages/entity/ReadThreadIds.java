/*
 * A JSON array of thread id strings, built from a list through of or parsed from text.
 */
package com.yandex.dalveto.androidapp.messages.entity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ReadThreadIds extends JSONArray {
    private ReadThreadIds(List<String> threadIds) {
        super(threadIds);
    }

    public static ReadThreadIds of(List<String> threadIds) {
        return new ReadThreadIds(threadIds);
    }

    /**
     * Throws JSONException if the text is not a valid JSON array.
     */
    public ReadThreadIds(String json) throws JSONException {
        super(json);
    }
}
