/*
 * Holds thread id strings as a JSON array, built either by parsing JSON text, which throws
 * JSONException on bad input, or from a list through of.
 */
package com.yandex.dalveto.androidapp.resources.collections;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressWarnings("WeakerAccess")
public class ReadThreadIds extends JSONArray {

    public ReadThreadIds(String json) throws JSONException {
        super(json);
    }

    private ReadThreadIds(List<String> threadIds) {
        super(threadIds);
    }

    public static ReadThreadIds of(List<String> threadIds) {
        return new ReadThreadIds(threadIds);
    }

}
