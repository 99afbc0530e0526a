/*
 * Converts between JSON objects and maps from Language.Code to text, and picks a text for a
 * language with fallbacks: the requested code, then EN, then any value. Keys are written with
 * Code.name() and read back with Code.valueOf, so fromJsonObject can read what toJsonObject
 * writes.
 */
package com.yandex.dalveto.androidapp.utils;

import com.yandex.dalveto.androidapp.resources.retained.languages.Language;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class LocalizedValues {

    private static final Language.Code DEFAULT_LANGUAGE = Language.Code.EN;

    private LocalizedValues() {
    }

    public static Map<Language.Code, String> fromJsonObject(JSONObject json) {
        Map<Language.Code, String> map = new HashMap<>();
        if (json != null) {
            for (Iterator<String> i = json.keys(); i.hasNext(); ) {
                String key = i.next();
                // valueOf throws IllegalArgumentException for a key that names no Code constant,
                // so a single unknown key fails the whole conversion. A null json gives an empty
                // map.
                map.put(Language.Code.valueOf(key), json.optString(key));
            }
        }
        return map;
    }

    public static Map<Language.Code, String> fromJsonString(String json) {
        return fromJsonObject(new JSONUtils.ObjectBuilder(json).build());
    }

    public static String getFirstNonNull(Map<Language.Code, String> map, Language.Code... keys) {
        String result;
        for (Language.Code key : keys) {
            result = map.get(key);
            if (result != null) {
                return result;
            }
        }
        Collection<String> values = map.values();
        if (!values.isEmpty()) {
            // For a map built by fromJsonObject, which is a HashMap, the value that comes first
            // here is unspecified.
            return values.iterator().next();
        } else {
            return "";
        }
    }

    public static String getLocalizedValue(Map<Language.Code, String> map, String language) {
        // The language is upper-cased before lookup, so "ru" looks up RU; a name with no matching
        // constant throws from valueOf.
        return getFirstNonNull(map, Language.Code.valueOf(language.toUpperCase()), DEFAULT_LANGUAGE);
    }

    public static String getLocalizedValueByLocale(Map<Language.Code, String> map) {
        try {
            return getLocalizedValue(map, Locale.getDefault().getLanguage());
        } catch (IllegalArgumentException e) {
            return getFirstNonNull(map, DEFAULT_LANGUAGE);
        }
    }

    public static JSONObject toJsonObject(Map<Language.Code, String> map) {
        JSONUtils.ObjectBuilder builder = new JSONUtils.ObjectBuilder();
        for (Map.Entry<Language.Code, String> entry : map.entrySet()) {
            builder.put(entry.getKey().name(), entry.getValue());
        }
        return builder.build();
    }

    public static String toJsonString(Map<Language.Code, String> map) {
        return toJsonObject(map).toString();
    }
}
