/*
 * Picks one string from a JSON object keyed by language: first the requested language, then "EN",
 * then the value of whatever key the object's iterator yields first. An empty object gives an
 * empty string.
 */
package com.yandex.dalveto.androidapp.utils;

import java.util.Iterator;

import org.json.JSONObject;

public class LocalizedJson {

    private static final String DEFAULT_LANGUAGE = "EN";

    private LocalizedJson() {
    }

    public static String getFirstNonNull(JSONObject json, String... names) {
        String result;
        for (String name : names) {
            result = json.optString(name, null);
            if (result != null) {
                return result;
            }
        }
        Iterator<String> keys = json.keys();
        if (keys.hasNext()) {
            return json.optString(keys.next());
        } else {
            return "";
        }
    }

    public static String getLocalizedValue(JSONObject json, String language) {
        // Keys are matched case-sensitively, so {"RU":"a","EN":"b"} with "ru" gives "b".
        return getFirstNonNull(json, language, DEFAULT_LANGUAGE);
    }
}
