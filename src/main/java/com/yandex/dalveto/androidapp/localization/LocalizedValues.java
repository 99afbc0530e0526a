/*
 * Converts between a map of language codes to translated strings and its JSON form. Parsing walks
 * the object's keys, keeps each one that resolves to a Language.Code and reports the rest without
 * failing. Writing puts each entry into a JSONUtils.ObjectBuilder under the enum constant's name.
 * The static entry points share the single INSTANCE, held behind a private constructor.
 */
package com.yandex.dalveto.androidapp.localization;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.profile.domain.entities.Language;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import reporting.ErrorReporter;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class LocalizedValues {

    public static final LocalizedValues INSTANCE = new LocalizedValues();

    private LocalizedValues() {
    }

    /**
     * A null object yields an empty map, never null. The EnumMap orders entries by enum
     * declaration, not by JSON key order. Example: for {"en":"Hi","xx":"?"}, if only "en"
     * resolves, the map holds one entry and one error is reported.
     */
    public static Map<Language.Code, String> fromJsonObject(JSONObject json) {
        Map<Language.Code, String> values = new EnumMap<>(Language.Code.class);
        if (json != null) {
            Iterator<String> jsonIterator = json.keys();
            while (jsonIterator.hasNext()) {
                String lang = jsonIterator.next();
                Language.Code langCode = Language.Code.Companion.valueOrNull(lang);
                if (langCode != null) {
                    // optString turns a non-string JSON value into its text form instead of
                    // throwing.
                    String value = json.optString(lang);
                    values.put(langCode, value);
                } else {
                    // unknown language codes are reported and skipped
                    ErrorReporter.report(new DalvetoAppException(
                            ApiRequestError.PARSE_LOCALIZED_VALUES_ERROR,
                            ErrorCategory.UNKNOWN_ERROR,
                            new IllegalArgumentException(String.format("Failed to parse language code value %s", lang))
                    ));
                }
            }
        }
        return values;
    }

    public static Map<Language.Code, String> fromJsonString(String json) {
        // Parsing of the raw string is left to JSONUtils.ObjectBuilder, so how a malformed string
        // behaves depends on that builder.
        return fromJsonObject(new JSONUtils.ObjectBuilder(json).build());
    }

    private JSONObject toJsonObject(Map<Language.Code, String> map) {
        JSONUtils.ObjectBuilder builder = new JSONUtils.ObjectBuilder();
        for (Map.Entry<Language.Code, String> entry : map.entrySet()) {
            Language.Code key = entry.getKey();
            String value = entry.getValue();
            builder.put(key.name(), value);
        }
        JSONObject json = builder.build();
        return json;
    }

    /**
     * toJsonObject is an instance method, so the static call goes through INSTANCE.
     */
    public static String toJsonString(Map<Language.Code, String> map) {
        String jsonString = INSTANCE.toJsonObject(map).toString();
        return jsonString;
    }
}
